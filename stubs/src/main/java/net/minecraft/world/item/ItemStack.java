// Stand-in for the game's ItemStack: an item and its map of components.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.component.DataComponentType;

public class ItemStack {
    private final Item item;
    private final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>();

    public ItemStack(Item item) { this.item = item; }

    public Item getItem() { return item; }

    /**
     * Only air is empty here; no count is kept.
     */
    public boolean isEmpty() { return item == Items.AIR; }

    public boolean has(DataComponentType<?> type) { return components.containsKey(type); }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<T> type) { return (T) components.get(type); }

    public <T> void set(DataComponentType<T> type, T value) { components.put(type, value); }

    public <T> T getOrDefault(DataComponentType<T> type, T fallback) { return has(type) ? get(type) : fallback; }

    /**
     * Holds only set components; the game also includes the item's defaults.
     */
    public Map<DataComponentType<?>, Object> getComponents() { return components; }

    public void applyComponents(Map<DataComponentType<?>, Object> other) { components.putAll(other); }

    @Override
    public String toString() { return item.arch$registryName() + " " + components; }
}
