/*
 * The aerial faith plate item. Used on a block's side, it places the two PortalAFP blocks of one
 * plate: one against that side and its partner, the next block the player faces on a floor or
 * ceiling, or the block above (player looking up) or below on a wall. Each tile is set up with the
 * other's coordinates; the rotation 1 to 4 (east, south, west, north) is the way the player faces.
 */
package net.minecraft.server;

public class Portal_ItemAFP extends Item {

    public Portal_ItemAFP(int id) {
        super(id);
    }

    @Override
    public boolean interactWith(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side) {
        int facing = (int) Math.floor(player.yaw * 4F / 360F + 0.5D) & 3;
        int rotation = (facing + 1) % 4 + 1;
        boolean up = player.pitch < 0F;
        int[] o = Facing.OFFSETS[side];
        int[][] ahead = { { 1, 0, 0 }, { 0, 0, 1 }, { -1, 0, 0 }, { 0, 0, -1 } };
        int[] d = side < 2 ? ahead[rotation - 1] : new int[] { 0, up ? 1 : -1, 0 };
        int ax = x + o[0], ay = y + o[1], az = z + o[2];
        int bx = ax + d[0], by = ay + d[1], bz = az + d[2];

        if (stack.count == 0 || world.getTypeId(ax, ay, az) != 0 || world.getTypeId(bx, by, bz) != 0) { return false; }

        world.setTypeId(ax, ay, az, mod_PortalGun.PortalAFP.id);
        world.setTypeId(bx, by, bz, mod_PortalGun.PortalAFP.id);
        ((Portal_TileEntityAFP) world.getTileEntity(ax, ay, az)).setupType(bx, by, bz, side, by < ay, up, rotation);
        ((Portal_TileEntityAFP) world.getTileEntity(bx, by, bz)).setupType(ax, ay, az, side, by > ay, up, rotation);
        stack.count--;
        return true;
    }
}
