/* Stand-in for the game's entity, not the real one: position, motion, box and the tick hook. */
package net.minecraft.server;

public class Entity {
    public int id;
    public World world;
    public double locX, locY, locZ, motX, motY, motZ;
    public float yaw, pitch, fallDistance;
    public float width = 0.6F, length = 1.8F;
    public AxisAlignedBB boundingBox = new AxisAlignedBB(0, 0, 0, 0, 0, 0);
    public boolean onGround, dead, sneaking;

    public Entity(World world) { this.world = world; }

    public void setPosition(double x, double y, double z) {
        locX = x;
        locY = y;
        locZ = z;
        boundingBox = new AxisAlignedBB(x - width / 2, y, z - width / 2, x + width / 2, y + length, z + width / 2);
    }

    /** Called by the world once a tick. */
    public void onUpdate() {}

    public void die() { dead = true; }
}
