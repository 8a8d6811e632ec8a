/* The APG item: sets down a Portal_EntityAPG. */
package net.minecraft.server;

public class Portal_ItemAPG extends Portal_ItemTurret {

    public Portal_ItemAPG(int id) {
        super(id);
    }

    @Override
    protected Entity newEntity(World world) {
        return new Portal_EntityAPG(world);
    }
}
