// Stand-in for the game's ItemEnchantments: enchantment id -> level.
package net.minecraft.world.item.enchantment;

import java.util.Map;

/**
 * Keyed by id strings here; the game keys levels by enchantment holders.
 */
public record ItemEnchantments(Map<String, Integer> levels) {
    public static final ItemEnchantments EMPTY = new ItemEnchantments(Map.of());
}
