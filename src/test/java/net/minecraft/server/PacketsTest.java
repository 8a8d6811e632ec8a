/*
 * Drives the mod through its hooks. Host.send builds a mod packet of a given type with int data,
 * and Host.last reads the newest reply of a type sent to a player. The tests cover login packets,
 * gun merging and colour swap, respawn at a checkpoint, queries and the kill packet, console
 * commands, per-tick effects, and achievements for crafting, smelting and pickup. Static settings
 * such as gunRespawn, checkpointMode and noHunger stay set for later tests in the same JVM.
 */
package net.minecraft.server;

import static org.junit.Assert.*;

import java.util.Set;
import org.junit.BeforeClass;
import org.junit.Test;

public class PacketsTest {

    @BeforeClass
    public static void start() throws Exception {
        Host.start(null, null);
    }

    @Test
    public void loginSendsSettingsAndPortalStatus() {
        // Joins directly, not through Host.player, because Host.player clears the packets that
        // login has just sent.
        EntityPlayer player = Host.server.join("alice", false);
        Packet230ModLoader settings = Host.last(player, 0);
        // The type 0 settings packet holds 27 ints with gridMode at index 1. Its first string is
        // the unportalble list, "0" by default.
        assertEquals(27, settings.dataInt.length);
        assertEquals(mod_PortalGun.gridMode, settings.dataInt[1]);
        assertEquals("0", settings.dataString[0]);
        Packet230ModLoader status = Host.last(player, 6);
        assertEquals(32, status.dataInt.length);
        assertEquals("alice", status.dataString[0]);
    }

    @Test
    public void halvesMergeAndTheHeldGunSwapsColour() {
        EntityPlayer player = Host.player("merger", false);
        ItemStack[] items = player.inventory.items;
        // Two blue halves with data 1: the merge packet names slots 0 and 5, and nothing changes
        // because the halves are the same colour.
        items[0] = new ItemStack(mod_PortalGun.PortalGunBlue, 1, 1);
        items[5] = new ItemStack(mod_PortalGun.PortalGunBlue, 1, 1);
        Host.send(player, 1, 0, 5);
        assertEquals(1, items[5].getData());
        // A blue half in slot 0 and an orange half in slot 5 merge: slot 0 empties and slot 5
        // becomes a blue gun with data 0.
        items[5] = new ItemStack(mod_PortalGun.PortalGunOrange, 1, 1);
        Host.send(player, 1, 0, 5);
        assertNull(items[0]);
        assertEquals(mod_PortalGun.PortalGunBlue.id, items[5].id);
        assertEquals(0, items[5].getData());

        player.inventory.itemInHandIndex = 5;
        items[5] = new ItemStack(mod_PortalGun.PortalGunBlue, 1, 4);
        // Type 2 swaps the held gun's colour and keeps data 4, but a data 1 blue gun stays blue.
        Host.send(player, 2);
        assertEquals(mod_PortalGun.PortalGunOrange.id, items[5].id);
        assertEquals(4, items[5].getData());
        items[5] = new ItemStack(mod_PortalGun.PortalGunBlue, 1, 1);
        Host.send(player, 2);
        assertEquals(mod_PortalGun.PortalGunBlue.id, items[5].id);
    }

    @Test
    public void respawnGivesGunsAndKneeAndMovesToTheCheckpoint() {
        EntityPlayer player = Host.player("runner", false);
        mod_PortalGun.gunRespawn = 1;
        mod_PortalGun.checkpointMode = 2;
        Host.world.setTypeId(10, 70, 10, mod_PortalGun.PortalCheckpoint.id);
        // The coordinates 10,71,10 hold no checkpoint block, so the player stays at x 0.5 and
        // worldData.c() stays 0.
        Host.send(player, 6, 1, 10, 71, 10, 1, 0, 0, 1);
        assertEquals(0.5D, player.locX, 0D);
        assertEquals(0, Host.world.worldData.c());
        // With the checkpoint's coordinates, slots 0 and 1 get guns with data 0 and 4, slot 2
        // stays empty and the knee item is worn. The player moves to the block's centre one above
        // it, at 10.5,71, and worldData.c() and d() read 10 and 70.
        Host.send(player, 6, 1, 10, 70, 10, 0, 0, 0, 0);
        assertEquals(0, player.inventory.items[0].getData());
        assertEquals(4, player.inventory.items[1].getData());
        assertNull(player.inventory.items[2]);
        assertEquals(mod_PortalGun.KneeReplacement.id, player.inventory.armor[0].id);
        assertEquals(10.5D, player.locX, 0D);
        assertEquals(71D, player.locY, 0D);
        assertEquals(10, Host.world.worldData.c());
        assertEquals(70, Host.world.worldData.d());
    }

