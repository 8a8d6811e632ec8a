/*
 * Runs a block that places portal blocks on a rising redstone signal: one portal at its own spot,
 * or two linked portals at its own spot and at a paired spawner's spot. updateState reads power
 * from a neighbour chosen by type and keeps edge state in powered and active. On a rise it clears
 * any portal standing at the partner and calls spawnPortal, which checks the spot with
 * canBlockBePlacedAt, builds the portal tiles and broadcasts a sound packet. setup must run before
 * l returns a packet, and pair links two spawners. Colour changes reach the partner through
 * switchColour, and b and a keep the state across saves.
 */
package net.minecraft.server;

import java.util.Random;

public class Portal_TileEntityPortalSpawner extends TileEntity {

    /**
     * Set on a rising power edge and cleared on a falling one, and the same value is pushed to the
     * paired spawner.
     */
    public boolean active;
    public boolean hasPair;
    /**
     * Decides in spawnPortal which of the two positions is built first; pair gives canDrop the
     * same value.
     */
    public boolean superior;
    public boolean canDrop;
    /**
     * While true, h_ counts timeout up and updateState only removes the portal at the pair
     * position; h_ clears it on its fourth call.
     */
    public boolean portalPlaced;
    /**
     * Last sampled power level; updateState acts only when a fresh sample differs from it.
     */
    public boolean powered;
    /**
     * Gate for l, which builds no description packet until setup(int) has run.
     */
    public boolean setup;
    public int colour;
    /**
     * Tick counter for portalPlaced; not written by b, so a reload starts it at 0.
     */
    public int timeout;
    /**
     * Encodes facing and rotation: 1 to 5 for side 0, 6 to 10 for side 1, and 11 to 14 for sides 2
     * to 5 as side plus 9.
     */
    public int type;

    /**
     * Partner position, copied from the other tile in pair and 0,0,0 until then.
     */
    public int pairX;
    public int pairY;
    public int pairZ;

    public Portal_TileEntityPortalSpawner() {

        active = false;
        hasPair = false;
        superior = false;
        canDrop = false;
        portalPlaced = false;
        powered = false;
        setup = false;
        timeout = 0;

        colour = 1; // 1 = blue, 2 = orange

        // -1 marks a spawner whose facing is not yet chosen; setup assigns type only while it
        // holds this value.
        type = -1;

        pairX = 0;
        pairY = 0;
        pairZ = 0;
    }

    public String getInvName() {

        return "Portal Spawner";
    }

    /**
     * Per-tick update that, after a portal has been placed, waits a few ticks and then resamples
     * power without acting on it.
     */
    public void h_() {

        if(portalPlaced) {

            timeout++;

            // timeout reaches 1, 2 and 3 with an early return, so the code below runs on the
            // fourth call and the count then restarts from 0.
            if(timeout > 3) { portalPlaced = false; timeout = 0; } else { return; }

            // Power is read from the neighbour on the side named by type when world.o holds there,
            // else from the spawner itself; for example type 12 checks z - 1.
            int ux = x;
            int uy = y;
            int uz = z;

            if(type < 6 && type > 0 && world.o(x, y + 1, z)) { uy++; }
            else if(type < 11 && type > 5 && world.o(x, y - 1, z)) { uy--; }
            else if(type == 11 && world.o(x, y, z + 1)) { uz++; }
            else if(type == 12 && world.o(x, y, z - 1)) { uz--; }
            else if(type == 13 && world.o(x + 1, y, z)) { ux++; }
            else if(type == 14 && world.o(x - 1, y, z)) { ux--; }

            // Stores the level without triggering, so updateState reacts only to changes made
            // after this point.
            powered = world.isBlockIndirectlyPowered(ux, uy, uz);
        }
    }

    /**
     * Picks type from side only on the first call: side 0 gives 1, side 1 gives 6 and side 4 gives
     * 13. setup is set before l() is called, so a real packet is broadcast.
     */
    public void setup(int side) {

        if(type == -1) {

            if(side == 0) { type = 1; }
            else if(side == 1) { type = 6; } else { type = side + 9; }
        }

        setup = true;
        ModLoaderMp.SendPacketToAll(mod_PortalGun.getInstance(), (Packet230ModLoader)l());
    }

