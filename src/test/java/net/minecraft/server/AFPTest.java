/*
 * Tests the AFP plate: the item places a linked pair of plates on a stone floor, right-clicks set
 * their power, the tile entity survives an NBT round trip, and a player standing on a plate gets
 * launched. All tests share one server started once in start(). The mod's static AFPredstone
 * setting carries over between tests, so each test sets it before relying on it.
 */
package net.minecraft.server;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

public class AFPTest {

    @BeforeClass
    public static void start() throws Exception {
        // Passing null for both files deletes any old properties, so the mod starts from its
        // defaults.
        Host.start(null, null);
        // A 9x9 stone floor at y=63, from -4 to 4 on x and z, for plates to stand on at y=64.
        Host.fill(-4, 63, -4, 4, 63, 4, Block.STONE);
    }

    /**
     * The item is used on side 1, the top face of the floor block at y=63, so the tile is read one
     * block up. Yaw is set first because the asserts show facing decides the plate type and launch
     * direction.
     */
    private static Portal_TileEntityAFP plate(EntityPlayer player, int x, int z, float yaw) {
        player.yaw = yaw;
        ItemStack stack = new ItemStack(mod_PortalGun.PortalAFPItem, 1);
        assertTrue(mod_PortalGun.PortalAFPItem.interactWith(stack, player, Host.world, x, 63, z, 1));
        return (Portal_TileEntityAFP) Host.world.getTileEntity(x, 64, z);
    }

    @Test
    public void plateFacingEastLaunchesAPlayerWithItsPower() throws Exception {
        mod_PortalGun.AFPredstone = 0;
        EntityPlayer player = Host.player("jumper", false);
        // Facing yaw 270 gives type 5 and a partner plate at x=1, and each plate's dualCoordX
        // points at the other.
        Portal_TileEntityAFP tile = plate(player, 0, 0, 270F);
        Portal_TileEntityAFP partner = (Portal_TileEntityAFP) Host.world.getTileEntity(1, 64, 0);
        assertEquals(5, tile.type);
        assertEquals(1, tile.dualCoordX);
        assertEquals(0, partner.dualCoordX);

        assertTrue(Block.byId[mod_PortalGun.PortalAFP.id].interact(Host.world, 0, 64, 0, player));
        // A sneaking click on the partner reports both powers, and afterwards partner.power and
        // tile.powerV both read 4.
        player.sneaking = true;
        Block.byId[mod_PortalGun.PortalAFP.id].interact(Host.world, 1, 64, 0, player);
        assertEquals("AFP power: 4", player.netServerHandler.messages.get(0));
        assertEquals("AFP vertical power: 4", player.netServerHandler.messages.get(1));
        assertEquals(4, partner.power);
        assertEquals(4, tile.powerV);

        NBTTagCompound tag = new NBTTagCompound();
        tile.b(tag);
        // Compares the update packets l() of the original and the reloaded tile, so every int the
        // packet carries must survive b() and load().
        assertArrayEquals(((Packet230ModLoader) tile.l()).dataInt, ((Packet230ModLoader) TileEntity.load(tag).l()).dataInt);

        player.setPosition(0.5D, 64D, 0.5D);
        // One tick on the plate gives motX 4 (toward +x) from power 4, motY 2 from vertical power
        // 4, no motZ, and a type 11 packet to the player.
        Host.ticks(1);
        assertEquals(4D, player.motX, 0D);
        assertEquals(0D, player.motZ, 0D);
        assertEquals(2D, player.motY, 0D);
        assertNotNull(Host.last(player, 11));
    }

    @Test
    public void unpoweredPlateLaunchesNothingWhenRedstoneIsRequired() {
        EntityPlayer player = Host.player("waiter", false);
        // Placed at yaw 0 before AFPredstone is turned on. This plate was never clicked, and it
        // launches at 3 along +z once powered.
        plate(player, -3, -3, 0F);
        mod_PortalGun.AFPredstone = 1;
        player.setPosition(-2.5D, 64D, -2.5D);
        Host.ticks(1);
        assertEquals(0D, player.motZ, 0D);
        // Power goes to the block under the floor stone, at y=62, so the first tick launches
        // nothing and only the second does.
        Host.world.setPower(-3, 62, -3, true);
        Host.ticks(1);
        assertEquals(3D, player.motZ, 0D);
    }

    @Test
    public void wallPlateIsPoweredThroughItsWall() {
        mod_PortalGun.AFPredstone = 1;
        // A two-high stone wall at x=-4, z=3 for a plate to hang on.
        Host.fill(-4, 64, 3, -4, 65, 3, Block.STONE);
        EntityPlayer player = Host.player("climber", false);
        player.yaw = 90F;
        player.pitch = -10F;
        // Used on side 5, the +x face of the wall block, with pitch -10, this gives a type 11 tile
        // at x=-3.
        assertTrue(mod_PortalGun.PortalAFPItem.interactWith(new ItemStack(mod_PortalGun.PortalAFPItem, 1), player, Host.world, -4, 64, 3, 5));
        assertEquals(11, ((Portal_TileEntityAFP) Host.world.getTileEntity(-3, 64, 3)).type);
        // Powering the block behind the wall, at x=-5, is enough to launch the player at 3 along
        // +x after two ticks.
        Host.world.setPower(-5, 64, 3, true);
        player.setPosition(-2.7D, 64D, 3.5D);
        Host.ticks(2);
        assertEquals(3D, player.motX, 0D);
    }
}
