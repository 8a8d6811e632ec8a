/* Stand-in for the game's armour, not the real one. */
package net.minecraft.server;

public class ItemArmor extends Item {
    public final int armorType;

    public ItemArmor(int id, int material, int renderIndex, int armorType) {
        super(id);
        this.armorType = armorType;
    }
}
