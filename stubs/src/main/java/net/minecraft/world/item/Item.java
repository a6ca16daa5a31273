// Stand-in for the game's Item, with the registry name that Architectury injects.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Item {
    public ResourceLocation arch$registryName() { return BuiltInRegistries.ITEM.getKey(this); }
}
