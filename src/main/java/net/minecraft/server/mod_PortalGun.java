/*
 * Builds the mod's blocks, items, statistics and achievements, registers them with recipes and
 * entity trackers, and then serves clients through Packet230ModLoader messages on the server side.
 * The static initializer reads the global block and item IDs before anything is built, and the
 * constructor registers what was built. World settings are read later, on the first running tick,
 * from a file in the world folder. Portal positions, spawn flags and colours live in the shared
 * portalInfo map under keys such as "coopA1X", which the login packets and the close handler read.
 * Operators change static int settings by name with the pg command, which saves the world file and
 * resends the settings to every player.
 */
package net.minecraft.server;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * All of the mod's state sits in static fields, so the packet handler, the tick and the command
 * read and write the same values whichever path reaches them.
 */
public class mod_PortalGun extends BaseModMp
{

    /**
     * Integer handles that initIDs passes as the second constructor argument of the matching
     * blocks, for example PortalBlueRound to the portal block and PortalFizzler to the grid block.
     * They must hold their final values before the static initializer runs initIDs.
     */
    public static int PortalBlueBottomID;
    public static int PortalBlueTopID;
    public static int PortalBlueRound;
    public static int PortalOrangeBottomID;
    public static int PortalOrangeTopID;
    public static int PortalOrangeRound;
    public static int PortalWeightedCube;
    public static int PortalCompanionCube;
    public static int PortalSignTick;
    public static int PortalSignCross;
    public static int PortalHEPCSInac;
    public static int PortalHEPCSAc;
    public static int PortalHEPCFInac;
    public static int PortalHEPCFAc;
    public static int PortalHEPTSide;
    public static int PortalHEPTTopAc;
    public static int PortalHEPTTopInac;
    public static int PortalSpawnerID;
    public static int PortalCheckpointID;
    public static int PortalAFPBottom;
    public static int PortalAFPTop;
    public static int PortalAFPBody;
    public static int PortalFizzler;
    public static int PortalSignTickItem;
    public static int PortalCraftLogo;
    public static int PortalTurretDefective;
    private static boolean playerAlive = true;
    public static boolean playerAFPed;

    /**
     * Appears in every console line prefix, in the header of both property files and in Version(),
     * so changing it changes all three.
     */
    public static final String version = "1.8.1v2";

    /**
     * Block model IDs taken from ModLoader in the constructor, one per getUniqueBlockModelID call,
     * so each value depends on the order of those calls.
     */
    public static int PortalRenderNum;
    public static int PortalRenderGrid;
    public static int PortalRenderHEP;
    public static int PortalRenderSign;
    public static int PortalRenderSpawner;
    public static int PortalRenderCheckpoint;
    public static int PortalRenderAFP;

    public static boolean hasCheckpoint = false;
    public static boolean checkForChk = false;
    public static boolean recentChkMsg = true;
    public static int chkX = 0;
    public static int chkY = 0;
    public static int chkZ = 0;
    public static int tempChkX = 0;
    public static int tempChkY = 0;
    public static int tempChkZ = 0;
    private static int keyF = 0;
    private static int keyL = 0;
    private static int keyB = 0;
    private static int keyR = 0;
    private static boolean keysLocked = false;
    private static World curWorld;

    public static void setNewCheckpoint(int x, int y, int z, boolean bypass)
    {
    }

    public static void playerAFPed()
    {
    }

    public static void restoreKeys(MinecraftServer mds)
    {
    }