    /**
     * Links this spawner to te by copying te's coordinates. For floor and ceiling types the
     * rotation index is added once, because only types 1 and 6 match: type 1 with pindex 2 becomes
     * 4, and type 6 becomes 9.
     */
    public void pair(Portal_TileEntityPortalSpawner te, boolean isSuperior, int pindex) {

        hasPair = true;

        pairX = te.x;
        pairY = te.y;
        pairZ = te.z;

        superior = isSuperior;
        canDrop = isSuperior;

        if(type == 1) { type = pindex + 2; } else if(type == 6) { type = pindex + 7; }
    }

    /**
     * Swaps 1 and 2 and leaves any other value as it is; the string result is "orange" for every
     * value except 1.
     */
    public String switchColour() {

        if(colour == 1) { colour = 2; } else if(colour == 2) { colour = 1; }

        if(hasPair) {

            // The partner position may hold a portal block instead of a spawner; then the colour
            // goes to that portal's teSpawner, if it has one.
            if(world.getTypeId(pairX, pairY, pairZ) == mod_PortalGun.PortalMod.id) {

                Portal_TileEntityPortal te = (Portal_TileEntityPortal)world.getTileEntity(pairX, pairY, pairZ);

                if(te.teSpawner != null) { te.teSpawner.colour = colour; }

            } else {

                Portal_TileEntityPortalSpawner te = (Portal_TileEntityPortalSpawner)world.getTileEntity(pairX, pairY, pairZ);

                if(te != null) { te.colour = colour; }
            }
        }

        if(colour == 1) { return "blue"; } else { return "orange"; }
    }

    /**
     * True only when blockId is positive, the target has no Block entry or holds a replaceable
     * block, and the block to place accepts the spot on that side.
     */
    public boolean canBlockBePlacedAt(int blockId, int px, int py, int pz, boolean ignoreBounds, int side)
    {
        int typeId = world.getTypeId(px, py, pz);
        Block block = Block.byId[typeId];
        Block toPlace = Block.byId[blockId];
        AxisAlignedBB axisalignedbb = toPlace.e(world, px, py, pz);
        // Drops the box so the entity test below is skipped; spawnPortal always passes true.
        if(ignoreBounds)
        {
            axisalignedbb = null;
        }
        if(axisalignedbb != null && !world.containsEntity(axisalignedbb))
        {
            return false;
        }
        // Liquids, fire, snow and spawner blocks count as empty, so a portal may replace them.
        if(block == mod_PortalGun.PortalSpawner || block == Block.WATER || block == Block.STATIONARY_WATER || block == Block.LAVA ||
            block == Block.STATIONARY_LAVA || block == Block.FIRE || block == Block.SNOW)
        {
            block = null;
        }
        return blockId > 0 && block == null && toPlace.canPlace(world, px, py, pz, side);
    }

