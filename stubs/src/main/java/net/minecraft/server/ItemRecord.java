/* Stand-in for the game's music disc, not the real one. */
package net.minecraft.server;

public class ItemRecord extends Item {
    public final String record;

    public ItemRecord(int id, String record) {
        super(id);
        this.record = record;
    }
}