    /**
     * Constructor
     */
    public mod_PortalGun()
    {
        // Asks ModLoader for the in-game tick hook that drives OnTickInGame and so PortalGunTick.
        // World properties are only loaded on the first of those ticks.
        ModLoader.SetInGameHook(this, true, false);
        // The block fields registered here were built by initIDs from the static initializer,
        // which Java runs before any constructor, so they are already set when this line runs.
        ModLoader.RegisterBlock(PortalMod);
        // Only the cube is registered with a custom item class, Portal_ItemCube. The recipes and
        // OnItemPickup tell cube stacks apart by data value: 0 for the plain cube and 1 for the
        // kind that earns portal_getComp.
        ModLoader.RegisterBlock(PortalCube, Portal_ItemCube.class);
        ModLoader.RegisterBlock(PortalGrid);
        ModLoader.RegisterBlock(PortalHEPT);
        ModLoader.RegisterBlock(PortalHEPC);
        ModLoader.RegisterBlock(PortalSign);
        ModLoader.RegisterBlock(PortalSpawner);
        ModLoader.RegisterBlock(PortalCheckpoint);
        ModLoader.RegisterBlock(PortalAFP);
        // Seeds the default spawn flags and colours in portalInfo before any player logs in, so
        // the first status packet already has values for the def and coop owners.
        resetPortalInfoMaps();
        // The turret, APG and radio entities take the fixed IDs 60, 61 and 62. The falling cube
        // and pellet take whatever ID ModLoader.getUniqueEntityId returns.
        ModLoader.RegisterEntityID(Portal_EntityTurret.class, "PortalTurret", 60);
        ModLoader.RegisterEntityID(Portal_EntityAPG.class, "PortalAPG", 61);
        ModLoader.RegisterEntityID(Portal_EntityRadio.class, "PortalRadio", 62);
        ModLoader.RegisterEntityID(Portal_EntityFallingCube.class, "PortalCube", ModLoader.getUniqueEntityId());
        ModLoader.RegisterEntityID(Portal_EntityPellet.class, "PortalPellet", ModLoader.getUniqueEntityId());
        // RegEntTracker forwards each class to ModLoaderMp with an entry number from 80 to 83, a
        // second value of 160 and a third value of 1, Integer.MAX_VALUE or 5.
        RegEntTracker(Portal_EntityFallingCube.class, 80, 160, 1);
        RegEntTracker(Portal_EntityPellet.class, 81, 160, Integer.MAX_VALUE);
        RegEntTracker(Portal_EntityPortalBall.class, 82, 160, 1);
        RegEntTracker(Portal_EntityBullet.class, 83, 160, 5);
        // Each tile entity class is registered under a fixed string name. These strings should
        // stay stable for worlds that already hold such tile entities.
        ModLoader.RegisterTileEntity(Portal_TileEntityHEPC.class, "HEPCatcher");
        ModLoader.RegisterTileEntity(Portal_TileEntityPortal.class, "PortalMod");
        ModLoader.RegisterTileEntity(Portal_TileEntityPortalSpawner.class, "PortalSpawner");
        ModLoader.RegisterTileEntity(Portal_TileEntityAFP.class, "PortalAFP");
        // Smelting forms a chain: a cube gives PortalRecord, PortalRecord gives PortalRecord2, and
        // a turret item gives a turret stack with data 2. TakenFromFurnace grants portal_smeltCube
        // whenever a PortalRecord is taken out, and here only the cube recipe produces one.
        ModLoader.AddSmelting(PortalCube.id, new ItemStack(PortalRecord, 1));
        ModLoader.AddSmelting(PortalRecord.id, new ItemStack(PortalRecord2, 1));
        ModLoader.AddSmelting(PortalTurret.id, new ItemStack(PortalTurret, 1, 2));
        // Seven model IDs are taken in a fixed order. The boolean is true only for the HEP and
        // checkpoint models.
        PortalRenderNum = ModLoader.getUniqueBlockModelID(this, false);
        PortalRenderGrid = ModLoader.getUniqueBlockModelID(this, false);
        PortalRenderHEP = ModLoader.getUniqueBlockModelID(this, true);
        PortalRenderSign = ModLoader.getUniqueBlockModelID(this, false);
        PortalRenderSpawner = ModLoader.getUniqueBlockModelID(this, false);
        PortalRenderCheckpoint = ModLoader.getUniqueBlockModelID(this, true);
        PortalRenderAFP = ModLoader.getUniqueBlockModelID(this, false);
        // Shaped recipe: the three strings are the grid rows, and each character after them is
        // followed by the ingredient it stands for. So "X##" puts obsidian and then two iron
        // ingots in the top row, and C marks the centre gun core. With core data 0 this yields a
        // full blue gun with data 0.
        ModLoader.AddRecipe(new ItemStack(PortalGunBlue, 1, 0), new Object[] { "X##",
            "DC#",
            "#X#",
            Character.valueOf('#'),
            Item.IRON_INGOT,
            Character.valueOf('X'),
            Block.OBSIDIAN,
            Character.valueOf('D'),
            Item.DIAMOND,
            Character.valueOf('C'),
            new ItemStack(PortalGunCore, 1, 0)
        });
        // The three cores differ only by mix. One dye (INK_SACK data 4) with one redstone gives
        // core data 0, two dyes with one redstone give data 3, and one dye with two redstone give
        // data 4. Data 3 and 4 feed the half-gun recipes below.
        ModLoader.AddShapelessRecipe(new ItemStack(PortalGunCore, 1, 0), new Object[] { new ItemStack(Item.INK_SACK, 1, 4), Item.REDSTONE });
        ModLoader.AddShapelessRecipe(new ItemStack(PortalGunCore, 1, 3), new Object[] { new ItemStack(Item.INK_SACK, 1, 4), new ItemStack(Item.INK_SACK, 1, 4), Item.REDSTONE });
        ModLoader.AddShapelessRecipe(new ItemStack(PortalGunCore, 1, 4), new Object[] { new ItemStack(Item.INK_SACK, 1, 4), Item.REDSTONE, Item.REDSTONE });
        ModLoader.AddShapelessRecipe(new ItemStack(Portal2Record, 1), new Object[] { new ItemStack(PortalRecord, 1), new ItemStack(PortalRecord, 1) });
        ModLoader.AddShapelessRecipe(new ItemStack(PortalCheckpoint, 4), new Object[] { Block.GLASS, Item.PORK, Block.YELLOW_FLOWER, Item.REDSTONE });

        // ADDITIONS TO CRAFTBOOK
        ModLoader.AddRecipe(new ItemStack(PortalGunBlue, 1, 1), new Object[] { "X##",
            "DC#",
            "#X#",
            Character.valueOf('#'),
            Item.IRON_INGOT,
            Character.valueOf('X'),
            Block.OBSIDIAN,
            Character.valueOf('D'),
            Item.DIAMOND,
            Character.valueOf('C'),
            new ItemStack(PortalGunCore, 1, 3)
        });
        // Same frame as the full gun, but core data 4 yields an orange gun with data 1, the orange
        // half. The recipe just above turns core data 3 into the blue half, a blue gun with data
        // 1.
        ModLoader.AddRecipe(new ItemStack(PortalGunOrange, 1, 1), new Object[] { "X##",
            "DC#",
            "#X#",
            Character.valueOf('#'),
            Item.IRON_INGOT,
            Character.valueOf('X'),
            Block.OBSIDIAN,
            Character.valueOf('D'),
            Item.DIAMOND,
            Character.valueOf('C'),
            new ItemStack(PortalGunCore, 1, 4)
        });
        // Putting both halves (data 1) together gives a full blue gun with data 0. This is the
        // same result HandlePacket case 1 produces directly on two inventory slots.
        ModLoader.AddShapelessRecipe(new ItemStack(PortalGunBlue, 1, 0), new Object[] { new ItemStack(PortalGunBlue, 1, 1), new ItemStack(PortalGunOrange, 1, 1) });
        // Recolouring a full gun sets its data, and closing portals later uses that data to pick
        // the owner. Dye data 12 gives data 2 (owner "coopA"), dye data 11 gives data 3 ("coopB")
        // and pork gives data 4 (the player's own name). For example, blue data 0 plus dye 12
        // becomes blue data 2.
        ModLoader.AddShapelessRecipe(new ItemStack(PortalGunBlue, 1, 2), new Object[] { new ItemStack(PortalGunBlue, 1, 0), new ItemStack(Item.INK_SACK, 1, 12) });
        ModLoader.AddShapelessRecipe(new ItemStack(PortalGunBlue, 1, 3), new Object[] { new ItemStack(PortalGunBlue, 1, 0), new ItemStack(Item.INK_SACK, 1, 11) });
        ModLoader.AddShapelessRecipe(new ItemStack(PortalGunBlue, 1, 4), new Object[] { new ItemStack(PortalGunBlue, 1, 0), Item.PORK });
        // The orange gun takes the same three additions and reaches the same data values 2, 3 and
        // 4, so both colours of one data value share an owner group.
        ModLoader.AddShapelessRecipe(new ItemStack(PortalGunOrange, 1, 2), new Object[] { new ItemStack(PortalGunOrange, 1, 0), new ItemStack(Item.INK_SACK, 1, 12) });
        ModLoader.AddShapelessRecipe(new ItemStack(PortalGunOrange, 1, 3), new Object[] { new ItemStack(PortalGunOrange, 1, 0), new ItemStack(Item.INK_SACK, 1, 11) });
        ModLoader.AddShapelessRecipe(new ItemStack(PortalGunOrange, 1, 4), new Object[] { new ItemStack(PortalGunOrange, 1, 0), Item.PORK });
        ModLoader.AddRecipe(new ItemStack(PortalHeelSpring, 1), new Object[] { "#D#",
            " X ",
            " X ",
            Character.valueOf('#'),
            Item.IRON_INGOT,
            Character.valueOf('X'),
            Block.OBSIDIAN,
            Character.valueOf('D'),
            Item.DIAMOND
        });
        // Two heel springs side by side make a knee replacement, and the next recipe turns one
        // knee replacement back into two springs, so the pair converts both ways without loss.
        ModLoader.AddRecipe(new ItemStack(KneeReplacement, 1), new Object[] { "##", Character.valueOf('#'), PortalHeelSpring });
        ModLoader.AddRecipe(new ItemStack(PortalHeelSpring, 2), new Object[] { "#", Character.valueOf('#'), KneeReplacement });
        // A ring of stone and iron gives the cube with data 0, the plain kind whose crafting or
        // pickup earns portal_makeCube.
        ModLoader.AddRecipe(new ItemStack(PortalCube, 1, 0), new Object[] { "#X#", "X X", "#X#", Character.valueOf('#'), Item.IRON_INGOT, Character.valueOf('X'), Block.STONE });
        // A single-column recipe read top to bottom: glass, a gun core, then a water bucket. The
        // core is given as the item alone, not as a stack with a data value.
        ModLoader.AddRecipe(new ItemStack(PortalFizzlerItem, 1), new Object[] { "X", "O", "#", Character.valueOf('X'), Block.GLASS, Character.valueOf('O'), PortalGunCore, Character.valueOf('#'), Item.WATER_BUCKET });
        ModLoader.AddRecipe(new ItemStack(PortalSign, 1), new Object[] { "#OX", Character.valueOf('X'), Block.GLASS, Character.valueOf('O'), Item.REDSTONE, Character.valueOf('#'), Item.IRON_INGOT });
        ModLoader.AddRecipe(new ItemStack(PortalHEPT, 1), new Object[] { "# #",
            "# #",
            "XOX",
            Character.valueOf('#'),
            Item.IRON_INGOT,
            Character.valueOf('X'),
            Item.GOLD_INGOT,
            Character.valueOf('O'),
            Item.REDSTONE
        });
        ModLoader.AddRecipe(new ItemStack(PortalHEPC, 1), new Object[] { "B B",
            "# #",
            "XOX",
            Character.valueOf('#'),
            Item.IRON_INGOT,
            Character.valueOf('B'),
            Block.OBSIDIAN,
            Character.valueOf('X'),
            Item.GOLD_INGOT,
            Character.valueOf('O'),
            Item.REDSTONE
        });
        ModLoader.AddRecipe(new ItemStack(PortalTurret, 1), new Object[] { "###",
            "#R#",
            "X X",
            Character.valueOf('#'),
            Item.IRON_INGOT,
            Character.valueOf('X'),
            Block.OBSIDIAN,
            Character.valueOf('R'),
            Item.REDSTONE
        });
        // The spawner needs a core with data 0, the single-dye, single-redstone core.
        ModLoader.AddRecipe(new ItemStack(PortalSpawner, 1), new Object[] { "# #",
            "#R#",
            "# #",
            Character.valueOf('#'),
            Item.IRON_INGOT,
            Character.valueOf('R'),
            new ItemStack(PortalGunCore, 1, 0)
        });
        ModLoader.AddRecipe(new ItemStack(PortalAPG, 1), new Object[] { " X ",
            " # ",
            "#R#",
            Character.valueOf('#'),
            Item.IRON_INGOT,
            Character.valueOf('X'),
            Block.OBSIDIAN,
            Character.valueOf('R'),
            Item.REDSTONE
        });
        ModLoader.AddRecipe(new ItemStack(PortalAFPItem, 1), new Object[] { "XGX",
            " ##",
            Character.valueOf('#'),
            Item.IRON_INGOT,
            Character.valueOf('X'),
            Block.OBSIDIAN,
            Character.valueOf('G'),
            Block.GLASS
        });
        // The radio needs PortalRecord2, which only comes from smelting PortalRecord, so getting
        // one means smelting a cube twice.
        ModLoader.AddRecipe(new ItemStack(PortalRadio, 1), new Object[] { "###",
            "#O#",
            Character.valueOf('#'),
            Item.IRON_INGOT,
            Character.valueOf('O'),
            new ItemStack(PortalRecord2, 1)
        });
    }

    /**
     * Builds every block from the IDs that loadProperties(true) has just read, and every item from
     * consecutive IDs. It must therefore run after the global file is loaded and before initAchs,
     * whose achievements reference these blocks and items.
     */
    private static void initIDs()
    {
        console("Initializing blocks and items.");
        PortalMod = (new Portal_BlockPortal(portalblockID, PortalBlueRound)).a(0.75F).c(100F).a("PortalMod");
        // The cube is the one block built with no chained calls after its constructor.
        PortalCube = (new Portal_BlockCube(portalcubeID, PortalWeightedCube));
        PortalGrid = (new Portal_BlockGrid(portalgridID, PortalFizzler)).a(0.625F).c(100F).a("PortalGrid");
        PortalHEPT = (new Portal_BlockHEPT(portalheptID, PortalHEPTSide)).a(0.75F).c(2.0F).a("PortalHEPT").a(Block.i);
        PortalHEPC = (new Portal_BlockHEPC(portalhepcID, PortalHEPCSInac)).a(0.75F).c(2.0F).a("PortalHEPC").a(Block.i);
        PortalSign = (new Portal_BlockSign(portalsignID, PortalSignCross)).a(0.5F).c(0.5F).a("PortalSign").a(Block.i);
        PortalSpawner = (new Portal_BlockPortalSpawner(portalspawnerID, PortalSpawnerID)).c(0.2F).a("PortalSpawner").a(Block.i);
        PortalCheckpoint = (new Portal_BlockCheckpoint(portalcheckpointID, PortalCheckpointID)).c(0.5F).a("PortalCheckpoint").a(Block.h);
        PortalAFP = (new Portal_BlockAFP(portalafpID, PortalAFPBottom)).c(0.5F).a("PortalAFP").a(Block.i);
        // The three records take their IDs from dedicated fields read from the global file, not
        // from getNewItemID, so they do not shift when items below are added or moved.
        PortalRecord = (new ItemRecord(portalrecordID, "portalgun.stillalive")).b(0).a("record");
        PortalRecord2 = (new ItemRecord(portalrecord2ID, "portalgun.radioloop")).b(0).a("record");
        Portal2Record = (new ItemRecord(portal2recordID, "portalgun.wantyougone")).b(0).a("record");
        // Each getNewItemID call hands out the next ID. With the default base 13200, the blue gun
        // gets 13200, orange 13201, core 13202, and so on up to the radio at 13209. Inserting or
        // reordering a line here renumbers every item after it.
        PortalGunBlue = (new Portal_ItemPortalGunBlue(getNewItemID())).b(0).g().a("PortalGunBlue");
        PortalGunOrange = (new Portal_ItemPortalGunOrange(getNewItemID())).b(0).g().a("PortalGunOrange");
        PortalGunCore = (new Portal_ItemPortalGunCore(getNewItemID())).b(0).g().a("PortalGunCore");
        // The knee replacement is built as an armor item. PortalGunTick and the respawn packet
        // both look for it in armor slot 0.
        KneeReplacement = (new ItemArmor(getNewItemID(), 999, ModLoader.AddArmor("kneereplacement"), 3)).b(0).g().a("KneeReplacement");
        PortalHeelSpring = (new Portal_ItemHeelSpring(getNewItemID())).b(0).g().a("HeelSpring");
        PortalFizzlerItem = (new Portal_ItemGrid(getNewItemID())).b(0).g().a("FizzlerBucket");
        PortalTurret = (new Portal_ItemTurret(getNewItemID())).b(0).g().a("SentryTurret");
        PortalAPG = (new Portal_ItemAPG(getNewItemID())).b(0).g().a("PortalAPG");
        PortalAFPItem = (new Portal_ItemAFP(getNewItemID())).b(0).g().a("PortalAFPItem");
        PortalRadio = (new Portal_ItemRadio(getNewItemID())).b(0).g().a("PortalRadio");
    }

