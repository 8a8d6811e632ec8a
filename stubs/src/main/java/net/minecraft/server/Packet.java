/* Stand-in for the host's network packet, not the real one. */
package net.minecraft.server;

public abstract class Packet {
}
