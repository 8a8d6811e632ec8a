/*
 * Checks start-up with default files: the instance, the tick hook, block, item, entity, tracker
 * and tile entity registrations at their default ids, and writing both properties files. Also
 * checks that a console command changes a setting, notifies only ops, resends settings to every
 * player and saves the world file.
 */
package net.minecraft.server;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import org.junit.BeforeClass;
import org.junit.Test;

public class StartTest {

    @BeforeClass
    public static void start() throws Exception {
        Host.start(null, null);
    }

    @Test
    public void modLoadsRegistersAndWritesItsFiles() throws Exception {
        assertSame(Host.mod, mod_PortalGun.getInstance());
        assertTrue(ModLoader.tickHooks.contains(Host.mod));
        assertTrue(Block.byId[204] instanceof Portal_BlockPortal);
        assertTrue(Block.byId[212] instanceof Portal_BlockAFP);
        // The cube item shares its block's id, 205.
        assertTrue(Item.byId[205] instanceof Portal_ItemCube);
        assertTrue(Item.byId[13456] instanceof Portal_ItemPortalGunBlue);
        assertEquals(Portal_EntityTurret.class, ModLoader.entityClasses.get("PortalTurret"));
        // The first tracker value for the portal ball entity is 82.
        assertEquals(82, ModLoaderMp.trackers.get(Portal_EntityPortalBall.class)[0]);
        NBTTagCompound tag = new NBTTagCompound();
        tag.setString("id", "PortalSpawner");
        // A tag holding only the id "PortalSpawner" is enough to load the spawner's tile entity.
        assertTrue(TileEntity.load(tag) instanceof Portal_TileEntityPortalSpawner);
        String global = Files.readString(new File("mod_PortalGun.properties").toPath());
        assertTrue(global.contains("portalblockID=204"));
        assertTrue(new File(Host.WORLD, "mod_PortalGun_world.properties").exists());
    }

    @Test
    public void consoleCommandChangesTellsOpsSavesAndSends() throws Exception {
        EntityPlayer op = Host.player("op", true);
        EntityPlayer other = Host.player("other", false);
        // A command from the console, not a player: ops get a note naming CONSOLE, and a non-op
        // gets no message.
        Host.server.command("pg gridMode 2", Host.server);
        assertEquals(2, mod_PortalGun.gridMode);
        assertTrue(op.netServerHandler.messages.contains("§7(CONSOLE: PG: Setting gridMode to 2)"));
        assertTrue(other.netServerHandler.messages.isEmpty());
        // The non-op still receives a fresh type 0 settings packet with the new gridMode at index
        // 1, and the world file now holds it.
        assertEquals(2, Host.last(other, 0).dataInt[1]);
        String local = Files.readString(new File(Host.WORLD, "mod_PortalGun_world.properties").toPath());
        assertTrue(local.contains("gridMode=2"));
    }
}
