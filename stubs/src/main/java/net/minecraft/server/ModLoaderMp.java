/* Stand-in for the multiplayer mod loader, not the real one: loads mods, keeps entity trackers, delivers mod packets. */
package net.minecraft.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ModLoaderMp {
    public static final List<BaseModMp> mods = new ArrayList<>();
    public static final Map<Class<?>, int[]> trackers = new HashMap<>();

    /** Constructs a mod once, gives it an id and registers it. */
    public static BaseModMp load(Class<? extends BaseModMp> modClass) throws ReflectiveOperationException {
        BaseModMp mod = modClass.getConstructor().newInstance();
        mod.id = modClass.getName().hashCode();
        mods.add(mod);
        return mod;
    }

    public static void RegisterEntityTrackerEntry(Class<? extends Entity> entityClass, int id) { trackers.computeIfAbsent(entityClass, c -> new int[3])[0] = id; }

    public static void RegisterEntityTracker(Class<? extends Entity> entityClass, int range, int updateFrequency) {
        int[] t = trackers.computeIfAbsent(entityClass, c -> new int[3]);
        t[1] = range;
        t[2] = updateFrequency;
    }

    public static void SendPacketTo(BaseModMp mod, EntityPlayer player, Packet230ModLoader packet) {
        packet.modId = mod.getId();
        player.netServerHandler.sendPacket(packet);
    }

    public static void SendPacketToAll(BaseModMp mod, Packet230ModLoader packet) {
        if (packet == null) { return; }
        for (EntityPlayer player : ModLoader.server.serverConfigurationManager.players) { SendPacketTo(mod, player, packet); }
    }

    /** Hands a packet that a client sent to the mod it names. */
    public static void HandlePacket(Packet230ModLoader packet, EntityPlayer player) {
        for (BaseModMp mod : mods) { if (mod.getId() == packet.modId) { mod.HandlePacket(packet, player); } }
    }

    public static BaseModMp GetModInstance(Class<? extends BaseModMp> modClass) {
        for (BaseModMp mod : mods) { if (modClass.isInstance(mod)) { return mod; } }
        return null;
    }
}
