/*
 * The high energy pellet launcher. It fires a Portal_EntityPellet away from the side it was placed
 * against when its redstone power rises. Its data is that side, plus 8 while powered.
 */
package net.minecraft.server;

public class Portal_BlockHEPT extends Block {

    public Portal_BlockHEPT(int id, int texture) {
        super(id, texture, Material.STONE);
    }

    @Override
    public void postPlace(World world, int x, int y, int z, int side, EntityPlayer player) {
        world.setData(x, y, z, side);
    }

    @Override
    public void doPhysics(World world, int x, int y, int z, int neighbourId) {
        int data = world.getData(x, y, z);
        boolean powered = world.isBlockIndirectlyPowered(x, y, z);

        if (powered == (data >= 8)) { return; }

        world.setData(x, y, z, (data & 7) | (powered ? 8 : 0));

        if (powered) {
            world.addEntity(new Portal_EntityPellet(world, x, y, z, Facing.OFFSETS[data & 7]));
            world.makeSound(x + 0.5F, y + 0.5F, z + 0.5F, "portalgun.hep_launch", 0.5F, 1.0F);
        }
    }
}
