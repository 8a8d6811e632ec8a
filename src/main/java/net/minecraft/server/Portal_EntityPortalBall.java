/*
 * A shot from a portal gun. It flies from the player's eyes where the player looks and, in the first
 * block it hits, opens a portal of its colour for the gun's owner on the side that it hit, closing
 * the owner's earlier portal of that colour. A block that the world settings make unportalble
 * (unportalbleID under unportalbleMode, glass unless throughGlass lets the shot pass) takes none.
 */
package net.minecraft.server;

public class Portal_EntityPortalBall extends Entity {

    private static final double STEP = 0.25D;
    private static final int STEPS_PER_TICK = 8;
    private static final int MAX_TICKS = 40;

    public int colour = 1;
    public String owner = "def";
    private int ticks;

    public Portal_EntityPortalBall(World world) {
        super(world);
        width = length = 0.0F;
    }

    public Portal_EntityPortalBall(World world, EntityHuman player, int colour, ItemStack gun) {
        this(world);
        this.colour = colour;
        this.owner = Portal_ItemPortalGunBlue.getOwner(gun, player);
        setPosition(player.locX, player.locY + 1.62D, player.locZ);
        double yaw = Math.toRadians(player.yaw);
        double pitch = Math.toRadians(player.pitch);
        motX = -Math.sin(yaw) * Math.cos(pitch);
        motY = -Math.sin(pitch);
        motZ = Math.cos(yaw) * Math.cos(pitch);
    }

    @Override
    public void onUpdate() {
        for (int i = 0; i < STEPS_PER_TICK && !dead; i++) {
            int fx = (int) Math.floor(locX), fy = (int) Math.floor(locY), fz = (int) Math.floor(locZ);
            double nx = locX + motX * STEP, ny = locY + motY * STEP, nz = locZ + motZ * STEP;
            int tx = (int) Math.floor(nx), ty = (int) Math.floor(ny), tz = (int) Math.floor(nz);
            int id = world.getTypeId(tx, ty, tz);

            if (id != 0 && id != mod_PortalGun.PortalMod.id && !(id == Block.GLASS.id && mod_PortalGun.throughGlass == 1)) {
                // The side hit is the one the shot crossed into the block through.
                int side = tx != fx ? (tx > fx ? 4 : 5) : ty != fy ? (ty > fy ? 0 : 1) : (tz > fz ? 2 : 3);
                int[] o = Facing.OFFSETS[side];

                placePortal(id, tx + o[0], ty + o[1], tz + o[2], side);
                die();
                return;
            }

            setPosition(nx, ny, nz);
        }

        if (++ticks > MAX_TICKS) { die(); }
    }

    private void placePortal(int hitId, int x, int y, int z, int side) {
        boolean listed = false;

        for (int id : mod_PortalGun.unportalbleID) { listed |= id == hitId; }

        Block portal = mod_PortalGun.PortalMod;

        if (hitId == Block.GLASS.id || (mod_PortalGun.unportalbleMode == 1 && listed) || (mod_PortalGun.unportalbleMode == 2 && !listed) || world.getTypeId(x, y, z) != 0 || !portal.canPlace(world, x, y, z, side)) {
            world.makeSound(locX, locY, locZ, "portalgun.portal_invalid_surface", 0.8F, 1.0F);
            return;
        }

        String key = owner + colour;

        if (mod_PortalGun.getMapBool(key + "S")) {
            int ox = mod_PortalGun.getMapInt(key + "X"), oy = mod_PortalGun.getMapInt(key + "Y"), oz = mod_PortalGun.getMapInt(key + "Z");

            if (world.getTileEntity(ox, oy, oz) instanceof Portal_TileEntityPortal) {
                Portal_TileEntityPortal old = (Portal_TileEntityPortal) world.getTileEntity(ox, oy, oz);

                if (old.isDual) { world.setTypeId(old.dualCoordX, old.dualCoordY, old.dualCoordZ, 0); }

                world.setTypeId(ox, oy, oz, 0);
            }
        }

        Portal_BlockPortal.PBSideHit = side;
        world.setTypeId(x, y, z, portal.id);
        Portal_TileEntityPortal tile = (Portal_TileEntityPortal) world.getTileEntity(x, y, z);
        tile.setupType(colour, side, 0, false, false, null, owner);
        tile.findPair(world);
        world.makeSound(x + 0.5F, y + 0.5F, z + 0.5F, "portalgun.portal_open", 0.4F, 1.0F);
    }
}
