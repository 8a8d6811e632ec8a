/* Stand-in for the world's saved data, not the real one: the spawn point. */
package net.minecraft.server;

public class WorldData {
    private int spawnX, spawnY = 64, spawnZ;

    public int c() { return spawnX; }
    public int d() { return spawnY; }
    public int e() { return spawnZ; }
    public void setSpawn(int x, int y, int z) { spawnX = x; spawnY = y; spawnZ = z; }
}
