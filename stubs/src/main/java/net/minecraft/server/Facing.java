/* Stand-in for the host's side numbering, not the real one: the offset from a block to the one beyond each of its sides. */
package net.minecraft.server;

public final class Facing {
    /** Sides 0 to 5: below, above, north (-z), south (+z), west (-x), east (+x). */
    public static final int[][] OFFSETS = { { 0, -1, 0 }, { 0, 1, 0 }, { 0, 0, -1 }, { 0, 0, 1 }, { -1, 0, 0 }, { 1, 0, 0 } };
}
