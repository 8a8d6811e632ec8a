/*
 * Covers the mod's other placeable things on one shared 17x17 stone floor: the falling companion
 * cube, the HEPT launcher and HEPC catcher, the turret, the sign, the grid and the radio and APG
 * entities. Each test places items through use(), sets redstone power and then ticks the server.
 */
package net.minecraft.server;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

public class OtherTest {

    @BeforeClass
    public static void start() throws Exception {
        Host.start(null, null);
        Host.fill(-8, 63, -8, 8, 63, 8, Block.STONE);
    }

    /**
     * Dispatches through Item.byId so that any stack is used the way a click on a block side would
     * be. Side 1 is the top face and side 5 the +x face.
     */
    private static boolean use(EntityPlayer player, ItemStack stack, int x, int y, int z, int side) {
        return Item.byId[stack.id].interactWith(stack, player, Host.world, x, y, z, side);
    }

    @Test
    public void companionCubeFallsAndLandsAsItsKind() {
        EntityPlayer player = Host.player("placer", false);
        Host.world.setTypeId(5, 70, 5, Block.STONE.id);
        // Used on the +x face of a stone block at y=70 with data 1. The spot at x=6 stays empty
        // because the cube falls instead of being set. Forty ticks later it has landed on the
        // floor at y=64 and still has data 1.
        assertTrue(use(player, new ItemStack(mod_PortalGun.PortalCube, 1, 1), 5, 70, 5, 5));
        assertEquals(0, Host.world.getTypeId(6, 70, 5));
        Host.ticks(40);
        assertEquals(mod_PortalGun.PortalCube.id, Host.world.getTypeId(6, 64, 5));
        assertEquals(1, Host.world.getData(6, 64, 5));
    }

    @Test
    public void launchedPelletIsCaughtAndKillsWhatItHits() throws Exception {
        EntityPlayer player = Host.player("tester", false);
        // The launcher goes against the +x face of the block at x=-6, and power at -5,65,0 fires
        // it.
        assertTrue(use(player, new ItemStack(mod_PortalGun.PortalHEPT, 1), -6, 64, 0, 5));
        Host.world.setTypeId(-1, 64, 0, mod_PortalGun.PortalHEPC.id);
        Host.world.setPower(-5, 65, 0, true);
        Host.ticks(12);
        // Twelve ticks later the catcher at x=-1 shows data 1 and stores the launcher's x of -5.
        // The type 3 packet lists the origin -5,64,0 and then the catcher -1,64,0.
        assertEquals(1, Host.world.getData(-1, 64, 0));
        Portal_TileEntityHEPC catcher = (Portal_TileEntityHEPC) Host.world.getTileEntity(-1, 64, 0);
        assertEquals(-5, catcher.hepOriginX);
        assertArrayEquals(new int[] { -5, 64, 0, -1, 64, 0 }, Host.last(player, 3).dataInt);
        NBTTagCompound tag = new NBTTagCompound();
        catcher.b(tag);
        assertEquals(-5, ((Portal_TileEntityHEPC) TileEntity.load(tag)).hepOriginX);

        Portal_EntityTurret turret = new Portal_EntityTurret(Host.world);
        turret.setPosition(-2.5D, 64D, 0.5D);
        Host.world.addEntity(turret);
        // Power is switched off and on again so the launcher gets a new signal, and the pellet now
        // meets the turret standing between launcher and catcher.
        Host.world.setPower(-5, 65, 0, false);
        Host.world.setPower(-5, 65, 0, true);
        Host.ticks(12);
        assertTrue(turret.dead);
    }

    @Test
    public void turretShootsANearbyPlayer() {
        EntityPlayer target = Host.player("target", false);
        target.setPosition(2.5D, 64D, -5.5D);
        // The turret is placed on the floor near the player. After 30 ticks the player's health
        // reads 19.
        assertTrue(use(target, new ItemStack(mod_PortalGun.PortalTurret, 1), 0, 63, -5, 1));
        Host.ticks(30);
        assertEquals(19, target.health);
    }

    @Test
    public void signGridRadioAndApgArePlaced() {
        EntityPlayer player = Host.player("decorator", false);
        assertTrue(use(player, new ItemStack(mod_PortalGun.PortalSign, 1), 7, 63, 7, 1));
        // Power set on the block above the sign changes its data to 1.
        Host.world.setPower(7, 65, 7, true);
        assertEquals(1, Host.world.getData(7, 64, 7));
        assertTrue(use(player, new ItemStack(mod_PortalGun.PortalFizzlerItem, 1), 6, 63, 7, 1));
        assertEquals(mod_PortalGun.PortalGrid.id, Host.world.getTypeId(6, 64, 7));
        // The entity count is taken first, so the radio and the APG must be the next two entities
        // added, in that order.
        int before = Host.world.entities.size();
        assertTrue(use(player, new ItemStack(mod_PortalGun.PortalRadio, 1), 5, 63, 7, 1));
        assertTrue(use(player, new ItemStack(mod_PortalGun.PortalAPG, 1), 4, 63, 7, 1));
        assertTrue(Host.world.entities.get(before) instanceof Portal_EntityRadio);
        assertTrue(Host.world.entities.get(before + 1) instanceof Portal_EntityAPG);
    }
}