    public void spawnPortal(int px, int py, int pz) {

        if(world.isStatic) { return; }
        // Static flag shared by all spawners: while any spawn is running, further calls return at
        // once. It is cleared again at the end.
        if(Portal_BlockPortalSpawner.spawningPortal) { return; }

        if(!Portal_BlockPortalSpawner.spawningPortal) {

            Portal_BlockPortalSpawner.spawningPortal = true;
            int success = 0;
            int side = 0;
            // Rotation is type mod 5 with 0 raised to 1: type 3 gives 3, type 5 gives 1 and type 7
            // gives 2.
            int rot = (type % 5);
            if(rot == 0) { rot++; }

            Random rand = new Random();

            // Inverts the encoding made by setup: types 1 to 5 map to side 0, 6 to 10 to side 1,
            // and type 12 to side 3.
            if(type < 6 && type > 0) { side = 0; } else if(type > 5 && type < 11) { side = 1; } else if(type > 10) { side = type - 9; }

            Portal_TileEntityPortalSpawner tile = this;
            Portal_TileEntityPortalSpawner partner = null;

            if(hasPair) { partner = (Portal_TileEntityPortalSpawner)world.getTileEntity(pairX, pairY, pairZ); }

            // If the target holds a spawner block, that spawner's tile is handed to the portal
            // instead of this one.
            if(world.getTypeId(px, py, pz) == mod_PortalGun.PortalSpawner.id) { tile = (Portal_TileEntityPortalSpawner)world.getTileEntity(px, py, pz); }

            // Liquid targets leave success at 0 and give the invalid-surface result. A target
            // that already holds a portal gives success 2 and only a local fizzle sound.
            if(world.getMaterial(px, py, pz) == Material.LAVA || world.getMaterial(px, py, pz) == Material.WATER) { }
            else if(world.getTypeId(px, py, pz) == mod_PortalGun.PortalMod.id) { success = 2; world.makeSound(px + 0.5F, py + 0.5F, pz + 0.5F, "portalgun.portal_fizzle", 0.4F, 1.2F / (rand.nextFloat() * 0.2F + 0.9F)); }
            else {

                // Static side value set before any portal block is placed at the target.
                Portal_BlockPortal.PBSideHit = side;

                if(!canBlockBePlacedAt(mod_PortalGun.PortalMod.id, px, py, pz, true, side)) { }
                else if(side == 0 || side == 1 || !hasPair) {

                    if(!hasPair) {

                        world.setTypeId(px, py, pz, 0);

                        world.setTypeId(px, py, pz, mod_PortalGun.PortalMod.id);
                        Portal_TileEntityPortal portal = (Portal_TileEntityPortal)world.getTileEntity(px, py, pz);

                        portal.setupType(colour, side, 0, false, false, tile, "def");
                        portal.findPair(world);

                    } else {

                        // Both spots are cleared before either portal is placed. The one built
                        // first gets fifth argument true, and the second calls findPair after
                        // the first exists. When superior is true, the partner's spot is built
                        // first.
                        world.setTypeId(px, py, pz, 0);
                        world.setTypeId(pairX, pairY, pairZ, 0);

                        if(superior) {

                            world.setTypeId(pairX, pairY, pairZ, mod_PortalGun.PortalMod.id);
                            Portal_TileEntityPortal firstPortal = (Portal_TileEntityPortal)world.getTileEntity(pairX, pairY, pairZ);

                            firstPortal.setupType(colour, side, rot, true, true, partner, "def");

                            world.setTypeId(px, py, pz, mod_PortalGun.PortalMod.id);
                            Portal_TileEntityPortal secondPortal = (Portal_TileEntityPortal)world.getTileEntity(px, py, pz);

                            secondPortal.setupType(colour, side, rot, true, false, tile, "def");
                            secondPortal.findPair(world);

                        } else {

                            world.setTypeId(px, py, pz, mod_PortalGun.PortalMod.id);
                            Portal_TileEntityPortal firstPortal = (Portal_TileEntityPortal)world.getTileEntity(px, py, pz);

                            firstPortal.setupType(colour, side, rot, true, true, tile, "def");

                            world.setTypeId(pairX, pairY, pairZ, mod_PortalGun.PortalMod.id);
                            Portal_TileEntityPortal secondPortal = (Portal_TileEntityPortal)world.getTileEntity(pairX, pairY, pairZ);

                            secondPortal.setupType(colour, side, rot, true, false, partner, "def");
                            secondPortal.findPair(world);
                        }
                    }

                    success = 1;

                } else if(side > 1) {

                    world.setTypeId(px, py, pz, 0);
                    world.setTypeId(pairX, pairY, pairZ, 0);

                    if(superior) {

                        world.setTypeId(pairX, pairY, pairZ, mod_PortalGun.PortalMod.id);
                        Portal_TileEntityPortal firstPortal = (Portal_TileEntityPortal)world.getTileEntity(pairX, pairY, pairZ);

                        firstPortal.setupType(colour, side, 0, false, true, partner, "def");

                        world.setTypeId(px, py, pz, mod_PortalGun.PortalMod.id);
                        Portal_TileEntityPortal secondPortal = (Portal_TileEntityPortal)world.getTileEntity(px, py, pz);

                        secondPortal.setupType(colour, side, 0, false, false, tile, "def");
                        secondPortal.findPair(world);

                    } else {

                        world.setTypeId(px, py, pz, mod_PortalGun.PortalMod.id);
                        Portal_TileEntityPortal firstPortal = (Portal_TileEntityPortal)world.getTileEntity(px, py, pz);

                        firstPortal.setupType(colour, side, 0, false, true, tile, "def");

                        world.setTypeId(pairX, pairY, pairZ, mod_PortalGun.PortalMod.id);
                        Portal_TileEntityPortal secondPortal = (Portal_TileEntityPortal)world.getTileEntity(pairX, pairY, pairZ);

                        secondPortal.setupType(colour, side, 0, false, false, partner, "def");
                        secondPortal.findPair(world);
                    }

                    success = 1;
                }
            }

            // Broadcasts sound packet type 13 with the block centre and sound name, then plays the
            // same sound on the server.
            if(success == 1) {

                float[] xyz = new float[3];
                String[] str = new String[1];

                xyz[0] = px + 0.5F;
                xyz[1] = py + 0.5F;
                xyz[2] = pz + 0.5F;
                str[0] = "portalgun.portal_open";

                Packet230ModLoader p = new Packet230ModLoader();
                p.packetType = 13;
                p.dataFloat = xyz;
                p.dataString = str;
                ModLoaderMp.SendPacketToAll(mod_PortalGun.getInstance(), p);

                // Pitch is 1.2 divided by a value in [0.9, 1.1); a random 0.5 gives 1.2 / 1.0 =
                // 1.2.
                world.makeSound(px + 0.5F, py + 0.5F, pz + 0.5F, "portalgun.portal_open", 0.4F, 1.2F / (rand.nextFloat() * 0.2F + 0.9F));

            } else if(success != 2) {

                float[] xyz = new float[3];
                String[] str = new String[1];

                xyz[0] = px + 0.5F;
                xyz[1] = py + 0.5F;
                xyz[2] = pz + 0.5F;
                str[0] = "portalgun.portal_invalid_surface";

                Packet230ModLoader p = new Packet230ModLoader();
                p.packetType = 13;
                p.dataFloat = xyz;
                p.dataString = str;
                ModLoaderMp.SendPacketToAll(mod_PortalGun.getInstance(), p);

                world.makeSound(px + 0.5F, py + 0.5F, pz + 0.5F, "portalgun.portal_invalid_surface", 0.8F, 1.2F / (rand.nextFloat() * 0.2F + 0.9F));
            }

            Portal_BlockPortalSpawner.spawningPortal = false;
        }
    }

