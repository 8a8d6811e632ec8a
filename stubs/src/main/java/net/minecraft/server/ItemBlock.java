/* Stand-in for the item form of a block, not the real one: using it places the block beside the side used. */
package net.minecraft.server;

public class ItemBlock extends Item {
    private final int blockId;

    public ItemBlock(int id) { this(id, id + 256); }

    public ItemBlock(int id, int blockId) {
        super(id);
        this.blockId = blockId;
    }

    public boolean interactWith(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side) {
        int[] o = Facing.OFFSETS[side];
        x += o[0];
        y += o[1];
        z += o[2];
        Block block = Block.byId[blockId];
        if (stack.count == 0 || world.getTypeId(x, y, z) != 0 || !block.canPlace(world, x, y, z, side)) { return false; }
        world.setTypeIdAndData(x, y, z, blockId, stack.getData());
        block.postPlace(world, x, y, z, side, player);
        stack.count--;
        return true;
    }
}
