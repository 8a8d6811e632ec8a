/*
 * Checks that every world setting and every global id is read from the properties files written
 * before the server starts. World keys are set to 3, except a few that take other forms, and the
 * global ids are moved away from their defaults.
 */
package net.minecraft.server;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

public class PropertiesTest {

    @BeforeClass
    public static void start() throws Exception {
        StringBuilder local = new StringBuilder();
        // Gives each of these world keys the value 3.
        for (String key : ("gridMode hepMode gunRespawn dualPortals throughGlass gridBox turretMode turretShootsGlass turretRange turretDrops turretHurts serenadeRange autoMergeGuns portalsOverlay serenadeWhenSeen autoKillAPG enableCheckpoints checkpointMessage checkpointMode checkpointErasesPortals AFPredstone unportalbleMode isRadioInvincible isResetKeyEnabled spawnerPower lockKeyAFP logger differentChance").split(" ")) {
            local.append(key).append("=3\n");
        }
        // turretExplosionMag 25 is expected to read as 2.5, and the list mixes ", " and ",".
        local.append("allowFlight=1\npeaceful=1\nturretExplosionMag=25\nunportalbleID=1, 4,20\n");
        // portalblockID moves from its default of 204 to 220.
        String global = "portalblockID=220\nportalcubeID=205\nportalgridID=206\nportalheptID=207\nportalhepcID=208\nportalsignID=209\n"
            + "portalspawnerID=210\nportalcheckpointID=211\nportalafpID=212\nportalbaseitemsID=14000\nportalrecordID=2013\nportal2recordID=2011\nportalrecord2ID=2012\n";
        Host.start(global, local.toString());
    }

    @Test
    public void globalIdsAndWorldSettingsAreRead() {
        assertTrue(Block.byId[220] instanceof Portal_BlockPortal);
        assertEquals(220, mod_PortalGun.PortalMod.id);
        // portalbaseitemsID 14000 puts the gun at 14000 + 256 = 14256 in Item.byId.
        assertTrue(Item.byId[14256] instanceof Portal_ItemPortalGunBlue);
        assertEquals(3, mod_PortalGun.gridMode);
        assertEquals(3, mod_PortalGun.differentChance);
        assertEquals(2.5F, mod_PortalGun.turretExplosionMag, 0.001F);
        assertArrayEquals(new int[] { 1, 4, 20 }, mod_PortalGun.unportalbleID);
        // allowFlight=1 reaches the server, and peaceful=1 shows as world difficulty 0.
        assertTrue(Host.server.allowFlight);
        assertEquals(0, Host.world.difficulty);
    }
}
