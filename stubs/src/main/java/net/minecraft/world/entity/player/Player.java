// Stand-in for the game's Player: its equipment slots.
package net.minecraft.world.entity.player;

import java.util.EnumMap;
import java.util.Map;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class Player {
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);

    /**
     * Empty slots return new air stacks here, not ItemStack.EMPTY.
     */
    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, new ItemStack(Items.AIR)); }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
}
