/* The emancipation grid (fizzler), a field that entities pass through. */
package net.minecraft.server;

public class Portal_BlockGrid extends Block {

    public Portal_BlockGrid(int id, int texture) {
        super(id, texture, Material.PLANT);
    }
}