    /**
     * Samples power from the neighbour chosen by type around px, py, pz, as in h_, and acts only
     * when the level changes.
     */
    public void updateState(int px, int py, int pz) {

        int ux = px;
        int uy = py;
        int uz = pz;

        if(type < 6 && type > 0 && world.o(px, py + 1, pz)) { uy++; } else
        if(type < 11 && type > 5 && world.o(px, py - 1, pz)) { uy--; } else
        if(type == 11 && world.o(px, py, pz + 1)) { uz++; } else
        if(type == 12 && world.o(px, py, pz - 1)) { uz--; } else
        if(type == 13 && world.o(px + 1, py, pz)) { ux++; } else
        if(type == 14 && world.o(px - 1, py, pz)) { ux--; }

        boolean nowPowered = world.isBlockIndirectlyPowered(ux, uy, uz);

        // While a recent placement is pending, the portal at the pair position is removed and no
        // edge is recorded.
        if(portalPlaced) {

            if(hasPair && world.getTypeId(pairX, pairY, pairZ) == mod_PortalGun.PortalMod.id) { world.setTypeId(pairX, pairY, pairZ, 0); }

            return;
        }

        // A change flips powered. A rise with active false removes the old portal and spawns; a
        // fall with active true only clears active here and at the partner.
        if(powered != nowPowered) {

            powered = nowPowered;

            if(nowPowered) {

                if(!active) {

                    active = true;

                    if(hasPair) {

                        // An existing portal at the partner is removed, together with its dual
                        // portal when isDual is set and that spot still holds a portal.
                        if(world.getTypeId(pairX, pairY, pairZ) == mod_PortalGun.PortalMod.id) {

                            Portal_TileEntityPortal tile = (Portal_TileEntityPortal)world.getTileEntity(pairX, pairY, pairZ);

                            world.setTypeId(pairX, pairY, pairZ, 0);
                            if(tile.isDual && world.getTypeId(tile.dualCoordX, tile.dualCoordY, tile.dualCoordZ) == mod_PortalGun.PortalMod.id) {

                                world.setTypeId(tile.dualCoordX, tile.dualCoordY, tile.dualCoordZ, 0);
                            }
                        }

                        // The pair position is read again after the removal; if it now yields a
                        // spawner tile, that tile is marked active too.
                        Portal_TileEntityPortalSpawner te = (Portal_TileEntityPortalSpawner)world.getTileEntity(pairX, pairY, pairZ);

                        if(te != null) { te.active = true; }
                    }

                    // Spawns at this tile's own x, y, z, not at the px, py, pz passed in.
                    spawnPortal(x, y, z);
                }

            } else {

                if(active) {

                    active = false;

                    // On a falling edge the partner is found either through a portal's teSpawner
                    // or as a spawner tile directly.
                    if(hasPair) {

                        if(world.getTypeId(pairX, pairY, pairZ) == mod_PortalGun.PortalMod.id) {

                            Portal_TileEntityPortal te = (Portal_TileEntityPortal)world.getTileEntity(pairX, pairY, pairZ);

                            if(te.teSpawner != null) { te.teSpawner.active = false; }

                        } else {

                            Portal_TileEntityPortalSpawner te = (Portal_TileEntityPortalSpawner)world.getTileEntity(pairX, pairY, pairZ);

                            if(te != null) { te.active = false; }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns null until setup is true. Otherwise it returns packet type 4 with 14 ints: position
     * at 0 to 2, six flags as 0 or 1 at 3 to 8, then colour, type and the pair coordinates at 9 to
     * 13.
     */
    @Override
    public Packet l() {

        if(!setup) {

            return null;
        }

        int[] data = new int[14];

        data[0] = x;
        data[1] = y;
        data[2] = z;
        data[3] = active ? 1 : 0;
        data[4] = hasPair ? 1 : 0;
        data[5] = superior ? 1 : 0;
        data[6] = canDrop ? 1 : 0;
        data[7] = portalPlaced ? 1 : 0;
        data[8] = powered ? 1 : 0;
        data[9] = colour;
        data[10] = type;
        data[11] = pairX;
        data[12] = pairY;
        data[13] = pairZ;

        Packet230ModLoader p = new Packet230ModLoader();
        p.k = true;
        p.modId = mod_PortalGun.getInstance().getId();
        p.packetType = 4;
        p.dataInt = data;

        return p;
    }

    /**
     * Writes the flags as bytes, colour and type as shorts (so -1 survives), and the pair
     * coordinates as ints.
     */
    @Override
    public void b(NBTTagCompound tag) {

        super.b(tag);

        tag.a("active", (byte)(active ? 1 : 0));
        tag.a("hasPair", (byte)(hasPair ? 1 : 0));
        tag.a("superior", (byte)(superior ? 1 : 0));
        tag.a("canDrop", (byte)(canDrop ? 1 : 0));
        tag.a("portalPlaced", (byte)(portalPlaced ? 1 : 0));
        tag.a("powered", (byte)(powered ? 1 : 0));
        tag.a("setup", (byte)(setup ? 1 : 0));
        tag.a("colour", (short)colour);
        tag.a("type", (short)type);
        tag.a("pairX", pairX);
        tag.a("pairY", pairY);
        tag.a("pairZ", pairZ);
    }

    /**
     * Reads the keys written by b, where a flag is true only when its stored value is exactly 1;
     * timeout is not read and keeps its current value.
     */
    @Override
    public void a(NBTTagCompound tag) {

        super.a(tag);

        active = tag.c("active") == 1;
        hasPair = tag.c("hasPair") == 1;
        superior = tag.c("superior") == 1;
        canDrop = tag.c("canDrop") == 1;
        portalPlaced = tag.c("portalPlaced") == 1;
        powered = tag.c("powered") == 1;
        setup = tag.c("setup") == 1;
        colour = tag.d("colour");
        type = tag.d("type");
        pairX = tag.e("pairX");
        pairY = tag.e("pairY");
        pairZ = tag.e("pairZ");
    }
}
