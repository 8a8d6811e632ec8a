/* The radio item: sets down a Portal_EntityRadio. */
package net.minecraft.server;

public class Portal_ItemRadio extends Portal_ItemTurret {

    public Portal_ItemRadio(int id) {
        super(id);
    }

    @Override
    protected Entity newEntity(World world) {
        return new Portal_EntityRadio(world);
    }
}
