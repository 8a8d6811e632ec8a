/*
 * Stand-in for the game's world, not the real one: block ids and data, the tile entities of blocks
 * that hold one, entities, and redstone power that a caller sets. Nothing is generated or lit.
 */
package net.minecraft.server;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class World {
    /** Loaded tile entities. */
    public final List<TileEntity> h = new ArrayList<>();
    public final List<Entity> entities = new ArrayList<>();
    public boolean isStatic = false;
    public final WorldProvider worldProvider;
    public final WorldData worldData = new WorldData();
    public int difficulty = 1;
    public final IDataManager B;
    private final Map<Long, int[]> blocks = new HashMap<>();
    private final Map<Long, TileEntity> tiles = new HashMap<>();
    private final Set<Long> power = new HashSet<>();
    private int nextEntityId = 1;

    public World(File dir, int dimension) {
        worldProvider = dimension == -1 ? new WorldProviderHell() : new WorldProvider();
        B = new PlayerNBTManager(dir);
    }

    private static long key(int x, int y, int z) { return ((long) x & 0x3FFFFFF) << 38 | ((long) z & 0x3FFFFFF) << 12 | (y & 0xFFF); }

    public int getTypeId(int x, int y, int z) {
        int[] b = blocks.get(key(x, y, z));
        return b == null ? 0 : b[0];
    }

    public int getData(int x, int y, int z) {
        int[] b = blocks.get(key(x, y, z));
        return b == null ? 0 : b[1];
    }

    public void setData(int x, int y, int z, int data) {
        int[] b = blocks.get(key(x, y, z));
        if (b != null) { b[1] = data; }
    }

    public boolean setTypeId(int x, int y, int z, int id) { return setTypeIdAndData(x, y, z, id, 0); }

    /**
     * Replaces a block: the old block's tile entity is dropped and its remove hook called, then the
     * new block gets its tile entity and its onPlace hook, and the neighbours are told.
     */
    public boolean setTypeIdAndData(int x, int y, int z, int id, int data) {
        long k = key(x, y, z);
        Block old = Block.byId[getTypeId(x, y, z)];
        if (id == 0) { blocks.remove(k); } else { blocks.put(k, new int[] { id, data }); }
        TileEntity oldTile = tiles.remove(k);
        if (oldTile != null) { h.remove(oldTile); }
        if (old != null) { old.remove(this, x, y, z, oldTile); }
        Block block = Block.byId[id];
        if (block != null && getTypeId(x, y, z) == id) {
            TileEntity tile = block.createTileEntity();
            if (tile != null) { setTileEntity(x, y, z, tile); }
            block.onPlace(this, x, y, z);
        }
        applyPhysics(x, y, z, id);
        return true;
    }

    public TileEntity getTileEntity(int x, int y, int z) { return tiles.get(key(x, y, z)); }

    public void setTileEntity(int x, int y, int z, TileEntity tile) {
        TileEntity old = tiles.put(key(x, y, z), tile);
        if (old != null) { h.remove(old); }
        tile.world = this;
        tile.x = x;
        tile.y = y;
        tile.z = z;
        h.add(tile);
    }

    /** Marks a block changed: the players get its tile entity's description packet. */
    public void notify(int x, int y, int z) {
        TileEntity tile = getTileEntity(x, y, z);
        Packet packet = tile == null ? null : tile.l();
        if (packet == null || ModLoader.server == null) { return; }
        for (EntityPlayer player : ModLoader.server.serverConfigurationManager.players) { player.netServerHandler.sendPacket(packet); }
    }

    /** Tells the six neighbours of a block that it changed. */
    public void applyPhysics(int x, int y, int z, int id) {
        for (int[] n : Facing.OFFSETS) {
            Block block = Block.byId[getTypeId(x + n[0], y + n[1], z + n[2])];
            if (block != null) { block.doPhysics(this, x + n[0], y + n[1], z + n[2], id); }
        }
    }

    /** True where a solid full block stands. */
    public boolean o(int x, int y, int z) {
        Block block = Block.byId[getTypeId(x, y, z)];
        return block != null && block.material.solid;
    }

    /** Sets or clears a redstone source at a position, as a lever would, and tells the blocks up to two steps away. */
    public void setPower(int x, int y, int z, boolean on) {
        if (on) { power.add(key(x, y, z)); } else { power.remove(key(x, y, z)); }
        applyPhysics(x, y, z, getTypeId(x, y, z));
        for (int[] n : Facing.OFFSETS) { applyPhysics(x + n[0], y + n[1], z + n[2], getTypeId(x, y, z)); }
    }

    /** True when the position or one of its neighbours is a redstone source. */
    public boolean isBlockIndirectlyPowered(int x, int y, int z) {
        if (power.contains(key(x, y, z))) { return true; }
        for (int[] n : Facing.OFFSETS) { if (power.contains(key(x + n[0], y + n[1], z + n[2]))) { return true; } }
        return false;
    }

    /** Sounds are the clients' business; the stand-in plays none. */
    public void makeSound(double x, double y, double z, String name, float volume, float pitch) {}

    public Material getMaterial(int x, int y, int z) {
        Block block = Block.byId[getTypeId(x, y, z)];
        return block == null ? Material.AIR : block.material;
    }

    /** True when no entity stands in the box. */
    public boolean containsEntity(AxisAlignedBB box) {
        for (Entity entity : entities) { if (!entity.dead && entity.boundingBox.intersects(box)) { return false; } }
        return true;
    }

    public boolean addEntity(Entity entity) {
        entity.world = this;
        entity.id = nextEntityId++;
        entities.add(entity);
        return true;
    }

    public Entity getEntity(int id) {
        for (Entity entity : entities) { if (entity.id == id) { return entity; } }
        return null;
    }

    /** One tick: tile entities, then entities, each told of the block it stands in. */
    public void tick() {
        for (TileEntity tile : new ArrayList<>(h)) { tile.h_(); }
        for (Entity entity : new ArrayList<>(entities)) {
            if (!entity.dead) { entity.onUpdate(); }
            int bx = (int) Math.floor(entity.locX), by = (int) Math.floor(entity.locY), bz = (int) Math.floor(entity.locZ);
            Block block = Block.byId[getTypeId(bx, by, bz)];
            if (!entity.dead && block != null) { block.onEntityCollide(this, bx, by, bz, entity); }
        }
        entities.removeIf(entity -> entity.dead);
    }
}
