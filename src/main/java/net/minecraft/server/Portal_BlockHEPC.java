/* The high energy pellet catcher, holding a Portal_TileEntityHEPC. Its data is 1 once it has caught a pellet. */
package net.minecraft.server;

public class Portal_BlockHEPC extends Block {

    public Portal_BlockHEPC(int id, int texture) {
        super(id, texture, Material.STONE);
    }

    @Override
    public TileEntity createTileEntity() {
        return new Portal_TileEntityHEPC();
    }

    /** Catches a pellet launched from the given launcher. */
    public void catchPellet(World world, int x, int y, int z, int originX, int originY, int originZ) {
        Portal_TileEntityHEPC tile = (Portal_TileEntityHEPC) world.getTileEntity(x, y, z);

        tile.hepOriginX = originX;
        tile.hepOriginY = originY;
        tile.hepOriginZ = originZ;
        world.setData(x, y, z, 1);
        world.notify(x, y, z);
    }
}