    /**
     * Creates the statistics and then the achievement tree. Every achievement names a parent
     * created earlier in the list, and the icons and parents come from initIDs, so this method
     * must run after it.
     */
    private static void initAchs()
    {
        console("Adding statistics and achievements.");
        // The statistics use IDs 13000 to 13013, one each, assigned out of list order; the first
        // one created takes 13006.
        portal_distancePortaled = (new CounterStatistic(13006, "Distance by Portal", Statistic.k)).e().d();
        portal_timesPortaled = new CounterStatistic(13005, "Times entered a Portal").d();
        portal_timesHealed = new CounterStatistic(13000, "Times healed by Companion Cube").d();
        portal_timesAFP = new CounterStatistic(13013, "Times launched by an AFP").d();
        portal_timesMEG = new CounterStatistic(13007, "Times affected by a MEG").d();
        portal_hepL = new CounterStatistic(13008, "HEPs launched").d();
        portal_hepC = new CounterStatistic(13009, "HEPs caught").d();
        portal_megAKills = new CounterStatistic(13001, "Animals killed by MEG").d();
        portal_megMKills = new CounterStatistic(13002, "Monsters killed by MEG").d();
        portal_hepAKills = new CounterStatistic(13003, "Animals killed by HEP").d();
        portal_hepMKills = new CounterStatistic(13004, "Monsters killed by HEP").d();
        portal_turretPKills = new CounterStatistic(13010, "Times killed by Sentry Turret").d();
        portal_turretAKills = new CounterStatistic(13011, "Animals killed by Sentry Turret").d();
        portal_turretMKills = new CounterStatistic(13012, "Monsters killed by Sentry Turret").d();
        // col and row offset every achievement's position, so changing them moves the whole tree
        // at once. With both at 0, portal_haveMod sits at column 7, row 6.
        int col = 0;
        int row = 0;
        // portal_haveMod is the root, with a null parent, and every other achievement here leads
        // back to it. For example: portal_smeltCube to portal_affair to portal_compHealed to
        // portal_getComp to portal_makeCube to portal_haveMod.
        portal_haveMod = (new Achievement(520, "portal_haveMod", col + 7, row + 6, new ItemStack(PortalGunCore, 1, 1), null)).b().c();
        portal_makeCore = (new Achievement(526, "portal_makeCore", col + 6, row + 5, PortalGunCore, portal_haveMod)).c();
        portal_turretAim = (new Achievement(534, "portal_turretAim", col + 7, row + 8, PortalTurret, portal_haveMod)).c();
        portal_fizzleRadio = (new Achievement(540, "portal_fizzleRadio", col + 5, row + 6, PortalRadio, portal_haveMod)).c();
        portal_turretKilled = (new Achievement(535, "portal_turretKilled", col + 7, row + 9, PortalSign, portal_turretAim)).c();
        portal_turretCollided = (new Achievement(536, "portal_turretCollided", col + 5, row + 9, PortalMod, portal_turretKilled)).c();
        portal_differentTurret = (new Achievement(537, "portal_differentTurret", col + 4, row + 8, PortalTurret, portal_turretAim)).c();
        portal_wifeSerenade = (new Achievement(538, "portal_wifeSerenade", col + 2, row + 8, Block.NOTE_BLOCK, portal_differentTurret)).c();
        portal_getGun = (new Achievement(521, "portal_getGun", col + 7, row + 4, PortalGunBlue, portal_makeCore)).c();
        portal_afpDeath = (new Achievement(539, "portal_afpDeath", col + 7, row + 2, PortalAFPItem, portal_getGun)).c();
        portal_altDim = (new Achievement(532, "portal_altDim", col + 9, row + 3, Block.PORTAL, portal_getGun)).c();
        portal_playedSMP = (new Achievement(542, "portal_playedSMP", col + 10, row + 3, new ItemStack(PortalGunBlue, 1, 4), portal_getGun)).c();
        portal_clearInventory = (new Achievement(522, "portal_clearInventory", col + 5, row + 3, PortalGrid, portal_makeCore)).c();
        portal_creeperMEG = (new Achievement(530, "portal_creeperMEG", col + 4, row + 5, Block.TNT, portal_clearInventory)).c();
        portal_hepKill = (new Achievement(523, "portal_hepKill", col + 6, row + 7, PortalHEPT, portal_haveMod)).c();
        portal_makeCube = (new Achievement(531, "portal_makeCube", col + 8, row + 7, new ItemStack(PortalCube, 1, 0), portal_haveMod)).c();
        portal_portalCraft = (new Achievement(533, "portal_portalCraft", col + 9, row + 6, new ItemStack(PortalGunCore, 1, 2), portal_makeCube)).c();
        portal_getComp = (new Achievement(524, "portal_getComp", col + 9, row + 8, Block.RED_ROSE, portal_makeCube)).b().c();
        portal_tillDeath = (new Achievement(529, "portal_tillDeath", col + 8, row + 10, Item.DIAMOND, portal_getComp)).c();
        portal_compHealed = (new Achievement(527, "portal_compHealed", col + 10, row + 9, Item.APPLE, portal_getComp)).c();
        portal_affair = (new Achievement(528, "portal_affair", col + 11, row + 6, new ItemStack(PortalCube, 1, 1), portal_compHealed)).c();
        portal_smeltCube = (new Achievement(525, "portal_smeltCube", col + 8, row + 5, Block.FIRE, portal_affair)).c();
    }

    private static int getNewItemID()
    {
        // Post-increment returns the current base and then advances it. The global file is only
        // written from loadProperties, which runs before initIDs, so a saved portalbaseitemsID is
        // always the starting base, not the advanced value.
        return portalbaseitemsID++;
    }

    /**
     * Assigns achievement when crafting an item
     */
    public void TakenFromCrafting(EntityHuman entityplayer, ItemStack itemstack)
    {
        if (itemstack == null) { return; }
        // Either gun colour earns portal_getGun whatever its data, so crafting a half gun counts
        // as well as a full one.
        if (itemstack.id == PortalGunBlue.id || itemstack.id == PortalGunOrange.id)
        {
            entityplayer.a(portal_getGun);
        }
        else if (itemstack.id == PortalGunCore.id)
        {
            entityplayer.a(portal_makeCore);
        }
        else if (itemstack.id == PortalCube.id)
        {
            entityplayer.a(portal_makeCube);
        }
    }

    /**
     * Assigns achievement when smelting companion cube
     */
    public void TakenFromFurnace(EntityHuman entityplayer, ItemStack itemstack)
    {
        if (itemstack == null) { return; }
        if (itemstack.id == PortalRecord.id)
        {
            entityplayer.a(portal_smeltCube);
        }
    }

    /**
     * Assigns achievement when picking up portal gun or companion cube
     */
    public void OnItemPickup(EntityHuman entityplayer, ItemStack itemstack)
    {
        if (itemstack == null) { return; }
        if (itemstack.id == PortalGunBlue.id || itemstack.id == PortalGunOrange.id)
        {
            entityplayer.a(portal_getGun);
        }
        else if (itemstack.id == PortalCube.id)
        {
            // Only cube data 0 and 1 grant anything: 0 gives portal_makeCube and 1 gives
            // portal_getComp. Any other data value earns nothing.
            if (itemstack.getData() == 0)
            {
                entityplayer.a(portal_makeCube);
            }
            else if (itemstack.getData() == 1)
            {
                entityplayer.a(portal_getComp);
            }
        }
    }

    /**
     * Method for entitytrackers
     */
    public static void RegEntTracker(Class c, int i, int x, int y)
    {
        // Registers the class with ModLoaderMp twice, once with the entry number i and once with x
        // and y, so the constructor makes a single call per class.
        ModLoaderMp.RegisterEntityTrackerEntry(c, i);
        ModLoaderMp.RegisterEntityTracker(c, x, y);
    }

    /**
     * Shared portal state keyed by owner, portal number and field. The owner is "def", "coopA",
     * "coopB" or a player name, followed by 1 or 2, then S for the spawned flag, C for the colour,
     * or X, Y, Z for the position. So "coopA1X" is the x coordinate of the first coopA portal.
     * Values are stored as Boolean or Integer and read back through getMapBool and getMapInt.
     */
    public static final Map portalInfo = new HashMap();

    /**
     * Resets the values in the portal hashmap
     */
    public void resetPortalInfoMaps()
    {
        // Only the S and C keys are seeded. Position keys and per-player entries stay absent until
        // written, and getMapInt returns 0 for them. Calling this again puts every seeded flag
        // back to false but leaves positions and player entries in place.
        portalInfo.put("def1S", false);
        portalInfo.put("def2S", false);
        portalInfo.put("def1C", 0x582FF); // Blue hex
        portalInfo.put("def2C", 0xFFB006); // Orange hex
        portalInfo.put("coopA1S", false);
        portalInfo.put("coopA2S", false);
        // The two coop owners get two colours each, in the same integer form as the def pair. A
        // player owner has none until its client sends its colours in packet 0.
        portalInfo.put("coopA1C", 0x53A6D0);
        portalInfo.put("coopA2C", 0x3E03D1);
        portalInfo.put("coopB1S", false);
        portalInfo.put("coopB2S", false);
        portalInfo.put("coopB1C", 0xF9D660);
        portalInfo.put("coopB2C", 0x801614);
    }

