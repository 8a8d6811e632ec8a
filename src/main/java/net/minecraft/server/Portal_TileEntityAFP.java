/*
 * Tile entity for a block that launches entities and is paired with a partner tile at the dual
 * coordinates. setupType records that pairing and derives an orientation code in type.
 * launchEntity then checks redstone, asks isSuitable whether the entity's position and motion fit
 * that code, and sets the entity's velocity from power and powerV. Power settings and the
 * launching flag are copied to the partner tile when the partner position still holds a PortalAFP
 * block; otherwise applyPhysics is called at that position instead. h_ clears the launching flag
 * some ticks after a launch, and the state is saved to NBT and broadcast as a ModLoaderMp packet
 * once setup is true.
 */
package net.minecraft.server;

public class Portal_TileEntityAFP extends TileEntity {

    public int dualCoordX;
    public int dualCoordY;
    public int dualCoordZ;
    /**
     * Orientation code, -1 until setupType runs: rotation for side 0, rotation + 4 for side 1,
     * rotation + 8 for higher sides. Every other method branches on its range.
     */
    public int type = -1;
    public int sidePlaced;
    public int power;
    /**
     * Vertical strength multiplier, separate from the horizontal power; changePower(true) cycles
     * it through 1..5.
     */
    public int powerV;
    /**
     * Counts h_ calls since the last launch; launchEntity resets it to 0.
     */
    public int launchingTick;
    public boolean isTop = false;
    public boolean facingUp = false;
    /**
     * Must be true before l() returns a packet, so setupType sets it before broadcasting.
     */
    public boolean setup = false;
    public boolean launching = false;

    public Portal_TileEntityAFP() {
        this.launchingTick = 0;
        this.power = 3;
        this.powerV = 3;
        this.dualCoordX = 0;
        this.dualCoordY = 0;
        this.dualCoordZ = 0;
        this.sidePlaced = 0;
    }

    public String getInvName() {
        return "Portal AFP";
    }

    /**
     * Cycles one setting and returns the new value as a string. Example: powerV 5 wraps to 1. For
     * power, 5 wraps to 0 when type is below 9 and to 1 otherwise.
     */
    public String changePower(boolean powerV) {
        int ret = this.power;

        if (powerV) {
            ++this.powerV;
            if (this.powerV > 5) {
                this.powerV = 1;
            }

            ret = this.powerV;
        }
        else {
            ++this.power;
            if (this.power > 5) {
                if (this.type < 9) {
                    this.power = 0;
                }
                else {
                    this.power = 1;
                }
            }

            ret = this.power;
        }

        // Both settings are copied to the partner so both tiles of the pair launch with equal
        // strength. This only happens when the partner block still exists.
        if (this.world.getTypeId(this.dualCoordX, this.dualCoordY, this.dualCoordZ) == mod_PortalGun.PortalAFP.id) {
            Portal_TileEntityAFP partner = (Portal_TileEntityAFP) this.world.getTileEntity(this.dualCoordX, this.dualCoordY, this.dualCoordZ);

            partner.power = this.power;
            partner.powerV = this.powerV;
        }
        else {
            this.world.applyPhysics(this.dualCoordX, this.dualCoordY, this.dualCoordZ, this.world.getTypeId(this.dualCoordX, this.dualCoordY, this.dualCoordZ));
        }

        return (new Integer(ret)).toString();
    }

    /**
     * Picks the neighbour on the side given by type, if world.o holds for it, and checks redstone
     * there. Otherwise it checks (x, y, z) itself. Types 1–4 look one block up and types 5–8 one
     * block down.
     */
    public boolean isPowered(int x, int y, int z) {
        int poweredX = x;
        int poweredY = y;
        int poweredZ = z;

        if (this.type < 5 && this.type > 0 && this.world.o(x, y + 1, z)) {
            poweredY = y + 1;
        }
        else if (this.type < 9 && this.type > 4 && this.world.o(x, y - 1, z)) {
            poweredY = y - 1;
        }
        else if (this.type == 9 && this.world.o(x + 1, y, z)) {
            poweredX = x + 1;
        }
        else if (this.type == 10 && this.world.o(x, y, z + 1)) {
            poweredZ = z + 1;
        }
        else if (this.type == 11 && this.world.o(x - 1, y, z)) {
            poweredX = x - 1;
        }
        else if (this.type == 12 && this.world.o(x, y, z - 1)) {
            poweredZ = z - 1;
        }

        return this.world.isBlockIndirectlyPowered(poweredX, poweredY, poweredZ);
    }

