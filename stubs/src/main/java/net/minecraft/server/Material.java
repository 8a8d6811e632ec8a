/* Stand-in for the game's block materials, not the real one. */
package net.minecraft.server;

/**
 * Only solidity is kept here; the game's materials also track burning and replacing.
 */
public class Material {
    public static final Material AIR = new Material(false);
    public static final Material STONE = new Material(true);
    public static final Material WOOD = new Material(true);
    public static final Material GLASS = new Material(true);
    public static final Material WATER = new Material(false);
    public static final Material LAVA = new Material(false);
    public static final Material PLANT = new Material(false);

    public final boolean solid;

    public Material(boolean solid) { this.solid = solid; }
}
