/* Stand-in for the mod loader's multiplayer mod base class, not the real host: the hooks the host calls. */
package net.minecraft.server;

import java.util.logging.Logger;

public abstract class BaseModMp {
    int id;

    public final int getId() { return id; }
    public void HandleLogin(EntityPlayer player) {}
    public void HandlePacket(Packet230ModLoader packet, EntityPlayer player) {}
    public void GetCommandInfo(ICommandListener sender) {}
    public boolean HandleCommand(String command, String playername, Logger log, boolean isOp) { return false; }
    public void OnTickInGame(MinecraftServer server) {}
    public void TakenFromCrafting(EntityHuman player, ItemStack stack) {}
    public void TakenFromFurnace(EntityHuman player, ItemStack stack) {}
    public void OnItemPickup(EntityHuman player, ItemStack stack) {}
    public String Version() { return ""; }
}
