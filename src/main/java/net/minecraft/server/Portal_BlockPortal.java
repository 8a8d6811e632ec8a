/*
 * The portal block (PortalMod). It holds a Portal_TileEntityPortal and stands against the side that
 * PBSideHit names when it is set. When it goes, its owner's record is cleared, its partners forget it,
 * and a spawner that it replaced comes back. Redstone and right-clicks go on to that spawner.
 */
package net.minecraft.server;

public class Portal_BlockPortal extends Block {

    /** Side of the block that the next portal is placed against, set before the portal block is. */
    public static int PBSideHit = 0;

    public Portal_BlockPortal(int id, int texture) {
        super(id, texture, Material.PLANT);
    }

    @Override
    public TileEntity createTileEntity() {
        return new Portal_TileEntityPortal();
    }

    /** A portal needs a solid block behind the side it is placed against. */
    @Override
    public boolean canPlace(World world, int x, int y, int z, int side) {
        int[] o = Facing.OFFSETS[side];
        return world.o(x - o[0], y - o[1], z - o[2]);
    }

    @Override
    public void onPlace(World world, int x, int y, int z) {
        world.setData(x, y, z, PBSideHit);
    }

    @Override
    public void remove(World world, int x, int y, int z, TileEntity tile) {
        if (!(tile instanceof Portal_TileEntityPortal)) { return; }
        Portal_TileEntityPortal portal = (Portal_TileEntityPortal) tile;
        String key = portal.owner + portal.colour;

        if (mod_PortalGun.getMapInt(key + "X") == x && mod_PortalGun.getMapInt(key + "Y") == y && mod_PortalGun.getMapInt(key + "Z") == z) {
            mod_PortalGun.portalInfo.put(key + "S", false);
        }

        if (portal.pairSpawned && world.getTileEntity(portal.pairCoordX, portal.pairCoordY, portal.pairCoordZ) instanceof Portal_TileEntityPortal) {
            ((Portal_TileEntityPortal) world.getTileEntity(portal.pairCoordX, portal.pairCoordY, portal.pairCoordZ)).pairSpawned = false;
        }

        if (portal.isDual && world.getTileEntity(portal.dualCoordX, portal.dualCoordY, portal.dualCoordZ) instanceof Portal_TileEntityPortal) {
            ((Portal_TileEntityPortal) world.getTileEntity(portal.dualCoordX, portal.dualCoordY, portal.dualCoordZ)).isDual = false;
        }

        if (portal.teSpawner != null && world.getTypeId(x, y, z) == 0) {
            world.setTypeId(x, y, z, mod_PortalGun.PortalSpawner.id);
            world.setTileEntity(x, y, z, portal.teSpawner);
        }
    }

    @Override
    public void doPhysics(World world, int x, int y, int z, int neighbourId) {
        Portal_TileEntityPortalSpawner spawner = spawnerAt(world, x, y, z);

        if (spawner != null) { spawner.updateState(x, y, z); }
    }

    @Override
    public boolean interact(World world, int x, int y, int z, EntityPlayer player) {
        Portal_TileEntityPortalSpawner spawner = spawnerAt(world, x, y, z);

        if (spawner == null) { return false; }

        player.sendMessage("Portal spawner colour: " + spawner.switchColour());
        return true;
    }

    /** The spawner this portal replaced, when it stands at the spawner's own place. */
    private static Portal_TileEntityPortalSpawner spawnerAt(World world, int x, int y, int z) {
        TileEntity tile = world.getTileEntity(x, y, z);

        if (!(tile instanceof Portal_TileEntityPortal)) { return null; }

        Portal_TileEntityPortalSpawner spawner = ((Portal_TileEntityPortal) tile).teSpawner;
        return spawner != null && spawner.x == x && spawner.y == y && spawner.z == z ? spawner : null;
    }
}
