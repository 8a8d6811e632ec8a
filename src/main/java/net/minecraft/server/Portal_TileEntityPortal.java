/*
 * Tile entity of a portal block: who owns it, its colour and colour hex, the side and rotation it was
 * placed with, the other half of a two-block portal (dual) and the portal of the other colour it
 * leads to (pair). The half that is placed last, or a portal on its own, is recorded in
 * mod_PortalGun.portalInfo under owner + colour + "S", "X", "Y" and "Z".
 */
package net.minecraft.server;

public class Portal_TileEntityPortal extends TileEntity {

    public String owner = "def";
    /** 1 = blue, 2 = orange. */
    public int colour = 1;
    public int cHex;
    public int side;
    public int rotation;
    /** True for the two halves of a portal laid on a floor or ceiling. */
    public boolean flat;
    /** True for the half placed first, whose other half comes next and links through findPair. */
    public boolean firstHalf;
    public boolean isDual;
    public int dualCoordX;
    public int dualCoordY;
    public int dualCoordZ;
    public boolean pairSpawned;
    public int pairCoordX;
    public int pairCoordY;
    public int pairCoordZ;
    /** The spawner this portal was spawned by, or null. */
    public Portal_TileEntityPortalSpawner teSpawner;

    public void setupType(int colour, int side, int rotation, boolean flat, boolean firstHalf, Portal_TileEntityPortalSpawner spawner, String owner) {
        this.colour = colour;
        this.side = side;
        this.rotation = rotation;
        this.flat = flat;
        this.firstHalf = firstHalf;
        this.teSpawner = spawner;
        this.owner = owner;
        this.cHex = mod_PortalGun.getMapInt(owner + colour + "C");

        if (!firstHalf) {
            mod_PortalGun.portalInfo.put(owner + colour + "S", true);
            mod_PortalGun.portalInfo.put(owner + colour + "X", x);
            mod_PortalGun.portalInfo.put(owner + colour + "Y", y);
            mod_PortalGun.portalInfo.put(owner + colour + "Z", z);
        }

        world.notify(x, y, z);
    }

    /**
     * Links this portal with a waiting first half of the same owner and colour beside it, and with
     * the recorded portal of the other colour of the same owner.
     */
    public void findPair(World world) {
        for (int[] o : Facing.OFFSETS) {
            TileEntity tile = world.getTileEntity(x + o[0], y + o[1], z + o[2]);

            if (!firstHalf && tile instanceof Portal_TileEntityPortal) {
                Portal_TileEntityPortal half = (Portal_TileEntityPortal) tile;

                if (half.firstHalf && !half.isDual && half.colour == colour && half.owner.equals(owner)) {
                    isDual = half.isDual = true;
                    dualCoordX = half.x;
                    dualCoordY = half.y;
                    dualCoordZ = half.z;
                    half.dualCoordX = x;
                    half.dualCoordY = y;
                    half.dualCoordZ = z;
                    world.notify(half.x, half.y, half.z);
                    break;
                }
            }
        }

        String other = owner + (3 - colour);

        if (mod_PortalGun.getMapBool(other + "S")) {
            TileEntity tile = world.getTileEntity(mod_PortalGun.getMapInt(other + "X"), mod_PortalGun.getMapInt(other + "Y"), mod_PortalGun.getMapInt(other + "Z"));

            if (tile instanceof Portal_TileEntityPortal && ((Portal_TileEntityPortal) tile).owner.equals(owner) && ((Portal_TileEntityPortal) tile).colour != colour) {
                Portal_TileEntityPortal pair = (Portal_TileEntityPortal) tile;

                pairSpawned = pair.pairSpawned = true;
                pairCoordX = pair.x;
                pairCoordY = pair.y;
                pairCoordZ = pair.z;
                pair.pairCoordX = x;
                pair.pairCoordY = y;
                pair.pairCoordZ = z;
                world.notify(pair.x, pair.y, pair.z);
            }
        }

        world.notify(x, y, z);
    }

    /** Packet type 1: position, colour, cHex, side, rotation, the flags, dual and pair coordinates; the owner as a string. */
    @Override
    public Packet l() {
        Packet230ModLoader packet = new Packet230ModLoader();

        packet.k = true;
        packet.modId = mod_PortalGun.getInstance().getId();
        packet.packetType = 1;
        packet.dataInt = new int[] { x, y, z, colour, cHex, side, rotation, flat ? 1 : 0, firstHalf ? 1 : 0, isDual ? 1 : 0, dualCoordX, dualCoordY, dualCoordZ, pairSpawned ? 1 : 0, pairCoordX, pairCoordY, pairCoordZ };
        packet.dataString = new String[] { owner };
        return packet;
    }

    @Override
    public void b(NBTTagCompound tag) {
        super.b(tag);
        tag.setString("owner", owner);
        tag.a("colour", colour);
        tag.a("cHex", cHex);
        tag.a("side", side);
        tag.a("rotation", rotation);
        tag.a("flat", (byte) (flat ? 1 : 0));
        tag.a("firstHalf", (byte) (firstHalf ? 1 : 0));
        tag.a("isDual", (byte) (isDual ? 1 : 0));
        tag.a("dualCoordX", dualCoordX);
        tag.a("dualCoordY", dualCoordY);
        tag.a("dualCoordZ", dualCoordZ);
        tag.a("pairSpawned", (byte) (pairSpawned ? 1 : 0));
        tag.a("pairCoordX", pairCoordX);
        tag.a("pairCoordY", pairCoordY);
        tag.a("pairCoordZ", pairCoordZ);
    }

    @Override
    public void a(NBTTagCompound tag) {
        super.a(tag);
        owner = tag.getString("owner");
        colour = tag.e("colour");
        cHex = tag.e("cHex");
        side = tag.e("side");
        rotation = tag.e("rotation");
        flat = tag.c("flat") == 1;
        firstHalf = tag.c("firstHalf") == 1;
        isDual = tag.c("isDual") == 1;
        dualCoordX = tag.e("dualCoordX");
        dualCoordY = tag.e("dualCoordY");
        dualCoordZ = tag.e("dualCoordZ");
        pairSpawned = tag.c("pairSpawned") == 1;
        pairCoordX = tag.e("pairCoordX");
        pairCoordY = tag.e("pairCoordY");
        pairCoordZ = tag.e("pairCoordZ");
    }
}
