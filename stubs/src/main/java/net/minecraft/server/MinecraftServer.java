/*
 * Stand-in for the game server, not the real one: one world in a folder given on the command line,
 * the mods that ModLoaderMp loads, a tick loop, and a console whose lines go to the mods' commands.
 */
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public class MinecraftServer implements ICommandListener {
    public final List<WorldServer> worlds = new ArrayList<>();
    public final ServerConfigurationManager serverConfigurationManager = new ServerConfigurationManager();
    public boolean allowFlight = false;
    private volatile boolean running = true;

    public MinecraftServer(File worldDir) {
        worldDir.mkdirs();
        worlds.add(new WorldServer(worldDir, 0));
        ModLoader.server = this;
    }

    public WorldServer getWorldServer(int dimension) {
        for (WorldServer world : worlds) { if (world.worldProvider.dimension == dimension) { return world; } }
        return worlds.get(0);
    }

    public void sendMessage(String message) { System.out.println("[INFO] " + message); }

    public static boolean isRunning(MinecraftServer server) { return server.running; }

    public void tick() {
        for (WorldServer world : worlds) { world.tick(); }
        for (BaseModMp mod : new ArrayList<>(ModLoader.tickHooks)) { mod.OnTickInGame(this); }
    }

    /** Joins a player: the host adds it to the world and the player list, then calls the mods' login hook. */
    public EntityPlayer join(String name, boolean op) {
        EntityPlayer player = new EntityPlayer(getWorldServer(0), name);
        if (op) { serverConfigurationManager.ops.add(name); }
        serverConfigurationManager.players.add(player);
        player.world.addEntity(player);
        for (BaseModMp mod : ModLoaderMp.mods) { mod.HandleLogin(player); }
        return player;
    }

    /** A console line: `help` lists the mods' commands, `stop` ends the server, anything else goes to the mods as an op. */
    public void command(String line, ICommandListener sender) {
        if (line.equals("stop")) { running = false; return; }
        if (line.equals("help")) {
            sender.sendMessage("   stop                      stops the server.");
            for (BaseModMp mod : ModLoaderMp.mods) { mod.GetCommandInfo(sender); }
            return;
        }
        Logger log = Logger.getAnonymousLogger();
        log.setUseParentHandlers(false);
        log.setLevel(Level.ALL);
        log.addHandler(new Handler() {
            public void publish(LogRecord record) { sender.sendMessage(record.getMessage()); }
            public void flush() {}
            public void close() {}
        });
        boolean handled = false;
        for (BaseModMp mod : ModLoaderMp.mods) { handled |= mod.HandleCommand(line, "CONSOLE", log, true); }
        if (!handled) { sender.sendMessage("Unknown console command. Type \"help\" for help."); }
    }

    public static void main(String[] args) throws Exception {
        MinecraftServer server = new MinecraftServer(new File(args.length > 0 ? args[0] : "world"));
        server.sendMessage("Loading mod_PortalGun");
        ModLoaderMp.load(Class.forName("net.minecraft.server.mod_PortalGun").asSubclass(BaseModMp.class));
        Thread ticks = new Thread(() -> {
            while (isRunning(server)) {
                synchronized (server) { server.tick(); }
                try { Thread.sleep(50); } catch (InterruptedException e) { return; }
            }
        });
        ticks.start();
        server.sendMessage("Done. Type \"help\" for help.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while (isRunning(server) && (line = in.readLine()) != null) {
            synchronized (server) { server.command(line.trim(), server); }
        }
        server.running = false;
        ticks.join();
        server.sendMessage("Stopping server");
    }
}
