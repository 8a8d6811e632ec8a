/* The APG entity set down by Portal_ItemAPG. */
package net.minecraft.server;

public class Portal_EntityAPG extends EntityLiving {

    public Portal_EntityAPG(World world) {
        super(world);
    }
}
