/* Stand-in for the game's achievement, not the real one. */
package net.minecraft.server;

public class Achievement extends Statistic {
    public final Achievement parent;
    public boolean special;

    public Achievement(int id, String name, int column, int row, Object icon, Achievement parent) {
        super(id, name, "achievement");
        this.parent = parent;
    }

    /** Marks it special. */
    public Achievement b() { special = true; return this; }

    /** Registers it. */
    public Achievement c() { return this; }
}
