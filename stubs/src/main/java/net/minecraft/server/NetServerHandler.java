/* Stand-in for a player's connection, not the real one: what is sent to the client is kept to be read. */
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

public class NetServerHandler {
    private final EntityPlayer player;
    public final List<Packet> packets = new ArrayList<>();
    public final List<String> messages = new ArrayList<>();

    public NetServerHandler(EntityPlayer player) { this.player = player; }

    /** Moves the player. */
    public void a(double x, double y, double z, float yaw, float pitch) {
        player.setPosition(x, y, z);
        player.yaw = yaw;
        player.pitch = pitch;
    }

    public void sendPacket(Packet packet) { packets.add(packet); }
}
