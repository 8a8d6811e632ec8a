/* Stand-in for the game's item, not the real one: ids, builders and the use hook. */
package net.minecraft.server;

public class Item {
    public static final Item[] byId = new Item[32000];
    public static final Item APPLE = new Item(4);
    public static final Item DIAMOND = new Item(8);
    public static final Item IRON_INGOT = new Item(9);
    public static final Item GOLD_INGOT = new Item(10);
    public static final Item PORK = new Item(63);
    public static final Item WATER_BUCKET = new Item(70);
    public static final Item REDSTONE = new Item(75);
    public static final Item INK_SACK = new Item(95);

    public final int id;
    public int iconIndex;
    public boolean full3D;
    public String name;

    public Item(int id) {
        this.id = 256 + id;
        byId[this.id] = this;
    }

    public Item b(int icon) { iconIndex = icon; return this; }
    public Item g() { full3D = true; return this; }
    public Item a(String name) { this.name = name; return this; }

    /** A player uses the stack on a side of the block at x, y, z; true when the item did something. */
    public boolean interactWith(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side) { return false; }
}
