/* The fizzler bucket: used on a block's side, it places an emancipation grid block there. */
package net.minecraft.server;

public class Portal_ItemGrid extends ItemBlock {

    public Portal_ItemGrid(int id) {
        super(id, mod_PortalGun.PortalGrid.id);
    }
}
