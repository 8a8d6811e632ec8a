/* Stand-in for the server mod loader, not the real one: registries that mods fill and the in-game tick hook. */
package net.minecraft.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ModLoader {
    static MinecraftServer server;
    public static final List<BaseModMp> tickHooks = new ArrayList<>();
    public static final Map<String, Class<?>> entityClasses = new HashMap<>();
    public static final Map<Integer, ItemStack> smelting = new HashMap<>();
    public static final List<Object[]> recipes = new ArrayList<>();
    public static final List<String> armor = new ArrayList<>();
    private static int nextEntityId = 100;
    private static int nextModelId = 1000;

    public static void SetInGameHook(BaseModMp mod, boolean enable, boolean useClock) {
        if (enable) { tickHooks.add(mod); } else { tickHooks.remove(mod); }
    }

    public static void RegisterBlock(Block block) { RegisterBlock(block, ItemBlock.class); }

    public static void RegisterBlock(Block block, Class<? extends Item> itemClass) {
        try {
            itemClass.getConstructor(int.class).newInstance(block.id - 256);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The id is ignored here, whereas the game's loader maps the class to it.
     */
    public static void RegisterEntityID(Class<? extends Entity> entityClass, String name, int id) { entityClasses.put(name, entityClass); }
    public static int getUniqueEntityId() { return nextEntityId++; }
    public static void RegisterTileEntity(Class<? extends TileEntity> tileClass, String name) { TileEntity.register(tileClass, name); }
    public static void AddSmelting(int input, ItemStack output) { smelting.put(input, output); }
    public static int getUniqueBlockModelID(BaseModMp mod, boolean inventory3d) { return nextModelId++; }
    /**
     * Recipes and smelting are only listed here, not given to the game's crafting and furnaces.
     */
    public static void AddRecipe(ItemStack output, Object[] recipe) { recipes.add(new Object[] { output, recipe, true }); }
    public static void AddShapelessRecipe(ItemStack output, Object[] recipe) { recipes.add(new Object[] { output, recipe, false }); }

    public static int AddArmor(String name) {
        armor.add(name);
        return armor.size() - 1;
    }

    public static MinecraftServer getMinecraftServerInstance() { return server; }
}
