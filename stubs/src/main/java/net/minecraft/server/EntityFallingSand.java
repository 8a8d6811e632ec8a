/* Stand-in for the game's falling block, not the real one. */
package net.minecraft.server;

public class EntityFallingSand extends Entity {
    public int data;

    public EntityFallingSand(World world) { super(world); }
}
