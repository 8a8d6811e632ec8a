/* The orange portal gun; data values as for the blue one. */
package net.minecraft.server;

public class Portal_ItemPortalGunOrange extends Portal_ItemPortalGunBlue {

    public Portal_ItemPortalGunOrange(int id) {
        super(id);
    }
}
