/* Stand-in for the host's command sender, not the real one. */
package net.minecraft.server;

public interface ICommandListener {
    void sendMessage(String message);
}
