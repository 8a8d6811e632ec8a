/* The cube block, weighted (data 0) or companion (data 1). With nothing under it, it falls as a Portal_EntityFallingCube. */
package net.minecraft.server;

public class Portal_BlockCube extends Block {

    public Portal_BlockCube(int id, int texture) {
        super(id, texture, Material.WOOD);
    }

    @Override
    public void onPlace(World world, int x, int y, int z) {
        doPhysics(world, x, y, z, 0);
    }

    @Override
    public void doPhysics(World world, int x, int y, int z, int neighbourId) {
        if (world.getTypeId(x, y - 1, z) != 0) { return; }

        int data = world.getData(x, y, z);
        world.setTypeId(x, y, z, 0);
        world.addEntity(new Portal_EntityFallingCube(world, x + 0.5D, y, z + 0.5D, data));
    }
}
