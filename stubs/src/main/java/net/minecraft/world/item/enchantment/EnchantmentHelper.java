// Stand-in for the game's EnchantmentHelper: enchantments kept as a stack component.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
    private static final DataComponentType<ItemEnchantments> ENCHANTMENTS = new DataComponentType<>("minecraft:enchantments");

    /**
     * Unlike the game, ignores the stored enchantments of enchanted books.
     */
    public static ItemEnchantments getEnchantmentsForCrafting(ItemStack stack) { return stack.getOrDefault(ENCHANTMENTS, ItemEnchantments.EMPTY); }

    public static void setEnchantments(ItemStack stack, ItemEnchantments enchantments) { stack.set(ENCHANTMENTS, enchantments); }
}
