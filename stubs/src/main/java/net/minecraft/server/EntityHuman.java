/* Stand-in for the game's human, not the real one: inventory and awarded statistics. */
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

public class EntityHuman extends EntityLiving {
    public final InventoryPlayer inventory = new InventoryPlayer();
    public final Map<Statistic, Integer> stats = new HashMap<>();

    public EntityHuman(World world) { super(world); }

    /** Awards a statistic or achievement. */
    public void a(Statistic statistic) { stats.merge(statistic, 1, Integer::sum); }
}
