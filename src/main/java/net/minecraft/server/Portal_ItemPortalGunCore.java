/* The portal gun core, a crafting part of the guns and the spawner. */
package net.minecraft.server;

public class Portal_ItemPortalGunCore extends Item {

    public Portal_ItemPortalGunCore(int id) {
        super(id);
    }
}