    /**
     * Gets a boolean from the hashmap and returns false if null
     */
    public static boolean getMapBool(String s)
    {
        try
        {
            // Reads through toString, so it works whether the stored value is a Boolean or a
            // String. new Boolean(String) is true only for "true" in any letter case, so an
            // Integer value reads as false. A missing key makes get return null and toString
            // throw, and that exception is caught to give false.
            String use = portalInfo.get(s).toString();
            return new Boolean(use);
        }
        catch (NullPointerException e)
        {
            return false;
        }
    }

    /**
     * Gets an integer from the hashmap and returns 0 if null
     */
    public static int getMapInt(String s)
    {
        try
        {
            // A missing key reads as 0 through the caught NullPointerException. Only keys holding
            // numbers may be read here: a stored Boolean yields "true" or "false", and parseInt
            // then throws NumberFormatException, which this catch does not cover.
            String use = portalInfo.get(s).toString();
            return Integer.parseInt(use);
        }
        catch (NullPointerException e)
        {
            return 0;
        }
    }

    public static List portalTileEntities = new ArrayList();

    /**
     * Sends the world props and portal status to a player who logged in
     */
    public void HandleLogin(EntityPlayer player)
    {
        // The settings packet goes out before the portal status packet, both only to the joining
        // player. Packet type 0 from the client, handled in HandlePacket, acknowledges the first
        // and carries the player's two colours.
        console("Sending World props to " + player.name);
        ModLoaderMp.SendPacketTo(this, player, getWorldPropsAsPacket());
        ModLoaderMp.SendPacketTo(this, player, updatePortalsStatus(player.name));
    }

    /**
     * returns world props
     */
    public static Packet230ModLoader getWorldPropsAsPacket()
    {
        // Settings travel as 27 ints at fixed positions, so the client must read them in the same
        // order; a new setting needs a new index at the end. Not all settings are sent:
        // gunRespawn, autoMergeGuns, allowFlight, logger and peaceful stay on the server.
        int[] args = new int[27];
        args[0] = differentChance;
        args[1] = gridMode;
        args[2] = hepMode;
        args[3] = dualPortals;
        args[4] = throughGlass;
        args[5] = gridBox;
        args[6] = turretMode;
        args[7] = turretShootsGlass;
        args[8] = turretRange;
        args[9] = turretDrops;
        args[10] = turretHurts;
        args[11] = serenadeRange;
        args[12] = portalsOverlay;
        args[13] = serenadeWhenSeen;
        args[14] = autoKillAPG;
        args[15] = enableCheckpoints;
        args[16] = checkpointMessage;
        args[17] = checkpointMode;
        args[18] = checkpointErasesPortals;
        args[19] = AFPredstone;
        args[20] = unportalbleMode;
        args[21] = isRadioInvincible;
        args[22] = isResetKeyEnabled;
        args[23] = spawnerPower;
        args[24] = lockKeyAFP;
        // The float is sent as tenths, truncated to int: 1.5 becomes 15, and 0.25 would become 2.
        args[25] = (int) (turretExplosionMag * 10F);
        args[26] = noHunger;
        StringBuilder bloc = new StringBuilder();

        // Joins the unportalble IDs with ", " and no trailing separator, so {0} becomes "0" and
        // {4, 7, 9} becomes "4, 7, 9". This is the same form that loadProperties parses and
        // saveNewProps writes.
        for (int i = 0; i < unportalbleID.length; i++)
        {
            bloc.append(unportalbleID[i]);

            if (i != (unportalbleID.length - 1))
            {
                bloc.append(", ");
            }
        }

        String[] strT = new String[1];
        strT[0] = bloc.toString();
        Packet230ModLoader p = new Packet230ModLoader();
        p.packetType = 0;
        p.dataInt = args;
        p.dataString = strT;
        return p;
    }

    /**
     * updates status of portals for specified client
     */
    public static Packet230ModLoader updatePortalsStatus(String user)
    {
        // Eight groups of four ints, each holding the spawned flag as 1 or 0 followed by x, y and
        // z. The groups are def 1 and 2, coopA 1 and 2, coopB 1 and 2, and finally the named
        // user's own portals 1 and 2 at indexes 24 to 31. Entries never written come out as 0.
        int[] args = new int[32];
        args[0] = getMapBool("def1S") ? 1 : 0;
        args[1] = getMapInt("def1X");
        args[2] = getMapInt("def1Y");
        args[3] = getMapInt("def1Z");
        args[4] = getMapBool("def2S") ? 1 : 0;
        args[5] = getMapInt("def2X");
        args[6] = getMapInt("def2Y");
        args[7] = getMapInt("def2Z");
        args[8] = getMapBool("coopA1S") ? 1 : 0;
        args[9] = getMapInt("coopA1X");
        args[10] = getMapInt("coopA1Y");
        args[11] = getMapInt("coopA1Z");
        args[12] = getMapBool("coopA2S") ? 1 : 0;
        args[13] = getMapInt("coopA2X");
        args[14] = getMapInt("coopA2Y");
        args[15] = getMapInt("coopA2Z");
        args[16] = getMapBool("coopB1S") ? 1 : 0;
        args[17] = getMapInt("coopB1X");
        args[18] = getMapInt("coopB1Y");
        args[19] = getMapInt("coopB1Z");
        args[20] = getMapBool("coopB2S") ? 1 : 0;
        args[21] = getMapInt("coopB2X");
        args[22] = getMapInt("coopB2Y");
        args[23] = getMapInt("coopB2Z");
        args[24] = getMapBool(user + "1S") ? 1 : 0;
        args[25] = getMapInt(user + "1X");
        args[26] = getMapInt(user + "1Y");
        args[27] = getMapInt(user + "1Z");
        args[28] = getMapBool(user + "2S") ? 1 : 0;
        args[29] = getMapInt(user + "2X");
        args[30] = getMapInt(user + "2Y");
        args[31] = getMapInt(user + "2Z");
        String[] strT = new String[1];
        // The user name goes in the string array next to the ints that were looked up under it.
        strT[0] = user;
        Packet230ModLoader p = new Packet230ModLoader();
        // Type 6 is also the number HandlePacket uses for the respawn signal arriving from a
        // client; that is a separate message in the other direction.
        p.packetType = 6;
        p.dataInt = args;
        p.dataString = strT;
        return p;
    }

    /**
     * Returns the registered instance of this mod
     */
    public static BaseModMp getInstance()
    {
        return ModLoaderMp.GetModInstance(mod_PortalGun.class);
    }

