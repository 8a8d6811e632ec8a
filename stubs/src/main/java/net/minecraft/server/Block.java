/* Stand-in for the game's block, not the real one: ids, builders and the hooks the world calls. */
package net.minecraft.server;

public class Block {
    public static final Block[] byId = new Block[4096];
    public static final StepSound h = new StepSound("wood");
    public static final StepSound i = new StepSound("metal");
    public static final Block STONE = new Block(1, 1, Material.STONE);
    public static final Block WATER = new Block(8, 205, Material.WATER);
    public static final Block STATIONARY_WATER = new Block(9, 205, Material.WATER);
    public static final Block LAVA = new Block(10, 237, Material.LAVA);
    public static final Block STATIONARY_LAVA = new Block(11, 237, Material.LAVA);
    public static final Block GLASS = new Block(20, 49, Material.GLASS);
    public static final Block NOTE_BLOCK = new Block(25, 74, Material.WOOD);
    public static final Block YELLOW_FLOWER = new Block(37, 13, Material.PLANT);
    public static final Block RED_ROSE = new Block(38, 12, Material.PLANT);
    public static final Block TNT = new Block(46, 8, Material.WOOD);
    public static final Block OBSIDIAN = new Block(49, 37, Material.STONE);
    public static final Block FIRE = new Block(51, 31, Material.PLANT);
    public static final Block SNOW = new Block(78, 66, Material.PLANT);
    public static final Block PORTAL = new Block(90, 14, Material.PLANT);

    public final int id;
    public int textureId;
    public final Material material;
    public float lightValue, strength;
    public String name;
    public StepSound stepSound;

    public Block(int id, int textureId, Material material) {
        this.id = id;
        this.textureId = textureId;
        this.material = material;
        byId[id] = this;
    }

    public Block a(float light) { lightValue = light; return this; }
    public Block c(float strength) { this.strength = strength; return this; }
    public Block a(String name) { this.name = name; return this; }
    public Block a(StepSound sound) { stepSound = sound; return this; }

    /** The box the block fills at a position. */
    public AxisAlignedBB e(World world, int x, int y, int z) { return new AxisAlignedBB(x, y, z, x + 1, y + 1, z + 1); }

    /** Whether the block may stand at a position against the given side. */
    public boolean canPlace(World world, int x, int y, int z, int side) { return true; }

    /** The tile entity that a block of this kind holds, or null. */
    public TileEntity createTileEntity() { return null; }

    /** Called when the block has been set in the world. */
    public void onPlace(World world, int x, int y, int z) {}

    /** Called when a player has placed the block by using it on a block's side. */
    public void postPlace(World world, int x, int y, int z, int side, EntityPlayer player) {}

    /** Called when a neighbour changed. */
    public void doPhysics(World world, int x, int y, int z, int neighbourId) {}

    /** Called when the block has been replaced; tile is the tile entity it held, or null. */
    public void remove(World world, int x, int y, int z, TileEntity tile) {}

    /** A player's right-click; true when the block used it. */
    public boolean interact(World world, int x, int y, int z, EntityPlayer player) { return false; }

    /** Called each tick for an entity that stands in the block. */
    public void onEntityCollide(World world, int x, int y, int z, Entity entity) {}

    public static class StepSound {
        public final String name;

        public StepSound(String name) { this.name = name; }
    }
}
