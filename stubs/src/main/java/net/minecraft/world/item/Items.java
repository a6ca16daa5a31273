// Stand-in for the game's Items: air alone.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;

public class Items {
    public static final Item AIR = BuiltInRegistries.ITEM.register("minecraft:air", new Item());
}
