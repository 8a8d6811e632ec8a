package net.minecraft.server;

import java.io.File;
import java.nio.file.Files;
import java.util.logging.Level;
import java.util.logging.Logger;

/** Starts the stand-in server with the mod, once for each test class (each runs in its own JVM). */
final class Host {
    static MinecraftServer server;
    static mod_PortalGun mod;
    static WorldServer world;
    static final File WORLD = new File("test-world");

    /** Writes the given properties files (null: none), starts the server, loads the mod and ticks once. */
    static void start(String global, String local) throws Exception {
        File globalFile = new File("mod_PortalGun.properties");
        globalFile.delete();
        new File(WORLD, "mod_PortalGun_world.properties").delete();
        WORLD.mkdirs();
        if (global != null) { Files.writeString(globalFile.toPath(), global); }
        if (local != null) { Files.writeString(new File(WORLD, "mod_PortalGun_world.properties").toPath(), local); }
        server = new MinecraftServer(WORLD);
        world = server.getWorldServer(0);
        mod = (mod_PortalGun) ModLoaderMp.load(mod_PortalGun.class);
        server.tick();
    }

    static EntityPlayer player(String name, boolean op) {
        EntityPlayer player = server.join(name, op);
        player.setPosition(0.5D, 64D, 0.5D);
        player.netServerHandler.packets.clear();
        return player;
    }

    static void send(EntityPlayer player, int type, int... data) {
        Packet230ModLoader packet = new Packet230ModLoader();
        packet.modId = mod.getId();
        packet.packetType = type;
        packet.dataInt = data;
        ModLoaderMp.HandlePacket(packet, player);
    }

    /** The last mod packet of a type that the player was sent. */
    static Packet230ModLoader last(EntityPlayer player, int type) {
        Packet230ModLoader found = null;
        for (Packet p : player.netServerHandler.packets) {
            if (p instanceof Packet230ModLoader && ((Packet230ModLoader) p).packetType == type) { found = (Packet230ModLoader) p; }
        }
        return found;
    }

    static void fill(int x0, int y0, int z0, int x1, int y1, int z1, Block block) {
        for (int x = x0; x <= x1; x++) for (int y = y0; y <= y1; y++) for (int z = z0; z <= z1; z++) { world.setTypeId(x, y, z, block.id); }
    }

    static void ticks(int n) {
        for (int i = 0; i < n; i++) { server.tick(); }
    }

    static Logger log() {
        Logger log = Logger.getAnonymousLogger();
        log.setLevel(Level.ALL);
        return log;
    }
}
