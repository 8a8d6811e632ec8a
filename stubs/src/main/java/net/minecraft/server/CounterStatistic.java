/* Stand-in for the game's counted statistic, not the real one. */
package net.minecraft.server;

public class CounterStatistic extends Statistic {
    public CounterStatistic(int id, String name, String format) { super(id, name, format); }
    public CounterStatistic(int id, String name) { super(id, name, "count"); }
}