    /**
     * Decides from the entity's offset to this block's centre and its motion whether it should be
     * launched. Types below 5 need it at or above mid height and rising. Types 5–8 need it falling
     * or slow and low. Types 9 and up need it close and within a height band set by isTop and
     * facingUp.
     */
    public boolean isSuitable(Entity entity) {
        double yd = (entity.boundingBox.e + entity.boundingBox.b) / 2.0D - this.y - 0.5D;
        // The sum of absolute x and z offsets (sqrt of a square is the absolute value), so 0.2 on
        // each axis gives 0.4 and fails the 0.4 limit.
        double distance = Math.sqrt(Math.pow((entity.boundingBox.d + entity.boundingBox.a) / 2.0D - this.x - 0.5D, 2.0D)) + Math.sqrt(Math.pow((entity.boundingBox.f + entity.boundingBox.c) / 2.0D - this.z - 0.5D, 2.0D));
        double xd = (entity.boundingBox.d + entity.boundingBox.a) / 2.0D - this.x - 0.5D;
        double zd = (entity.boundingBox.f + entity.boundingBox.c) / 2.0D - this.z - 0.5D;

        if (this.type < 5) {
            if (yd > -0.5D && entity.motY > 0.1D) {
                return true;
            }
        }
        else if (this.type <= 4 || this.type >= 9) {
            if (this.type > 8) {
                if (!this.isTop && this.facingUp && distance < 0.4D && yd > 0.0D || this.isTop && this.facingUp && distance < 0.4D && yd < 0.39D || this.isTop && !this.facingUp && distance < 0.4D && yd > 0.0D || !this.isTop && !this.facingUp && distance < 0.4D && yd < 0.39D) {
                    if (this.type == 9) {
                        // For type 9 the entity must either be past 0.149 in x, or be within 0 to
                        // 0.3 and moving in +x faster than 0.05. Types 10–12 mirror this on z, −x
                        // and −z.
                        if ((xd <= 0.0D || xd >= 0.30000000000000004D || entity.motX <= 0.05D) && xd <= 0.149D) {
                            return false;
                        }
                    }
                    else if (this.type == 10) {
                        if ((zd <= 0.0D || zd >= 0.30000000000000004D || entity.motZ <= 0.05D) && zd <= 0.149D) {
                            return false;
                        }
                    }
                    else if (this.type == 11) {
                        if ((xd >= 0.0D || xd <= -0.30000000000000004D || entity.motX >= -0.05D) && xd >= -0.149D) {
                            return false;
                        }
                    }
                    else if (this.type == 12 && ((zd >= 0.0D || zd <= -0.30000000000000004D || entity.motZ >= -0.05D) && zd >= -0.149D)) {
                        return false;
                    }

                    return true;
                }
            }
        }
        else if (entity.motY < 0.1D && yd < 0.7D) {
            return true;
        }

        return false;
    }

