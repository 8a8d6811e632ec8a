/* The item form of the cube block; its data is the cube's kind, 0 weighted and 1 companion. */
package net.minecraft.server;

public class Portal_ItemCube extends ItemBlock {

    public Portal_ItemCube(int id) {
        super(id);
    }
}
