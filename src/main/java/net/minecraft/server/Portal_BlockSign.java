/* The indicator sign: a cross, or a tick (data 1) while it is powered. */
package net.minecraft.server;

public class Portal_BlockSign extends Block {

    public Portal_BlockSign(int id, int texture) {
        super(id, texture, Material.PLANT);
    }

    @Override
    public void doPhysics(World world, int x, int y, int z, int neighbourId) {
        world.setData(x, y, z, world.isBlockIndirectlyPowered(x, y, z) ? 1 : 0);
    }
}