    public void launchEntity(Entity entity) {
        // When AFPredstone is 1, one of the two tiles must be powered, or nothing happens.
        if (mod_PortalGun.AFPredstone == 1 && !this.isPowered(this.x, this.y, this.z) && !this.isPowered(this.dualCoordX, this.dualCoordY, this.dualCoordZ)) {
            return;
        }

        // A grounded entity on a type above 4 is first lifted 0.1 and marked airborne. It is
        // launched on a later call instead of this one.
        if (this.isSuitable(entity) && entity.onGround && this.type > 4) {
            entity.onGround = false;
            entity.setPosition(entity.locX, entity.locY + 0.1D, entity.locZ);
        }
        else if (this.isSuitable(entity)) {
            boolean cushionFall = true;

            // Velocity is changed for every entity except a human when world.isStatic is true; the
            // flags and notifications below still run.
            if (!(entity instanceof EntityHuman) || !this.world.isStatic) {
                // Example with power 3 and powerV 3: a living entity gets horizontal 3.0 and
                // vertical 1.5. A non-living one gets 0.99 and 1.08.
                double motion = 1.0D * this.power;
                double upMotion = 0.5D;

                if (!(entity instanceof EntityLiving)) {
                    motion = 0.33D * this.power;
                    upMotion = 0.36D;
                }

                // Types 1/5/11 push +x, 2/6/12 push +z, 3/7/9 push −x, and 4/8/10 push −z. The
                // other horizontal axis is zeroed.
                if (this.type != 1 && this.type != 5 && this.type != 11) {
                    if (this.type != 2 && this.type != 6 && this.type != 12) {
                        if (this.type != 3 && this.type != 7 && this.type != 9) {
                            if (this.type == 4 || this.type == 8 || this.type == 10) {
                                entity.motZ = -motion;
                                entity.motX = 0.0D;
                            }
                        }
                        else {
                            entity.motX = -motion;
                            entity.motZ = 0.0D;
                        }
                    }
                    else {
                        entity.motZ = motion;
                        entity.motX = 0.0D;
                    }
                }
                else {
                    entity.motX = motion;
                    entity.motZ = 0.0D;
                }

                // Upward launches also raise the entity 0.5, presumably to clear the block; types
                // below 5 push downward instead.
                if (this.type > 4) {
                    entity.setPosition(entity.locX, entity.locY + 0.5D, entity.locZ);
                    entity.motY = upMotion * this.powerV;
                }
                else if (this.type < 5) {
                    entity.motY = -upMotion * this.powerV;
                }

                if (entity instanceof EntityHuman) {
                    ItemStack kneeArmor = ((EntityHuman) entity).inventory.armor[0];

                    // Wearing the KneeReplacement item in armor slot 0 skips the fall-distance
                    // change below.
                    if (kneeArmor != null && kneeArmor.id == mod_PortalGun.KneeReplacement.id) {
                        cushionFall = false;
                    }

                    mod_PortalGun.playerAFPed();
                }

                this.world.makeSound(this.x + 0.5F, this.y + 0.5F, this.z + 0.5F, "portalgun.afp_launch", 0.5F, 1.0F);
            }

            if (entity instanceof Portal_EntityTurret && this.type > 4) {
                ((Portal_EntityTurret) entity).launched = true;
            }

            if (entity instanceof EntityFallingSand) {
                ((EntityFallingSand) entity).data = 0;
            }

            if (cushionFall) {
                // Negative fall distance offsets the height of the arc; motY 1.5 gives −4.5.
                entity.fallDistance = -((float) entity.motY) * 3.0F;
            }

            this.launching = true;
            this.launchingTick = 0;
            this.world.notify(this.x, this.y, this.z);
            if (entity instanceof EntityHuman) {
                EntityPlayer player = (EntityPlayer) entity;

                // The player's position and new velocity are sent explicitly, then a mod packet of
                // type 11 is sent.
                player.netServerHandler.a(player.locX, player.locY, player.locZ, player.yaw, player.pitch);
                player.netServerHandler.sendPacket(new Packet28EntityVelocity(player.id, player.motX, player.motY, player.motZ));
                Packet230ModLoader packet = new Packet230ModLoader();

                packet.packetType = 11;
                ModLoaderMp.SendPacketTo(mod_PortalGun.getInstance(), player, packet);
            }

            // Starts the partner's launch state too, so both tiles report launching together.
            if (this.world.getTypeId(this.dualCoordX, this.dualCoordY, this.dualCoordZ) == mod_PortalGun.PortalAFP.id) {
                Portal_TileEntityAFP partner = (Portal_TileEntityAFP) this.world.getTileEntity(this.dualCoordX, this.dualCoordY, this.dualCoordZ);

                partner.launching = true;
                partner.launchingTick = 0;
                this.world.notify(this.dualCoordX, this.dualCoordY, this.dualCoordZ);
            }
            else {
                this.world.applyPhysics(this.dualCoordX, this.dualCoordY, this.dualCoordZ, this.world.getTypeId(this.dualCoordX, this.dualCoordY, this.dualCoordZ));
            }
        }
    }

