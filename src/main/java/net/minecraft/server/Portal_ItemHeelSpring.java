/* The heel spring, half of a knee replacement. */
package net.minecraft.server;

public class Portal_ItemHeelSpring extends Item {

    public Portal_ItemHeelSpring(int id) {
        super(id);
    }
}
