/* Stand-in for the game's statistic, not the real one. */
package net.minecraft.server;

public class Statistic {
    /** The distance format. */
    public static final String k = "distance";

    public final int id;
    public final String name;
    public final String format;

    public Statistic(int id, String name, String format) {
        this.id = id;
        this.name = name;
        this.format = format;
    }

    /** Registers it. */
    public Statistic d() { return this; }

    /** Marks it independent. */
    public Statistic e() { return this; }
}
