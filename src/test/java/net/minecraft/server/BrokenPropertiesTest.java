/*
 * Starts the mod with a global file whose block id is not a number and a world file that sets only
 * gridMode. Checks that both files are written again, the bad id falls back to its default, and
 * the given gridMode is kept.
 */
package net.minecraft.server;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import org.junit.BeforeClass;
import org.junit.Test;

public class BrokenPropertiesTest {

    @BeforeClass
    public static void start() throws Exception {
        // "nothing" cannot be read as a number, so portalblockID must take its default of 204.
        Host.start("portalblockID=nothing\n", "gridMode=2\n");
    }

    @Test
    public void brokenFilesAreWrittenAgainWithDefaults() throws Exception {
        assertTrue(Block.byId[204] instanceof Portal_BlockPortal);
        String global = Files.readString(new File("mod_PortalGun.properties").toPath());
        assertTrue(global.contains("portalblockID=204"));
        assertTrue(global.contains("portalcubeID=205"));
        String local = Files.readString(new File(Host.WORLD, "mod_PortalGun_world.properties").toPath());
        // The value given in the file stays, while the missing keys are added with defaults.
        assertTrue(local.contains("gridMode=2"));
        assertTrue(local.contains("hepMode=1"));
        assertTrue(local.contains("unportalbleID=0"));
        // allowFlight was not in the world file, so the server must not allow flight.
        assertFalse(Host.server.allowFlight);
    }
}
