/* The checkpoint block, where a player who asks for it (packet 6) is moved. */
package net.minecraft.server;

public class Portal_BlockCheckpoint extends Block {

    public Portal_BlockCheckpoint(int id, int texture) {
        super(id, texture, Material.PLANT);
    }
}