    @Test
    public void deathCubeTileAndSmpPackets() {
        EntityPlayer player = Host.player("asker", false);
        Host.world.setTypeId(3, 64, 3, mod_PortalGun.PortalHEPC.id);
        // Asking about a catcher that was never hit returns a type 3 packet with a zero origin and
        // then the catcher's own coordinates.
        Host.send(player, 8, 3, 64, 3);
        assertArrayEquals(new int[] { 0, 0, 0, 3, 64, 3 }, Host.last(player, 3).dataInt);
        Portal_EntityFallingCube cube = new Portal_EntityFallingCube(Host.world, 0, 100, 0, 1);
        Host.world.addEntity(cube);
        // Asking about a falling cube by entity id returns type 8 with that id and the cube's
        // kind, 1.
        Host.send(player, 7, cube.id);
        assertArrayEquals(new int[] { cube.id, 1 }, Host.last(player, 8).dataInt);
        Host.send(player, 9);
        assertTrue(player.stats.containsKey(mod_PortalGun.portal_playedSMP));
        // Type 5 kills the sending player.
        Host.send(player, 5);
        assertTrue(player.dead);
    }

    @Test
    public void commandsShowSetAndRefuse() {
        EntityPlayer op = Host.player("admin", true);
        // An op with no value given is told the current setting.
        Host.server.command("pg hepMode", op);
        assertEquals("hepMode is currently set to " + mod_PortalGun.hepMode, op.netServerHandler.messages.get(0));
        // A non-op call returns false and leaves hepMode unchanged.
        assertFalse(Host.mod.HandleCommand("pg hepMode 7", "guest", Host.log(), false));
        assertNotEquals(7, mod_PortalGun.hepMode);
        Host.server.command("pg hepMode seven", op);
        assertTrue(op.netServerHandler.messages.contains("Value needs to be a number!"));
        assertNotEquals(7, mod_PortalGun.hepMode);
        // Commas with or without spaces are accepted. The settings sent afterwards show the list
        // written back as "1, 2, 3".
        Host.server.command("pg unportalbleID 1, 2,3", op);
        assertArrayEquals(new int[] { 1, 2, 3 }, mod_PortalGun.unportalbleID);
        assertEquals("1, 2, 3", Host.last(op, 0).dataString[0]);
    }

    @Test
    public void tickKeepsKneeWearersSafeAndFoodFull() {
        EntityPlayer player = Host.player("jumper", false);
        player.inventory.armor[0] = new ItemStack(mod_PortalGun.KneeReplacement, 1);
        player.fallDistance = 5F;
        mod_PortalGun.noHunger = 1;
        player.foodData.foodLevel = 4;
        Host.ticks(1);
        // One tick with knee armour sets fallDistance to -250, and noHunger=1 fills food from 4 to
        // 20.
        assertEquals(-250F, player.fallDistance, 0F);
        assertEquals(20, player.foodData.foodLevel);
    }

    @Test
    public void craftingSmeltingAndPickupAwardAchievements() {
        EntityPlayer player = Host.player("maker", false);
        Host.mod.TakenFromCrafting(player, new ItemStack(mod_PortalGun.PortalGunCore, 1));
        Host.mod.TakenFromFurnace(player, new ItemStack(mod_PortalGun.PortalRecord, 1));
        Host.mod.OnItemPickup(player, new ItemStack(mod_PortalGun.PortalCube, 1, 1));
        // Comparing the whole key set proves that each hook gave exactly its one achievement and
        // nothing else.
        assertEquals(Set.of(mod_PortalGun.portal_makeCore, mod_PortalGun.portal_smeltCube, mod_PortalGun.portal_getComp), player.stats.keySet());
    }
}
