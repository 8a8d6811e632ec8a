/* Stand-in for the nether dimension, not the real one. */
package net.minecraft.server;

public class WorldProviderHell extends WorldProvider {
    public WorldProviderHell() { dimension = -1; }
}
