/* Stand-in for the server's player list, not the real one. */
package net.minecraft.server;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ServerConfigurationManager {
    public final List<EntityPlayer> players = new ArrayList<>();
    public final Set<String> ops = new HashSet<>();

    /** Sends a chat message to every op online. */
    public void j(String message) {
        for (EntityPlayer player : players) { if (ops.contains(player.name)) { player.sendMessage(message); } }
    }
}
