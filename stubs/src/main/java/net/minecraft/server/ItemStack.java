/* Stand-in for the game's item stack, not the real one. */
package net.minecraft.server;

public class ItemStack {
    public final int id;
    public int count;
    /**
     * Fixed once built here, whereas the game's stack can change its data value.
     */
    private final int data;

    public ItemStack(int id, int count, int data) {
        this.id = id;
        this.count = count;
        this.data = data;
    }

    public ItemStack(Item item, int count) { this(item.id, count, 0); }
    public ItemStack(Item item, int count, int data) { this(item.id, count, data); }
    public ItemStack(Block block, int count) { this(block.id, count, 0); }
    public ItemStack(Block block, int count, int data) { this(block.id, count, data); }

    public int getData() { return data; }
    public Item getItem() { return Item.byId[id]; }
}