    /**
     * Handles the packets sent by clients
     */
    public void HandlePacket(Packet230ModLoader packet, EntityPlayer entityplayer)
    {
        // The held stack is read once, before the switch, and may be null. Each case that uses it
        // checks for null first.
        ItemStack currentStack = entityplayer.inventory.getItemInHand();

        switch (packet.packetType)
        {
            // SERVER PACKET
            // World props arrived
            case 0:
                console("World props sent to " + entityplayer.name + " successfully");
                // The client's two colours are stored as its own "1C" and "2C" entries. Every
                // loaded world is then scanned so portals this player already owns take the new
                // colours at once. A portal with colour 1 takes the first value, and any other
                // colour takes the second.
                portalInfo.put(entityplayer.name + "1C", packet.dataInt[0]);
                portalInfo.put(entityplayer.name + "2C", packet.dataInt[1]);

                for (int i = 0; i < ModLoader.getMinecraftServerInstance().worlds.size(); i++)
                {
                    for (int j = 0; j < ((WorldServer) ModLoader.getMinecraftServerInstance().worlds.get(i)).h.size(); j++)
                    {
                        TileEntity tileEntity = (TileEntity) ((WorldServer) ModLoader.getMinecraftServerInstance().worlds.get(i)).h.get(j);

                        if (tileEntity != null)
                        {
                            if (tileEntity instanceof Portal_TileEntityPortal)
                            {
                                Portal_TileEntityPortal portal = (Portal_TileEntityPortal) tileEntity;

                                if (portal.owner.equals(entityplayer.name))
                                {
                                    if (portal.colour == 1)
                                    {
                                        portal.cHex = packet.dataInt[0];
                                    }
                                    else
                                    {
                                        portal.cHex = packet.dataInt[1];
                                    }

                                    ((WorldServer) ModLoader.getMinecraftServerInstance().worlds.get(i)).notify(portal.x, portal.y, portal.z);
                                }
                            }
                        }
                    }
                }

                break;

            // CLIENT PACKET
            // Operation arrived
            case 1:

                // Packet 1 carries two inventory slot indexes. A packet that is short, out of
                // range or names one slot twice is dropped with no reply.
                if (packet.dataInt == null || packet.dataInt.length < 2) { break; }

                int mergeFrom = packet.dataInt[0];
                int mergeTo = packet.dataInt[1];
                ItemStack[] invItems = entityplayer.inventory.items;

                if (mergeFrom < 0 || mergeFrom >= invItems.length || mergeTo < 0 || mergeTo >= invItems.length || mergeFrom == mergeTo) { break; }

                ItemStack halfA = invItems[mergeFrom];
                ItemStack halfB = invItems[mergeTo];

                // Both stacks must be half guns (data 1), one blue and one orange, in either
                // order. For example, blue data 1 in slot 3 and orange data 1 in slot 7 leave slot
                // 3 empty and slot 7 holding a full blue gun with data 0.
                if (halfA == null || halfB == null || halfA.getData() != 1 || halfB.getData() != 1) { break; }

                if (!((halfA.id == PortalGunBlue.id && halfB.id == PortalGunOrange.id) || (halfA.id == PortalGunOrange.id && halfB.id == PortalGunBlue.id))) { break; }

                invItems[mergeFrom] = null;
                invItems[mergeTo] = new ItemStack(PortalGunBlue, 1, 0);
                break;

            // CLIENT PACKET
            // Data changed arrived
            case 2:

                // Swaps the held gun to the other colour in place and keeps its data, so orange
                // data 3 becomes blue data 3. Half guns (data 1) are left as they are.
                if (currentStack == null) { break; }

                if ((currentStack.id == PortalGunBlue.id || currentStack.id == PortalGunOrange.id) && currentStack.getData() != 1)
                {
                    if (currentStack.id == PortalGunBlue.id)
                    {
                        // The replacement stack always holds one gun and goes into the hand slot
                        // the inventory reports.
                        entityplayer.inventory.items[entityplayer.inventory.itemInHandIndex] = new ItemStack(PortalGunOrange, 1, currentStack.getData());
                    }
                    else if (currentStack.id == PortalGunOrange.id)
                    {
                        entityplayer.inventory.items[entityplayer.inventory.itemInHandIndex] = new ItemStack(PortalGunBlue, 1, currentStack.getData());
                    }
                }

                break;

            // SERVER PACKET
            // Shoot arrived
            case 3:

                if (currentStack == null) { break; }

                // The held gun's colour picks the portal number given to the new ball: 1 for blue,
                // 2 for orange. Any other item fires nothing, and unlike the swap and close cases,
                // half guns may fire.
                if (currentStack.id == PortalGunBlue.id)
                {
                    ModLoader.getMinecraftServerInstance().getWorldServer(entityplayer.dimension).addEntity(new Portal_EntityPortalBall(ModLoader.getMinecraftServerInstance().getWorldServer(entityplayer.dimension), entityplayer, 1, currentStack));
                }
                else if (currentStack.id == PortalGunOrange.id)
                {
                    ModLoader.getMinecraftServerInstance().getWorldServer(entityplayer.dimension).addEntity(new Portal_EntityPortalBall(ModLoader.getMinecraftServerInstance().getWorldServer(entityplayer.dimension), entityplayer, 2, currentStack));
                }

                break;

            // CLIENT PACKET
            // Close arrived
            case 4:

                if (currentStack == null) { break; }

                // Closes the portals of the held gun's owner group; half guns cannot close
                // anything. The gun's data picks the owner a tile entity must have: 0 for "def", 2
                // for "coopA", 3 for "coopB" and 4 for the player's own name.
                if ((currentStack.id == PortalGunBlue.id || currentStack.id == PortalGunOrange.id) && currentStack.getData() != 1)
                {
                    Portal_TileEntityPortal dp;
                    int index;

                    // Each matching portal is set to block 0 with a close sound at its centre. Its
                    // recorded pair gets the same treatment when pairSpawned is set.
                    for (index = 0; index < ModLoader.getMinecraftServerInstance().getWorldServer(entityplayer.dimension).h.size(); index++)
                    {
                        TileEntity tileEntity = (TileEntity) ModLoader.getMinecraftServerInstance().getWorldServer(entityplayer.dimension).h.get(index);
                        if (tileEntity instanceof Portal_TileEntityPortal)
                        {
                            dp = (Portal_TileEntityPortal) tileEntity;

                            if ((currentStack.getData() == 0 && dp.owner.equals("def")) || (currentStack.getData() == 2 && dp.owner.equals("coopA")) || (currentStack.getData() == 3 && dp.owner.equals("coopB")) || (currentStack.getData() == 4 && dp.owner.equals(entityplayer.name)))
                            {
                                ModLoader.getMinecraftServerInstance().getWorldServer(entityplayer.dimension).makeSound(dp.x + 0.5F, dp.y + 0.5F, dp.z + 0.5F, "portalgun.portal_close", 0.4F, 1.0F);
                                ModLoader.getMinecraftServerInstance().getWorldServer(entityplayer.dimension).setTypeId(dp.x, dp.y, dp.z, 0);

                                if (dp.pairSpawned)
                                {
                                    ModLoader.getMinecraftServerInstance().getWorldServer(entityplayer.dimension).makeSound(dp.pairCoordX + 0.5F, dp.pairCoordY + 0.5F, dp.pairCoordZ + 0.5F, "portalgun.portal_close", 0.4F, 1.0F);
                                    ModLoader.getMinecraftServerInstance().getWorldServer(entityplayer.dimension).setTypeId(dp.pairCoordX, dp.pairCoordY, dp.pairCoordZ, 0);
                                }
                            }
                        }
                    }

                    // The same scan runs again with the identical test, over the tile entity list
                    // as it stands after the first pass.
                    for (index = 0; index < ModLoader.getMinecraftServerInstance().getWorldServer(entityplayer.dimension).h.size(); index++)
                    {
                        TileEntity tileEntity = (TileEntity) ModLoader.getMinecraftServerInstance().getWorldServer(entityplayer.dimension).h.get(index);
                        if (tileEntity instanceof Portal_TileEntityPortal)
                        {
                            dp = (Portal_TileEntityPortal) tileEntity;

                            if ((currentStack.getData() == 0 && dp.owner.equals("def")) || (currentStack.getData() == 2 && dp.owner.equals("coopA")) || (currentStack.getData() == 3 && dp.owner.equals("coopB")) || (currentStack.getData() == 4 && dp.owner.equals(entityplayer.name)))
                            {
                                ModLoader.getMinecraftServerInstance().getWorldServer(entityplayer.dimension).makeSound(dp.x + 0.5F, dp.y + 0.5F, dp.z + 0.5F, "portalgun.portal_close", 0.4F, 1.0F);
                                ModLoader.getMinecraftServerInstance().getWorldServer(entityplayer.dimension).setTypeId(dp.x, dp.y, dp.z, 0);

                                if (dp.pairSpawned)
                                {
                                    ModLoader.getMinecraftServerInstance().getWorldServer(entityplayer.dimension).makeSound(dp.pairCoordX + 0.5F, dp.pairCoordY + 0.5F, dp.pairCoordZ + 0.5F, "portalgun.portal_close", 0.4F, 1.0F);
                                    ModLoader.getMinecraftServerInstance().getWorldServer(entityplayer.dimension).setTypeId(dp.pairCoordX, dp.pairCoordY, dp.pairCoordZ, 0);
                                }
                            }
                        }
                    }

                    // Maps the data value to the portalInfo owner prefix, so data 3 reads keys
                    // such as "coopB1X". Data 4 keeps the player's name.
                    String owner = entityplayer.name;

                    if (currentStack.getData() == 0 || currentStack.getData() == 1)
                    {
                        owner = "def";
                    }
                    else if (currentStack.getData() == 2)
                    {
                        owner = "coopA";
                    }
                    else if (currentStack.getData() == 3)
                    {
                        owner = "coopB";
                    }

                    // If neither spawned flag is set for the owner, the stored positions are not
                    // checked at all.
                    if (!getMapBool(owner + "1S") && !getMapBool(owner + "2S")) { break; }

                    Portal_TileEntityPortal t1;

                    // The block at the stored position must still be a portal block before its
                    // tile entity is cast, since that spot may already have been cleared, for
                    // example by the scans above. A dual portal has its dual block cleared before
                    // the portal itself.
                    if (ModLoader.getMinecraftServerInstance().getWorldServer(entityplayer.dimension).getTypeId(getMapInt(owner + "1X"), getMapInt(owner + "1Y"), getMapInt(owner + "1Z")) == PortalMod.id)
                    {
                        t1 = (Portal_TileEntityPortal) ModLoader.getMinecraftServerInstance().getWorldServer(entityplayer.dimension).getTileEntity(getMapInt(owner + "1X"), getMapInt(owner + "1Y"), getMapInt(owner + "1Z"));

                        if (t1.isDual)
                        {
                            ModLoader.getMinecraftServerInstance().getWorldServer(entityplayer.dimension).setTypeId(t1.dualCoordX, t1.dualCoordY, t1.dualCoordZ, 0);
                        }

                        ModLoader.getMinecraftServerInstance().getWorldServer(entityplayer.dimension).makeSound(t1.x + 0.5F, t1.y + 0.5F, t1.z + 0.5F, "portalgun.portal_close", 0.4F, 1.0F);
                        ModLoader.getMinecraftServerInstance().getWorldServer(entityplayer.dimension).setTypeId(t1.x, t1.y, t1.z, 0);
                    }

                    if (ModLoader.getMinecraftServerInstance().getWorldServer(entityplayer.dimension).getTypeId(getMapInt(owner + "2X"), getMapInt(owner + "2Y"), getMapInt(owner + "2Z")) == PortalMod.id)
                    {
                        t1 = (Portal_TileEntityPortal) ModLoader.getMinecraftServerInstance().getWorldServer(entityplayer.dimension).getTileEntity(getMapInt(owner + "2X"), getMapInt(owner + "2Y"), getMapInt(owner + "2Z"));

                        if (t1.isDual)
                        {
                            ModLoader.getMinecraftServerInstance().getWorldServer(entityplayer.dimension).setTypeId(t1.dualCoordX, t1.dualCoordY, t1.dualCoordZ, 0);
                        }

                        ModLoader.getMinecraftServerInstance().getWorldServer(entityplayer.dimension).makeSound(t1.x + 0.5F, t1.y + 0.5F, t1.z + 0.5F, "portalgun.portal_close", 0.4F, 1.0F);
                        ModLoader.getMinecraftServerInstance().getWorldServer(entityplayer.dimension).setTypeId(t1.x, t1.y, t1.z, 0);
                    }
                }

                break;

            // SERVER PACKET
            // Force death arrived
            case 5:
                entityplayer.c(1);
                break;

            // CLIENT PACKET
            // Respawn Portal Gun signal arrived
            case 6:

                // With gunRespawn above 0, flags at indexes 4 to 7 each hand back a blue gun with
                // data 0, 2, 3 or 4, so several flags give several guns. Only gunRespawn 1 also
                // restores a knee replacement, and only into an empty armor slot 0. The packet
                // must carry at least eight ints when gunRespawn is above 0, and at least four
                // otherwise.
                if (gunRespawn > 0)
                {
                    ItemStack gunBlue = null;

                    if (packet.dataInt[4] == 1)
                    {
                        gunBlue = new ItemStack(PortalGunBlue, 1, 0);
                        entityplayer.inventory.pickup(gunBlue);
                    }

                    if (packet.dataInt[5] == 1)
                    {
                        gunBlue = new ItemStack(PortalGunBlue, 1, 2);
                        entityplayer.inventory.pickup(gunBlue);
                    }

                    if (packet.dataInt[6] == 1)
                    {
                        gunBlue = new ItemStack(PortalGunBlue, 1, 3);
                        entityplayer.inventory.pickup(gunBlue);
                    }

                    if (packet.dataInt[7] == 1)
                    {
                        gunBlue = new ItemStack(PortalGunBlue, 1, 4);
                        entityplayer.inventory.pickup(gunBlue);
                    }

                    if (gunRespawn == 1)
                    {
                        ItemStack knee = new ItemStack(KneeReplacement, 1);

                        if (entityplayer.inventory.armor[0] == null)
                        {
                            entityplayer.inventory.armor[0] = knee;
                        }
                    }
                }

                // The move only happens when index 0 is 1, checkpoints are enabled, and the block
                // at indexes 1 to 3 really is a checkpoint block, so the coordinates must name an
                // existing checkpoint.
                if (packet.dataInt[0] != 1 || enableCheckpoints != 1 || ModLoader.getMinecraftServerInstance().getWorldServer(entityplayer.dimension).getTypeId(packet.dataInt[1], packet.dataInt[2], packet.dataInt[3]) != PortalCheckpoint.id)
                {
                    break;
                }

                // Moves the player onto the centre of the checkpoint block's top face, keeping yaw
                // and pitch. A checkpoint at 10, 64, -3 puts the player at 10.5, 65.0, -2.5.
                entityplayer.netServerHandler.a(packet.dataInt[1] + 0.5D, packet.dataInt[2] + 1D, packet.dataInt[3] + 0.5D, entityplayer.yaw, entityplayer.pitch);

                // checkpointMode 2 also writes the checkpoint as the world spawn. The write is
                // skipped when wd.c(), wd.d() and wd.e() already equal the three coordinates.
                if (checkpointMode == 2)
                {
                    WorldData wd = ModLoader.getMinecraftServerInstance().getWorldServer(entityplayer.dimension).worldData;

                    if (wd.c() == packet.dataInt[1] && wd.d() == packet.dataInt[2] && wd.e() == packet.dataInt[3])
                    {
                        break;
                    }

                    ModLoader.getMinecraftServerInstance().getWorldServer(entityplayer.dimension).worldData.setSpawn(packet.dataInt[1], packet.dataInt[2], packet.dataInt[3]);
                }

                break;

            // SERVER PACKET
            // Entity Data Packet Sent
            case 7:
                // Cube
                Entity entity = ModLoader.getMinecraftServerInstance().getWorldServer(entityplayer.dimension).getEntity(packet.dataInt[0]);

                // A client asks for a falling cube's metadata by entity ID and is answered with
                // packet type 8 holding that ID and the metadata. For any other kind of entity, or
                // none, it gets no reply.
                if (entity instanceof Portal_EntityFallingCube)
                {
                    Portal_EntityFallingCube cube = (Portal_EntityFallingCube) entity;
                    int[] cubeData = new int[2];
                    cubeData[0] = packet.dataInt[0];
                    cubeData[1] = cube.metadata;
                    Packet230ModLoader cubePacket = new Packet230ModLoader();
                    cubePacket.packetType = 8;
                    cubePacket.dataInt = cubeData;
                    ModLoaderMp.SendPacketTo(getInstance(), entityplayer, cubePacket);
                }

                break;

            // CLIENT PACKET
            // Tile Entity Data Packet Sent
            case 8:
                // Packet 8 from a client names block coordinates, and the server answers with the
                // packet returned by l() on the tile entity there. That result must be a
                // Packet230ModLoader for the cast to hold. Nothing is sent when there is no tile
                // entity or l() returns null.
                TileEntity chkTE = ModLoader.getMinecraftServerInstance().getWorldServer(entityplayer.dimension).getTileEntity(packet.dataInt[0], packet.dataInt[1], packet.dataInt[2]);

                if (chkTE != null)
                    if (chkTE.l() != null)
                    {
                        ModLoaderMp.SendPacketTo(getInstance(), entityplayer, (Packet230ModLoader) chkTE.l());
                    }

                break;

            // Played SMP
            case 9:
                entityplayer.a(portal_playedSMP);
                break;
        }
    }

