/* Stand-in for the game's living entity, not the real one. */
package net.minecraft.server;

public class EntityLiving extends Entity {
    public int health = 20;

    public EntityLiving(World world) { super(world); }

    public void damage(int amount) {
        health -= amount;
        if (health <= 0) { die(); }
    }
}
