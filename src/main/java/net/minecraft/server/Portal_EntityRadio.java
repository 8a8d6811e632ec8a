/* The radio entity set down by Portal_ItemRadio. */
package net.minecraft.server;

public class Portal_EntityRadio extends Entity {

    public Portal_EntityRadio(World world) {
        super(world);
        width = length = 0.5F;
    }
}
