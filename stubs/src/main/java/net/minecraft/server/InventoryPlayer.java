/* Stand-in for the player's inventory, not the real one. */
package net.minecraft.server;

public class InventoryPlayer {
    public final ItemStack[] items = new ItemStack[36];
    public final ItemStack[] armor = new ItemStack[4];
    public int itemInHandIndex;

    public ItemStack getItemInHand() { return items[itemInHandIndex]; }

    /** Puts the stack into the first empty slot; false when there is none. */
    public boolean pickup(ItemStack stack) {
        for (int i = 0; i < items.length; i++) {
            if (items[i] == null) {
                items[i] = stack;
                return true;
            }
        }
        return false;
    }
}
