/*
 * The portal spawner block. Placing it sets up its tile for the side it was placed against and pairs
 * it with an unpaired spawner of the same facing beside it (on a floor or ceiling, one of the four
 * blocks around; on a wall, the one above or below); the spawner that was there first is superior.
 * Redstone changes go to the tile's updateState and a right-click switches the colour.
 */
package net.minecraft.server;

public class Portal_BlockPortalSpawner extends Block {

    /** True while any spawner is spawning a portal. */
    public static boolean spawningPortal = false;

    public Portal_BlockPortalSpawner(int id, int texture) {
        super(id, texture, Material.STONE);
    }

    @Override
    public TileEntity createTileEntity() {
        return new Portal_TileEntityPortalSpawner();
    }

    @Override
    public void postPlace(World world, int x, int y, int z, int side, EntityPlayer player) {
        Portal_TileEntityPortalSpawner tile = (Portal_TileEntityPortalSpawner) world.getTileEntity(x, y, z);
        tile.setup(side);

        // On a floor or ceiling the pair lies east, south, west or north, which is the rotation index
        // 0 to 3 handed to pair; on a wall it lies below or above.
        int[][] around = side < 2 ? new int[][] { { 1, 0, 0 }, { 0, 0, 1 }, { -1, 0, 0 }, { 0, 0, -1 } } : new int[][] { { 0, -1, 0 }, { 0, 1, 0 } };

        for (int pindex = 0; pindex < around.length; pindex++) {
            TileEntity other = world.getTileEntity(x - around[pindex][0], y - around[pindex][1], z - around[pindex][2]);

            if (other instanceof Portal_TileEntityPortalSpawner && !((Portal_TileEntityPortalSpawner) other).hasPair && sideOf(((Portal_TileEntityPortalSpawner) other).type) == side) {
                Portal_TileEntityPortalSpawner superior = (Portal_TileEntityPortalSpawner) other;

                superior.pair(tile, true, pindex);
                tile.pair(superior, false, pindex);
                world.notify(superior.x, superior.y, superior.z);
                world.notify(x, y, z);
                return;
            }
        }
    }

    /** The side a spawner type was set up for, as setup encodes it. */
    private static int sideOf(int type) {
        return type < 6 ? 0 : type < 11 ? 1 : type - 9;
    }

    @Override
    public void doPhysics(World world, int x, int y, int z, int neighbourId) {
        TileEntity tile = world.getTileEntity(x, y, z);

        if (tile instanceof Portal_TileEntityPortalSpawner) { ((Portal_TileEntityPortalSpawner) tile).updateState(x, y, z); }
    }

    @Override
    public boolean interact(World world, int x, int y, int z, EntityPlayer player) {
        player.sendMessage("Portal spawner colour: " + ((Portal_TileEntityPortalSpawner) world.getTileEntity(x, y, z)).switchColour());
        return true;
    }
}
