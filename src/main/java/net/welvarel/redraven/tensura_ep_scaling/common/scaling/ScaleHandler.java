/*
 * Holds a static map of ItemScale entries keyed by item registry name, filled from JSON resources.
 * Files under "item_groups" hold a "group" array of entries, and files under "items" each hold a
 * single entry. Groups are loaded before single items and the first entry for an item wins, so
 * group definitions take precedence over duplicates. init fills the map at server start, reload
 * clears and refills it, and ItemUtils and ItemEvoEvent read it through hasScale and
 * getScaleForItem.
 */
package net.welvarel.redraven.tensura_ep_scaling.common.scaling;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.welvarel.redraven.tensura_ep_scaling.common.ItemUtils;

public class ScaleHandler {

    /**
     * Shared by every lookup; only reload empties it.
     */
    private static final HashMap<ResourceLocation, ItemScale> ITEMS = new HashMap<>();

    /**
     * startingEP, maxEP, epGain and item are required; a missing one throws, and the caller's
     * catch then abandons the rest of that file.
     */
    private static void parseObject(JsonObject jsonObject) {
        double startingEP = jsonObject.get("startingEP").getAsDouble();
        double maxEP = jsonObject.get("maxEP").getAsDouble();
        double epGain = jsonObject.get("epGain").getAsDouble();
        String itemString = jsonObject.get("item").getAsString();
        // An unknown item id yields null, and the entry is then silently skipped.
        Item item = ItemUtils.getItem(ResourceLocation.parse(itemString));
        Item evoItem = Items.AIR;
        if (jsonObject.has("evoItem")) {
            evoItem = ItemUtils.getItem(ResourceLocation.parse(jsonObject.get("evoItem").getAsString()));
        }
        // An unknown evoItem id falls back to AIR, meaning no evolution.
        if (evoItem == null) evoItem = Items.AIR;

        // Duplicate items keep the first definition loaded; later ones are ignored.
        if (item != null && !ITEMS.containsKey(item.arch$registryName())) {
            ITEMS.put(item.arch$registryName(), new ItemScale(startingEP, maxEP, epGain, evoItem, item));
            System.out.println("ADDED ITEM [" + item.arch$registryName() + "] TO SCALING ITEMS");
        }
    }

    public static void loadItemGroups(ResourceManager resourceManager) {
        // Scans each namespace's item_groups directory for .json files.
        Map<ResourceLocation, Resource> resources = resourceManager.listResources("item_groups", path -> path.getPath().endsWith(".json"));
        System.out.println("STARTED LOADING ITEM SCALING GROUPS CONFIG");

        resources.forEach((id, resource) -> {
            try (BufferedReader reader = resource.openAsReader()) {
                JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
                // Expects a root object shaped like {"group": [ {...}, {...} ]}.
                JsonArray group = root.getAsJsonArray("group");

                for (JsonElement element : group) {
                    parseObject(element.getAsJsonObject());
                }
            } catch (Exception e) {
                System.err.println("Failing to read " + id);
                e.printStackTrace();
            }
        });

        System.out.println("FINISHED LOADING ITEM SCALING GROUPS CONFIG");
    }

    public static void loadItems(ResourceManager resourceManager) {
        Map<ResourceLocation, Resource> resources = resourceManager.listResources("items", path -> path.getPath().endsWith(".json"));
        System.out.println("STARTED LOADING SCALING ITEMS CONFIG");

        resources.forEach((id, resource) -> {
            try (BufferedReader reader = resource.openAsReader()) {
                // Each file here is one entry object.
                JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                parseObject(json);
            } catch (Exception e) {
                System.err.println("Failing to read " + id);
                e.printStackTrace();
            }
        });

        System.out.println("FINISHED LOADING SCALING ITEMS CONFIG");
    }

    public static void reload(MinecraftServer server) {
        // Clearing is required because duplicates are ignored, so old entries would otherwise
        // block the updated ones.
        ITEMS.clear();
        // Groups load first so they take precedence over single-item files.
        loadItemGroups(server.getResourceManager());
        loadItems(server.getResourceManager());
    }

    public static boolean hasScale(Item item) {
        return ITEMS.containsKey(item.arch$registryName());
    }

    /**
     * Returns null for items with no scale.
     */
    public static ItemScale getScaleForItem(Item item) {
        if(!hasScale(item)) return null;
        return ITEMS.get(item.arch$registryName());
    }

    /**
     * Does not clear the map, so it assumes an empty map, as at server start.
     */
    public static void init(MinecraftServer server) {
        loadItemGroups(server.getResourceManager());
        loadItems(server.getResourceManager());
    }
}
