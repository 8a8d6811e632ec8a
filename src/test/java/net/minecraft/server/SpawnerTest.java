/*
 * Checks portal spawners: two placed side by side pair up, and power turns them into two linked
 * portals. A right-click on a spawned portal switches the colour used on the next power cycle, and
 * a lone spawner makes a single portal. The tests share one floor and server.
 */
package net.minecraft.server;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

public class SpawnerTest {

    @BeforeClass
    public static void start() throws Exception {
        Host.start(null, null);
        Host.fill(-4, 63, -4, 4, 63, 4, Block.STONE);
    }

    /**
     * Uses the item on the floor's top face, so the spawner tile is read at y=64.
     */
    private static Portal_TileEntityPortalSpawner place(EntityPlayer player, int x, int z) {
        ItemStack stack = new ItemStack(mod_PortalGun.PortalSpawner, 1);
        assertTrue(Item.byId[stack.id].interactWith(stack, player, Host.world, x, 63, z, 1));
        return (Portal_TileEntityPortalSpawner) Host.world.getTileEntity(x, 64, z);
    }

    private static Portal_TileEntityPortal portal(int x, int y, int z) {
        return (Portal_TileEntityPortal) Host.world.getTileEntity(x, y, z);
    }

    @Test
    public void pairedSpawnersSpawnLinkedPortalsAndSwitchColour() throws Exception {
        EntityPlayer player = Host.player("builder", false);
        Portal_TileEntityPortalSpawner first = place(player, 0, 0);
        Portal_TileEntityPortalSpawner second = place(player, 1, 0);
        assertTrue(first.hasPair && second.hasPair);
        // Placing the second next to the first pairs them. The first becomes superior and its
        // pairX is 1.
        assertTrue(first.superior && !second.superior);
        assertEquals(1, first.pairX);
        NBTTagCompound tag = new NBTTagCompound();
        first.b(tag);
        Portal_TileEntityPortalSpawner loaded = (Portal_TileEntityPortalSpawner) TileEntity.load(tag);
        // The packet ints from l() must match after an NBT save and load.
        assertArrayEquals(((Packet230ModLoader) first.l()).dataInt, ((Packet230ModLoader) loaded.l()).dataInt);

        // Power on the floor block at -1,63,0 replaces both spawners with portals owned by "def",
        // both colour 1 and marked dual.
        Host.world.setPower(-1, 63, 0, true);
        Portal_TileEntityPortal a = portal(0, 64, 0), b = portal(1, 64, 0);
        assertEquals("def", a.owner);
        assertEquals(1, a.colour);
        assertEquals(1, b.colour);
        assertTrue(a.isDual && b.isDual);

        // The click reports the switch to orange, and after power goes off, five ticks pass and
        // power returns, both portals come back as colour 2.
        assertTrue(Block.byId[mod_PortalGun.PortalMod.id].interact(Host.world, 0, 64, 0, player));
        assertEquals("Portal spawner colour: orange", player.netServerHandler.messages.get(0));
        Host.world.setPower(-1, 63, 0, false);
        Host.ticks(5);
        Host.world.setPower(-1, 63, 0, true);
        assertEquals(2, portal(0, 64, 0).colour);
        assertEquals(2, portal(1, 64, 0).colour);
    }

    @Test
    public void loneSpawnerSpawnsOnePortal() {
        EntityPlayer player = Host.player("loner", false);
        place(player, -3, -3);
        // Only the spawner's own spot becomes a portal, not dual, and the neighbour at x=-2 stays
        // air.
        Host.world.setPower(-4, 63, -3, true);
        assertEquals(mod_PortalGun.PortalMod.id, Host.world.getTypeId(-3, 64, -3));
        assertEquals(0, Host.world.getTypeId(-2, 64, -3));
        assertFalse(portal(-3, 64, -3).isDual);
    }

    @Test
    public void loneWallSpawnerLeavesTheOriginAlone() {
        // Stone at 0,0,0 shows afterwards that powering a lone spawner touches no block there.
        Host.fill(0, 0, 0, 0, 0, 0, Block.STONE);
        Host.fill(3, 64, 3, 3, 64, 3, Block.STONE);
        ItemStack stack = new ItemStack(mod_PortalGun.PortalSpawner, 1);
        // Used on side 4, the -x face of the stone at 3,64,3, so the spawner stands at 2,64,3 with
        // the power block at 4,64,3 on the wall's far side.
        assertTrue(Item.byId[stack.id].interactWith(stack, Host.player("hanger", false), Host.world, 3, 64, 3, 4));
        Host.world.setPower(4, 64, 3, true);
        assertEquals(Block.STONE.id, Host.world.getTypeId(0, 0, 0));
        assertEquals(mod_PortalGun.PortalMod.id, Host.world.getTypeId(2, 64, 3));
    }
}
