/* Stand-in for the game's connected player, not the real one. */
package net.minecraft.server;

public class EntityPlayer extends EntityHuman implements ICommandListener {
    public final String name;
    public int dimension;
    public final NetServerHandler netServerHandler = new NetServerHandler(this);
    public final FoodMetaData foodData = new FoodMetaData();

    public EntityPlayer(World world, String name) {
        super(world);
        this.name = name;
    }

    /** Kills the player, as a forced death does. */
    public void c(int cause) {
        health = 0;
        die();
    }

    public void sendMessage(String message) { netServerHandler.messages.add(message); }
}
