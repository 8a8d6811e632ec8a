/* Stand-in for the host's entity velocity packet, not the real one. */
package net.minecraft.server;

public class Packet28EntityVelocity extends Packet {
    public final int id;
    public final double motX, motY, motZ;

    public Packet28EntityVelocity(int id, double motX, double motY, double motZ) {
        this.id = id;
        this.motX = motX;
        this.motY = motY;
        this.motZ = motZ;
    }
}
