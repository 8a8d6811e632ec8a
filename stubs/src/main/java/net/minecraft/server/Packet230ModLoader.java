/* Stand-in for the mod loader's packet, not the real one. */
package net.minecraft.server;

public class Packet230ModLoader extends Packet {
    public boolean k;
    public int modId;
    public int packetType;
    public int[] dataInt = new int[0];
    public float[] dataFloat = new float[0];
    public String[] dataString = new String[0];
}
