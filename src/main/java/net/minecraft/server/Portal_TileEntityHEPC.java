/*
 * Tile entity that remembers one origin position. It saves that position to NBT as three ints
 * and packs it, followed by its own coordinates, into a ModLoaderMp packet of type 3.
 */
package net.minecraft.server;

public class Portal_TileEntityHEPC extends TileEntity {

    public int hepOriginX = 0;
    public int hepOriginY = 0;
    public int hepOriginZ = 0;

    public String getInvName() {
        return "High Energy Pellet Catcher";
    }

    @Override
    public Packet l() {
        // Six ints: the origin coordinates, then this block's own coordinates.
        int[] data = new int[] { this.hepOriginX, this.hepOriginY, this.hepOriginZ, this.x, this.y, this.z};
        Packet230ModLoader packet = new Packet230ModLoader();

        packet.k = true;
        packet.modId = mod_PortalGun.getInstance().getId();
        packet.packetType = 3;
        packet.dataInt = data;
        return packet;
    }

    @Override
    public void b(NBTTagCompound nbttagcompound) {
        super.b(nbttagcompound);
        nbttagcompound.a("hepOriginX", this.hepOriginX);
        nbttagcompound.a("hepOriginY", this.hepOriginY);
        nbttagcompound.a("hepOriginZ", this.hepOriginZ);
    }

    @Override
    public void a(NBTTagCompound nbttagcompound) {
        super.a(nbttagcompound);
        this.hepOriginX = nbttagcompound.e("hepOriginX");
        this.hepOriginY = nbttagcompound.e("hepOriginY");
        this.hepOriginZ = nbttagcompound.e("hepOriginZ");
    }
}
