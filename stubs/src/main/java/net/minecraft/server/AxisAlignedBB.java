/* Stand-in for the game's box, not the real one: a, b, c are the low x, y, z; d, e, f the high ones. */
package net.minecraft.server;

public class AxisAlignedBB {
    public double a, b, c, d, e, f;

    public AxisAlignedBB(double a, double b, double c, double d, double e, double f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    public boolean intersects(AxisAlignedBB o) { return o.d > a && o.a < d && o.e > b && o.b < e && o.f > c && o.c < f; }
}
