/* Stand-in for a world's dimension, not the real one. */
package net.minecraft.server;

public class WorldProvider {
    public int dimension;
}
