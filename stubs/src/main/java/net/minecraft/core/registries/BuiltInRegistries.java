// Stand-in for the game's built-in registries: the item registry alone.
package net.minecraft.core.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class BuiltInRegistries {
    public static final Registry<Item> ITEM = new Registry<>();

    public static class Registry<T> {
        private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

        public <V extends T> V register(String id, V value) {
            entries.put(ResourceLocation.parse(id), value);
            return value;
        }

        public boolean containsKey(ResourceLocation id) { return entries.containsKey(id); }

        public Optional<T> getOptional(ResourceLocation id) { return Optional.ofNullable(entries.get(id)); }

        /**
         * An unregistered value gives null here; the game's item registry returns air's key.
         */
        public ResourceLocation getKey(T value) {
            return entries.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
        }
    }
}