    /**
     * Lists the pg command
     */
    public void GetCommandInfo(ICommandListener sender)
    {
        sender.sendMessage("   pg <varname> <value>      changes a option from the props.");
    }

    /**
     * helps set variables in pg on run time from command
     */
    public boolean HandleCommand(String command, String playername, Logger log, boolean isOp)
    {
        // Non-operators get false and their command is not touched.
        if (!isOp) { return false; }

        // The test is a case-insensitive prefix, so "PG" and "pgx" both enter. The first word is
        // then ignored, and only the words after it count.
        if (command.toLowerCase().startsWith("pg"))
        {
            String send = null;
            String[] split = command.split(" ");

            // With no variable name, the usage line is logged at level finest and the command
            // still counts as handled.
            if (split.length < 2)
            {
                log.finest("   pg <varname> <value>      changes a option from the props.");
                return true;
            }

            String method = split[1];

            try
            {
                // The name is looked up with getDeclaredField on this class, so it is
                // case-sensitive and must match a field declared here. Only static int fields can
                // be read or set, because null is passed as the target. getInt or setInt on
                // another type throws IllegalArgumentException, which is not caught here.
                Field field = this.getClass().getDeclaredField(method);

                // Giving just a name reports the current value. With the defaults, "pg
                // turretRange" logs "turretRange is currently set to 50".
                if (split.length == 2)
                {
                    try
                    {
                        // unportalbleID is an int array, so it is printed joined with ", " instead
                        // of through getInt.
                        if (method.startsWith("unportalbleID"))
                        {
                            StringBuilder bloc = new StringBuilder();

                            for (int i = 0; i < unportalbleID.length; i++)
                            {
                                bloc.append(unportalbleID[i]);

                                if (i != (unportalbleID.length - 1))
                                {
                                    bloc.append(", ");
                                }
                            }

                            log.finest(method + " is currently set to " + (bloc.toString()));
                            return true;
                        }

                        int fieldID = field.getInt(null);
                        log.finest(method + " is currently set to " + fieldID);
                        return true;
                    }
                    catch (IllegalAccessException err)
                    {
                        log.finest("No access is allowed.");
                        return true;
                    }
                }

                String newID = split[2];

                // For unportalbleID, all words after the name are glued together without spaces
                // and split on commas. "pg unportalbleID 1, 2, 3" gives the words "1,", "2," and
                // "3", which join to "1,2,3" and parse to {1, 2, 3}. The array is replaced before
                // parsing, so a bad entry returns false with the entries parsed so far and zeros
                // after them.
                if (method.startsWith("unportalbleID"))
                {
                    StringBuilder bloc = new StringBuilder();

                    for (int i = 2; i < split.length; i++)
                    {
                        bloc.append(split[i]);
                    }

                    newID = bloc.toString();
                    String[] locs = bloc.toString().split(", *");
                    unportalbleID = new int[locs.length];

                    for (int i = 0; i < locs.length; i++)
                        try
                        {
                            unportalbleID[i] = Integer.parseInt(locs[i]);
                        }
                        catch (NumberFormatException e)
                        {
                            log.finest("Value needs to be a number!");
                            return false;
                        }
                }
                else
                {
                    try
                    {
                        // Only the first word after the name is used, trimmed and parsed, so "pg
                        // turretRange 30 40" sets 30. A private field makes setInt throw
                        // IllegalAccessException. That is logged, but the notice, save and
                        // broadcast below still run.
                        field.setInt(null, Integer.parseInt(newID.trim()));
                    }
                    catch (NumberFormatException e)
                    {
                        log.finest("Value needs to be a number!");
                        return false;
                    }
                    catch (IllegalAccessException err)
                    {
                        log.finest("Fail to set field.");
                    }
                }

                // A change is announced with the operator's name, written to the world properties
                // file, and pushed to every player as a fresh settings packet, so clients see it
                // without logging in again. Only the world file is saved, so a changed block or
                // item ID field is written to no file.
                send = "PG: Setting " + method + " to " + newID;
                sendNoticeToOps(playername, send);
                saveNewProps(false);
                console("Sending new props to all players");
                ModLoaderMp.SendPacketToAll(this, getWorldPropsAsPacket());
                return true;
            }
            catch (NoSuchFieldException e)
            {
                // An unknown field name is logged, but the command still returns true as handled.
                log.finest("No such field");
            }

            return true;
        }

        return false;
    }

    /**
     * method for sending notices
     */
    private void sendNoticeToOps(String playername, String message)
    {
        // The text goes out twice: to serverConfigurationManager.j, wrapped in parentheses after
        // the §7 formatting code, and plainly through the server's sendMessage.
        String tosend = playername + ": " + message;
        ModLoader.getMinecraftServerInstance().serverConfigurationManager.j("§7(" + tosend + ")");
        ModLoader.getMinecraftServerInstance().sendMessage(tosend);
    }

    /**
     * the best and only tick, thank you.
     */
    public void OnTickInGame(MinecraftServer server)
    {
        PortalGunTick(server);
    }

    public long clock;
    private static int tickcounter = 0;
    private static float fallDist = 0f;
    private static boolean portalgunswapKeyDown = false;
    private static boolean portalgunrebootKeyDown = false;
    private static boolean leftMouseDown = false;
    private static boolean rightMouseDown = false;
    private static boolean foundOne = false;
    /**
     * Stays true until the first tick on which the server is running; that tick loads the world
     * properties.
     */
    private static boolean firstrun = true;

    /**
     * repeating loop.. over, and over, and over, and over, and over...
     */
    public void PortalGunTick(MinecraftServer mds)
    {
        // Nothing runs while the server is not running, and firstrun stays set, so world
        // properties load on the first tick that does run.
        if (!MinecraftServer.isRunning(mds)) { return; }

        if (firstrun)
        {
            firstrun = false;
            // World settings need getWorldDir, which reads the first loaded world. That is why
            // they load here rather than in the static initializer with the global file.
            loadProperties(false);
        }

        for (int playerLoop = 0; playerLoop < ModLoader.getMinecraftServerInstance().serverConfigurationManager.players.size(); playerLoop++)
        {
            EntityPlayer player = (EntityPlayer) ModLoader.getMinecraftServerInstance().serverConfigurationManager.players.get(playerLoop);
            ItemStack knee = player.inventory.armor[0];

            // A knee replacement worn in armor slot 0 resets fallDistance to -250 on every tick
            // its wearer is off the ground, so at landing the recorded fall distance is still far
            // below zero.
            if (knee != null && knee.id == KneeReplacement.id && !player.onGround)
            {
                player.fallDistance = -250F;
            }

            // noHunger is never read from the world file and is always saved there as 0. Only the
            // pg command turns it on, and only for the current run.
            if (noHunger == 1)
            {
                player.foodData.a(20, 1.0F);
            }
        }
    }

