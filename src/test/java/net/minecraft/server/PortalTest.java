/*
 * Shoots the portal gun through packets (3 to shoot, 2 to swap colour, 0 to set colours, 4 to
 * close) and checks the portal blocks and tile entities that result. Each shooter gets a blue gun
 * in slot 0, and its data decides the owner name seen on portals: 4 gives the player's name, 0
 * gives "def". The tests share one server, so walls and settings from one test stay for the other.
 */
package net.minecraft.server;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

public class PortalTest {

    @BeforeClass
    public static void start() throws Exception {
        Host.start(null, null);
    }

    private static EntityPlayer shooter(String name, int gunData, float yaw) {
        EntityPlayer player = Host.player(name, false);
        player.inventory.items[0] = new ItemStack(mod_PortalGun.PortalGunBlue, 1, gunData);
        player.yaw = yaw;
        return player;
    }

    /**
     * Returns null rather than failing a cast, so a missing portal can be asserted.
     */
    private static Portal_TileEntityPortal portal(int x, int y, int z) {
        TileEntity tile = Host.world.getTileEntity(x, y, z);
        return tile instanceof Portal_TileEntityPortal ? (Portal_TileEntityPortal) tile : null;
    }

    @Test
    public void shotsOpenRecolourPairAndClosePortals() {
        // A list holding only 0 leaves stone able to take portals.
        mod_PortalGun.unportalbleID = new int[] { 0 };
        // The player stands at 0.5,64,0.5 with yaw 0 and faces +z, so the shot hits this wall at
        // z=5 and the portal appears in front of it at 0,65,4 with data 2.
        Host.fill(-2, 63, 5, 2, 67, 5, Block.STONE);
        EntityPlayer player = shooter("chell", 4, 0F);
        Host.send(player, 3);
        Host.ticks(5);
        Portal_TileEntityPortal blue = portal(0, 65, 4);
        assertEquals(mod_PortalGun.PortalMod.id, Host.world.getTypeId(0, 65, 4));
        assertEquals(2, Host.world.getData(0, 65, 4));
        assertEquals("chell", blue.owner);
        assertEquals(1, blue.colour);
        Host.mod.HandleLogin(player);
        int[] status = Host.last(player, 6).dataInt;
        // Status ints 24 to 27 carry the blue portal's flag and position: 1, then 0,65,4.
        assertArrayEquals(new int[] { 1, 0, 65, 4 }, new int[] { status[24], status[25], status[26], status[27] });

        // The first colour goes to blue: the open portal takes it at once, and a type 1 packet
        // carries it at index 4.
        Host.send(player, 0, 0x111111, 0x222222);
        assertEquals(0x111111, blue.cHex);
        assertEquals(0x111111, Host.last(player, 1).dataInt[4]);

        Host.send(player, 2);
        player.setPosition(1.5D, 64D, 0.5D);
        // After the colour swap, a shot from x=1.5 opens an orange portal at 1,65,4 in the second
        // colour. Each portal's pairCoordX then points at the other.
        Host.send(player, 3);
        Host.ticks(5);
        Portal_TileEntityPortal orange = portal(1, 65, 4);
        assertEquals(2, orange.colour);
        assertEquals(0x222222, orange.cHex);
        assertTrue(blue.pairSpawned && orange.pairSpawned);
        assertEquals(1, blue.pairCoordX);
        assertEquals(0, orange.pairCoordX);

        // Closing removes both blocks and clears the owner's 1S and 2S flags.
        Host.send(player, 4);
        assertEquals(0, Host.world.getTypeId(0, 65, 4));
        assertEquals(0, Host.world.getTypeId(1, 65, 4));
        assertFalse(mod_PortalGun.getMapBool("chell1S") || mod_PortalGun.getMapBool("chell2S"));
    }

    @Test
    public void glassAndUnportalbleBlocksTakeNoPortal() {
        // A glass wall at z=-3 stands before a stone wall at z=-6, and yaw 180 faces -z.
        Host.fill(-2, 63, -3, 2, 67, -3, Block.GLASS);
        Host.fill(-2, 63, -6, 2, 67, -6, Block.STONE);
        EntityPlayer player = shooter("wheatley", 0, 180F);
        mod_PortalGun.throughGlass = 0;
        Host.send(player, 3);
        Host.ticks(5);
        // With throughGlass 0 the glass stops the shot, so no blue flag is set for "def".
        assertFalse(mod_PortalGun.getMapBool("def1S"));

        mod_PortalGun.throughGlass = 1;
        Host.send(player, 3);
        Host.ticks(5);
        // With throughGlass 1 the shot passes the glass and opens at z=-5 in front of the stone.
        assertEquals("def", portal(0, 65, -5).owner);
        player.setPosition(1.5D, 64D, 0.5D);
        Host.send(player, 3);
        Host.ticks(5);
        assertNotNull(portal(1, 65, -5));
        // A second shot of the same colour from x=1.5 moves the portal: the old block at x=0 is
        // cleared.
        assertEquals(0, Host.world.getTypeId(0, 65, -5));

        Host.send(player, 4);
        // Mode 1 with stone listed refuses the shot, so no portal appears after the close.
        mod_PortalGun.unportalbleMode = 1;
        mod_PortalGun.unportalbleID = new int[] { Block.STONE.id };
        Host.send(player, 3);
        Host.ticks(5);
        assertEquals(0, Host.world.getTypeId(1, 65, -5));
    }
}
