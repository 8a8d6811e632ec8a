/* The sentry turret item: used on a block's side, it sets an entity down in the block beyond that side. */
package net.minecraft.server;

public class Portal_ItemTurret extends Item {

    public Portal_ItemTurret(int id) {
        super(id);
    }

    /** The entity that this item sets down. */
    protected Entity newEntity(World world) {
        return new Portal_EntityTurret(world);
    }

    @Override
    public boolean interactWith(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side) {
        int[] o = Facing.OFFSETS[side];

        if (stack.count == 0 || world.getTypeId(x + o[0], y + o[1], z + o[2]) != 0) { return false; }

        Entity entity = newEntity(world);
        entity.setPosition(x + o[0] + 0.5D, y + o[1], z + o[2] + 0.5D);
        entity.yaw = player.yaw + 180F;
        world.addEntity(entity);
        stack.count--;
        return true;
    }
}