    /**
     * Loads properties from either the world or the root config
     */
    private static void loadProperties(boolean isGlobal)
    {
        FileInputStream fis;
        Properties prop = new Properties();

        try
        {
            // The && stops before getWorldDir when loading the global file, so reading IDs needs
            // no world. For the world file, a missing world folder means nothing is read or
            // written.
            if (!isGlobal && !getWorldDir().exists()) { return; }

            // The global file is mod_PortalGun.properties in the working directory. If it is
            // missing, the current default IDs are written out and used as they stand.
            if (isGlobal)
            {
                if (new File("mod_PortalGun.properties").exists())
                {
                    fis = new FileInputStream(new File("mod_PortalGun.properties"));
                }
                else
                {
                    saveNewProps(true);
                    return;
                }
            }
            else
            {
                // A missing world file is likewise created from the current values, and those
                // values stay in force.
                File worldDir = getWorldDir();

                if (new File(worldDir, "mod_PortalGun_world.properties").exists())
                {
                    fis = new FileInputStream(new File(worldDir, "mod_PortalGun_world.properties"));
                }
                else
                {
                    saveNewProps(false);
                    return;
                }
            }

            // Every key is parsed in turn. A missing key makes getProperty return null, and the
            // resulting NullPointerException lands in the catch below, which rewrites the whole
            // file from the current values. For example, a world file without "lockKeyAFP" applies
            // every key parsed before it; the keys after it keep their current values, and the
            // rewrite adds the missing key.
            prop.load(fis);

            if (isGlobal)
            {
                // The global file holds only block IDs, record IDs and the item base ID. It is
                // read before initIDs builds anything, so an edited ID takes effect on the next
                // start.
                portalblockID = Integer.parseInt(prop.getProperty("portalblockID").trim());
                portalcubeID = Integer.parseInt(prop.getProperty("portalcubeID").trim());
                portalgridID = Integer.parseInt(prop.getProperty("portalgridID").trim());
                portalheptID = Integer.parseInt(prop.getProperty("portalheptID").trim());
                portalhepcID = Integer.parseInt(prop.getProperty("portalhepcID").trim());
                portalsignID = Integer.parseInt(prop.getProperty("portalsignID").trim());
                portalspawnerID = Integer.parseInt(prop.getProperty("portalspawnerID").trim());
                portalcheckpointID = Integer.parseInt(prop.getProperty("portalcheckpointID").trim());
                portalafpID = Integer.parseInt(prop.getProperty("portalafpID").trim());
                portalbaseitemsID = Integer.parseInt(prop.getProperty("portalbaseitemsID").trim());
                portalrecordID = Integer.parseInt(prop.getProperty("portalrecordID").trim());
                portal2recordID = Integer.parseInt(prop.getProperty("portal2recordID").trim());
                portalrecord2ID = Integer.parseInt(prop.getProperty("portalrecord2ID").trim());
            }
            else
            {
                gridMode = Integer.parseInt(prop.getProperty("gridMode").trim());
                hepMode = Integer.parseInt(prop.getProperty("hepMode").trim());
                gunRespawn = Integer.parseInt(prop.getProperty("gunRespawn").trim());
                dualPortals = Integer.parseInt(prop.getProperty("dualPortals").trim());
                throughGlass = Integer.parseInt(prop.getProperty("throughGlass").trim());
                gridBox = Integer.parseInt(prop.getProperty("gridBox").trim());
                turretMode = Integer.parseInt(prop.getProperty("turretMode").trim());
                turretShootsGlass = Integer.parseInt(prop.getProperty("turretShootsGlass").trim());
                turretRange = Integer.parseInt(prop.getProperty("turretRange").trim());
                turretDrops = Integer.parseInt(prop.getProperty("turretDrops").trim());
                turretHurts = Integer.parseInt(prop.getProperty("turretHurts").trim());
                serenadeRange = Integer.parseInt(prop.getProperty("serenadeRange").trim());
                autoMergeGuns = Integer.parseInt(prop.getProperty("autoMergeGuns").trim());
                portalsOverlay = Integer.parseInt(prop.getProperty("portalsOverlay").trim());
                serenadeWhenSeen = Integer.parseInt(prop.getProperty("serenadeWhenSeen").trim());
                autoKillAPG = Integer.parseInt(prop.getProperty("autoKillAPG").trim());
                enableCheckpoints = Integer.parseInt(prop.getProperty("enableCheckpoints").trim());
                checkpointMessage = Integer.parseInt(prop.getProperty("checkpointMessage").trim());
                checkpointMode = Integer.parseInt(prop.getProperty("checkpointMode").trim());
                checkpointErasesPortals = Integer.parseInt(prop.getProperty("checkpointErasesPortals").trim());
                AFPredstone = Integer.parseInt(prop.getProperty("AFPredstone").trim());
                unportalbleMode = Integer.parseInt(prop.getProperty("unportalbleMode").trim());
                isRadioInvincible = Integer.parseInt(prop.getProperty("isRadioInvincible").trim());
                isResetKeyEnabled = Integer.parseInt(prop.getProperty("isResetKeyEnabled").trim());
                spawnerPower = Integer.parseInt(prop.getProperty("spawnerPower").trim());
                lockKeyAFP = Integer.parseInt(prop.getProperty("lockKeyAFP").trim());
                allowFlight = Integer.parseInt(prop.getProperty("allowFlight").trim());

                // A value of 1 turns flight on for the server, but 0 does not turn it off; the
                // server's own setting then stands.
                if (allowFlight == 1)
                {
                    ModLoader.getMinecraftServerInstance().allowFlight = true;
                }

                logger = Integer.parseInt(prop.getProperty("logger").trim());
                differentChance = Integer.parseInt(prop.getProperty("differentChance").trim());
                peaceful = Integer.parseInt(prop.getProperty("peaceful").trim());

                // peaceful 1 sets difficulty 0 on every loaded world each time the file is loaded.
                // A value of 0 leaves difficulty alone.
                if (peaceful == 1)
                {
                    for (int w = 0; w < ModLoader.getMinecraftServerInstance().worlds.size(); w++)
                    {
                        ((WorldServer) ModLoader.getMinecraftServerInstance().worlds.get(w)).difficulty = 0;
                    }
                }

                // Stored as tenths, so "15" becomes 1.5F. This is the inverse of the scaling in
                // saveNewProps and getWorldPropsAsPacket.
                turretExplosionMag = Integer.parseInt(prop.getProperty("turretExplosionMag").trim()) / 10F;
                // Split on a comma followed by any spaces, so "4, 7,9" gives {4, 7, 9}. Parts are
                // not trimmed: a space before the first number makes parseInt throw, and the catch
                // then rewrites the file.
                String tempStr = prop.getProperty("unportalbleID");
                String[] output = tempStr.split(", *");
                unportalbleID = new int[output.length];

                for (int x = 0; x < output.length; x++)
                {
                    unportalbleID[x] = Integer.parseInt(output[x]);
                }
            }

            if (isGlobal)
            {
                console("Loaded IDs from config");
            }
            else
            {
                console("Loaded local properties");
            }
        }
        catch (Exception e)
        {
            // Any failure, whether a parse error or a missing key, rewrites the file being read
            // from the current values, so a damaged file is replaced rather than kept. The stack
            // trace is still printed.
            if (isGlobal)
            {
                console("Error loading IDs");
                saveNewProps(true);
            }
            else
            {
                console("Error loading local properties.");
                saveNewProps(false);
            }

            e.printStackTrace();
        }
    }

    /**
     * gets worlds folder path
     */
    private static File getWorldDir()
    {
        // Takes the folder from the first world's data manager when it is a PlayerNBTManager, and
        // otherwise falls back to an empty relative path. At least one world must be loaded, since
        // worlds.get(0) on an empty list throws.
        IDataManager ns = ((WorldServer) ModLoader.getMinecraftServerInstance().worlds.get(0)).B;

        if (ns instanceof PlayerNBTManager) { return ((PlayerNBTManager) ns).a(); }

        return new File("");
    }