    public void h_() {
        // The flag clears on the call where the counter exceeds 40. The counter then ends at 1,
        // but stays unused until the next launch resets it.
        if (this.launching) {
            if (this.launchingTick > 40) {
                this.launching = false;
                this.launchingTick = 0;
                this.world.notify(this.x, this.y, this.z);
            }

            ++this.launchingTick;
        }
    }

    public void setupType(int x, int y, int z, int side, boolean top, boolean facing, int rotation) {
        this.dualCoordX = x;
        this.dualCoordY = y;
        this.dualCoordZ = z;
        this.sidePlaced = side;
        this.isTop = top;
        // Shifting side by one makes side 0 select the first branch. Negative sides leave type
        // unchanged.
        ++side;
        if (side == 1) {
            this.type = rotation;
        }
        else if (side == 2) {
            this.type = rotation + 4;
        }
        else if (side > 2) {
            // facingUp is only stored for the side ≥ 2 case, where isSuitable uses it.
            this.facingUp = facing;
            this.type = rotation + 8;
        }

        this.setup = true;
        // Relies on setup already being true, since l() returns null otherwise.
        ModLoaderMp.SendPacketToAll(mod_PortalGun.getInstance(), (Packet230ModLoader) this.l());
    }

    @Override
    public Packet l() {
        if (!this.setup) {
            return null;
        }
        else {
            // Thirteen ints: partner coordinates, sidePlaced, power, powerV, type, three flags as
            // 0/1, then this block's coordinates.
            int[] data = new int[] { this.dualCoordX, this.dualCoordY, this.dualCoordZ, this.sidePlaced, this.power, this.powerV, this.type, this.isTop ? 1 : 0, this.facingUp ? 1 : 0, this.launching ? 1 : 0, this.x, this.y, this.z};
            Packet230ModLoader packet = new Packet230ModLoader();

            packet.k = true;
            packet.modId = mod_PortalGun.getInstance().getId();
            packet.packetType = 2;
            packet.dataInt = data;
            return packet;
        }
    }

    @Override
    public void b(NBTTagCompound nbttagcompound) {
        super.b(nbttagcompound);
        nbttagcompound.a("dualCoordX", this.dualCoordX);
        nbttagcompound.a("dualCoordY", this.dualCoordY);
        nbttagcompound.a("dualCoordZ", this.dualCoordZ);
        nbttagcompound.a("sidePlaced", this.sidePlaced);
        nbttagcompound.a("power", this.power);
        nbttagcompound.a("powerV", this.powerV);
        // type and the flags are written as bytes, so type must fit a byte.
        nbttagcompound.a("type", (byte) this.type);
        nbttagcompound.a("isTop", (byte) (this.isTop ? 1 : 0));
        nbttagcompound.a("facingUp", (byte) (this.facingUp ? 1 : 0));
        nbttagcompound.a("launching", (byte) (this.launching ? 1 : 0));
        nbttagcompound.a("setup", (byte) (this.setup ? 1 : 0));
    }

    @Override
    public void a(NBTTagCompound nbttagcompound) {
        super.a(nbttagcompound);
        this.dualCoordX = nbttagcompound.e("dualCoordX");
        this.dualCoordY = nbttagcompound.e("dualCoordY");
        this.dualCoordZ = nbttagcompound.e("dualCoordZ");
        this.sidePlaced = nbttagcompound.e("sidePlaced");
        this.power = nbttagcompound.e("power");
        this.powerV = nbttagcompound.e("powerV");
        // The & 255 mask keeps the loaded type within 0..255.
        this.type = nbttagcompound.c("type") & 255;
        this.isTop = nbttagcompound.c("isTop") == 1;
        this.facingUp = nbttagcompound.c("facingUp") == 1;
        this.launching = nbttagcompound.c("launching") == 1;
        this.setup = nbttagcompound.c("setup") == 1;
    }
}
