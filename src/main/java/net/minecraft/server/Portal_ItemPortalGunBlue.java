/*
 * The blue portal gun. Its data value selects whose portals it shoots and closes: 0 and 1 "def" (1 is
 * half a gun), 2 "coopA", 3 "coopB", 4 the player's own name.
 */
package net.minecraft.server;

public class Portal_ItemPortalGunBlue extends Item {

    public Portal_ItemPortalGunBlue(int id) {
        super(id);
    }

    public static String getOwner(ItemStack gun, EntityHuman player) {
        switch (gun.getData()) {
            case 2: return "coopA";
            case 3: return "coopB";
            case 4: return player instanceof EntityPlayer ? ((EntityPlayer) player).name : "def";
            default: return "def";
        }
    }
}