    /**
     * Writes the current props to the properties file.
     */
    private static void saveNewProps(boolean isGlobal)
    {
        Properties properties = new Properties();
        FileOutputStream outputStream = null;
        StringBuilder bloc = new StringBuilder();
        File destination = null;

        // Writes either the global ID file in the working directory or the world file in
        // getWorldDir, never both in one call. Every value comes from the current static fields.
        if (isGlobal)
        {
            destination = new File("mod_PortalGun.properties");
            console("Saving properties");
        }
        else
        {
            destination = new File(getWorldDir(), "mod_PortalGun_world.properties");
            console("Saving local properties");
        }

        for (int i = 0; i < unportalbleID.length; i++)
        {
            bloc.append(unportalbleID[i]);
            if (i != (unportalbleID.length - 1)) bloc.append(", ");
        }

        if (isGlobal)
        {
            properties.setProperty("portalblockID", new Integer(portalblockID).toString());
            properties.setProperty("portalcubeID", new Integer(portalcubeID).toString());
            properties.setProperty("portalgridID", new Integer(portalgridID).toString());
            properties.setProperty("portalheptID", new Integer(portalheptID).toString());
            properties.setProperty("portalhepcID", new Integer(portalhepcID).toString());
            properties.setProperty("portalsignID", new Integer(portalsignID).toString());
            properties.setProperty("portalspawnerID", new Integer(portalspawnerID).toString());
            properties.setProperty("portalcheckpointID", new Integer(portalcheckpointID).toString());
            properties.setProperty("portalafpID", new Integer(portalafpID).toString());
            properties.setProperty("portalbaseitemsID", new Integer(portalbaseitemsID).toString());
            properties.setProperty("portalrecordID", new Integer(portalrecordID).toString());
            properties.setProperty("portalrecord2ID", new Integer(portalrecord2ID).toString());
            properties.setProperty("portal2recordID", new Integer(portal2recordID).toString());
        }
        else
        {
            // worldOverride is always written as 1, and loadProperties never reads it back.
            properties.setProperty("worldOverride", "1");
            properties.setProperty("peaceful", new Integer(peaceful).toString());
            properties.setProperty("gunRespawn", new Integer(gunRespawn).toString());
            properties.setProperty("autoMergeGuns", new Integer(autoMergeGuns).toString());
            properties.setProperty("allowFlight", new Integer(allowFlight).toString());
            properties.setProperty("logger", new Integer(logger).toString());
            properties.setProperty("differentChance", new Integer(differentChance).toString());
            properties.setProperty("gridMode", new Integer(gridMode).toString());
            properties.setProperty("hepMode", new Integer(hepMode).toString());
            properties.setProperty("dualPortals", new Integer(dualPortals).toString());
            properties.setProperty("throughGlass", new Integer(throughGlass).toString());
            properties.setProperty("gridBox", new Integer(gridBox).toString());
            properties.setProperty("turretMode", new Integer(turretMode).toString());
            properties.setProperty("turretShootsGlass", new Integer(turretShootsGlass).toString());
            properties.setProperty("turretRange", new Integer(turretRange).toString());
            properties.setProperty("turretDrops", new Integer(turretDrops).toString());
            properties.setProperty("turretHurts", new Integer(turretHurts).toString());
            properties.setProperty("serenadeRange", new Integer(serenadeRange).toString());
            properties.setProperty("portalsOverlay", new Integer(portalsOverlay).toString());
            properties.setProperty("serenadeWhenSeen", new Integer(serenadeWhenSeen).toString());
            properties.setProperty("autoKillAPG", new Integer(autoKillAPG).toString());
            properties.setProperty("enableCheckpoints", new Integer(enableCheckpoints).toString());
            properties.setProperty("checkpointMessage", new Integer(checkpointMessage).toString());
            properties.setProperty("checkpointMode", new Integer(checkpointMode).toString());
            properties.setProperty("checkpointErasesPortals", new Integer(checkpointErasesPortals).toString());
            properties.setProperty("AFPredstone", new Integer(AFPredstone).toString());
            properties.setProperty("unportalbleMode", new Integer(unportalbleMode).toString());
            properties.setProperty("isRadioInvincible", new Integer(isRadioInvincible).toString());
            properties.setProperty("isResetKeyEnabled", new Integer(isResetKeyEnabled).toString());
            properties.setProperty("spawnerPower", new Integer(spawnerPower).toString());
            properties.setProperty("lockKeyAFP", new Integer(lockKeyAFP).toString());
            properties.setProperty("noHunger", new Integer(0).toString()); // Don't save the noHunger value
            // Saved as tenths and truncated, so 1.5F becomes "15". A value such as 0.25F would be
            // saved as "2" and reload as 0.2F.
            properties.setProperty("turretExplosionMag", new Integer((int) (turretExplosionMag * 10F)).toString());
            properties.setProperty("unportalbleID", bloc.toString());
        }

        // A directory at the target path stops the save without writing anything.
        if ((destination == null) || (destination.isDirectory())) { return; }

        try
        {
            // The file is created if missing and then overwritten whole, so any key not set above,
            // such as one added by hand, is dropped from it.
            if (!destination.exists())
            {
                destination.createNewFile();
            }

            outputStream = new FileOutputStream(destination);

            // The header line names the version and whether the settings are global or
            // world-specific.
            if (isGlobal)
            {
                properties.store(outputStream, "Portal Gun " + version + " - Global Settings");
            }
            else
            {
                properties.store(outputStream, "Portal Gun " + version + " - World-specific Settings");
            }

            outputStream.close();
        }
        catch (Exception e)
        {
            if (isGlobal)
            {
                console("Error saving properties.");
            }
            else
            {
                console("Error saving local properties.");
            }

            e.printStackTrace();
        }
    }

    /**
     * Returns the same version string used in console prefixes and file headers.
     */
    public String Version()
    {
        return version;
    }

    /**
     * Logs a message to the server log or to standard output
     */
    public static void console(String s)
    {
        // Every message carries the "[Portal Gun <version>] " prefix. logger 1 sends it through
        // the server's sendMessage, and any other value sends it to standard output. logger comes
        // from the world file, so messages written while the static initializer runs follow the
        // default of 1.
        String msg = "[Portal Gun " + version + "] " + s;

        if (logger == 1)
        {
            ModLoader.getMinecraftServerInstance().sendMessage(msg);
        }
        else
        {
            System.out.println(msg);
        }
    }

    /**
     * The overloads only turn the value into text first, so console(15) logs the same as
     * console("15").
     */
    public static void console(int i)
    {
        console(new Integer(i).toString());
    }

    public static void console(boolean b)
    {
        console(new Boolean(b).toString());
    }

    public static void console(float f)
    {
        console(new Float(f).toString());
    }

    public static void console(double d)
    {
        console(new Double(d).toString());
    }

    /**
     * Defaults for the world settings. loadProperties replaces them from the world file on the
     * first tick, and saveNewProps writes these values when that file is missing or unreadable.
     */
    public static int gridMode = 1;
    /**
     * 0 turns off the gun return in packet 6; 1 also restores the knee replacement; any other
     * positive value returns guns only.
     */
    public static int gunRespawn = 0;
    public static int hepMode = 1;
    public static int gunMode = 1;
    public static int swingArm = 0;
    public static int dualPortals = 1;
    public static int throughGlass = 0;
    public static int gridBox = 1;
    public static int turretMode = 1;
    public static int turretShootsGlass = 1;
    public static int turretRange = 50;
    public static int turretDrops = 0;
    public static int turretHurts = 1;
    public static int serenadeRange = 75;
    public static int portalsOverlay = 2;
    public static int autoMergeGuns = 1;
    public static int serenadeWhenSeen = 0;
    public static int peaceful = 0;
    public static int diffLevel = -1;
    public static int autoKillAPG = 0;
    public static int differentChance = 10;
    /**
     * Only 1 enables the checkpoint teleport in packet 6, and with checkpointMode 2 the world
     * spawn moves there as well.
     */
    public static int enableCheckpoints = 1;
    public static int checkpointMessage = 0;
    public static int checkpointMode = 1;
    public static int checkpointErasesPortals = 0;
    public static int AFPredstone = 0;
    public static int unportalbleMode = 1;
    public static int isRadioInvincible = 0;
    public static int isResetKeyEnabled = 1;
    public static int spawnerPower = 0;
    public static int lockKeyAFP = 0;
    /**
     * Only 1 has an effect, turning server flight on when the world file is loaded.
     */
    public static int allowFlight = 1;
    /**
     * 1 routes console messages through the server; any other value routes them to standard
     * output.
     */
    public static int logger = 1;
    public static int noHunger = 0;
    public static float turretExplosionMag = 1.5f; // explosion strength when a turret dies
    /**
     * Default block IDs, replaced from the global file before initIDs uses them.
     */
    public static int portalblockID = 204;
    public static int portalcubeID = 205;
    public static int portalgridID = 206;
    public static int portalheptID = 207;
    public static int portalhepcID = 208;
    public static int portalsignID = 209;
    public static int portalspawnerID = 210;
    public static int portalcheckpointID = 211;
    public static int portalafpID = 212;
    /**
     * Record IDs come from their own fields, not from the item base, so they stay put when items
     * are added.
     */
    public static int portalrecordID = 2013;
    public static int portalrecord2ID = 2012;
    public static int portal2recordID = 2011;
    /**
     * Starting point for getNewItemID. After initIDs this field holds the base plus ten, so 13210
     * with the default.
     */
    public static int portalbaseitemsID = 13200;
    /**
     * Null until initIDs fills them during the static initializer; recipes, achievements and
     * packet handlers compare stack IDs against these objects.
     */
    public static Item PortalGunBlue;
    public static Item PortalGunOrange;
    public static Item PortalGunCore;
    public static Item KneeReplacement;
    public static Item PortalHeelSpring;
    public static Item PortalRecord;
    public static Item PortalRecord2;
    public static Item Portal2Record;
    public static Item PortalFizzlerItem;
    public static Item PortalTurret;
    public static Item PortalAPG;
    public static Item PortalAFPItem;
    public static Item PortalRadio;
    public static Block PortalMod;
    public static Block PortalCube;
    public static Block PortalGrid;
    public static Block PortalHEPT;
    public static Block PortalHEPC;
    public static Block PortalSign;
    public static Block PortalSpawner;
    public static Block PortalCheckpoint;
    public static Block PortalAFP;
    public static Statistic portal_timesHealed;
    public static Statistic portal_timesPortaled;
    public static Statistic portal_timesAFP;
    public static Statistic portal_timesMEG;
    public static Statistic portal_megAKills;
    public static Statistic portal_megMKills;
    public static Statistic portal_hepAKills;
    public static Statistic portal_hepMKills;
    public static Statistic portal_turretPKills;
    public static Statistic portal_turretAKills;
    public static Statistic portal_turretMKills;
    public static Statistic portal_hepL;
    public static Statistic portal_hepC;
    public static Statistic portal_distancePortaled;
    public static Achievement portal_haveMod;
    public static Achievement portal_getGun;
    public static Achievement portal_clearInventory;
    public static Achievement portal_hepKill;
    public static Achievement portal_getComp;
    public static Achievement portal_smeltCube;
    public static Achievement portal_makeCore;
    public static Achievement portal_affair;
    public static Achievement portal_compHealed;
    public static Achievement portal_tillDeath;
    public static Achievement portal_creeperMEG;
    public static Achievement portal_makeCube;
    public static Achievement portal_altDim;
    public static Achievement portal_portalCraft;
    public static Achievement portal_turretAim;
    public static Achievement portal_turretKilled;
    public static Achievement portal_turretCollided;
    public static Achievement portal_differentTurret;
    public static Achievement portal_wifeSerenade;
    public static Achievement portal_afpDeath;
    public static Achievement portal_fizzleRadio;
    public static Achievement portal_playedSMP;
    /**
     * Default list of unportalble IDs, replaced from the world file or by the pg command, and kept
     * as one comma-joined string in files and packets.
     */
    public static int[] unportalbleID = { 0 };

    /**
     * Runs once when the class is first loaded, before the constructor. The global ID file must be
     * read before initIDs builds blocks and items from those IDs, and initAchs must come last
     * because its achievements use those blocks and items as icons and parents.
     */
    static
    {
        loadProperties(true);
        initIDs();
        initAchs();
    }
}
