// Stand-in for Sophisticated Backpacks' BackpackWrapper: keeps the slot numbers on the stack.
package net.p3pp3rf1y.sophisticatedbackpacks.backpack.wrapper;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.item.ItemStack;

public record BackpackWrapper(ItemStack stack) implements IBackpackWrapper {
    public static final DataComponentType<Integer> INVENTORY_SLOTS = new DataComponentType<>("sophisticatedbackpacks:inventory_slots");
    public static final DataComponentType<Integer> UPGRADE_SLOTS = new DataComponentType<>("sophisticatedbackpacks:upgrade_slots");

    public static IBackpackWrapper fromStack(ItemStack stack) { return new BackpackWrapper(stack); }

    public void setSlotNumbers(int numberOfInventorySlots, int numberOfUpgradeSlots) {
        stack.set(INVENTORY_SLOTS, numberOfInventorySlots);
        stack.set(UPGRADE_SLOTS, numberOfUpgradeSlots);
    }
}
