// Stand-in for Sophisticated Backpacks' BackpackItem: its slot numbers.
package net.p3pp3rf1y.sophisticatedbackpacks.backpack;

import net.minecraft.world.item.Item;

public class BackpackItem extends Item {
    private final int numberOfSlots;
    private final int numberOfUpgradeSlots;

    public BackpackItem(int numberOfSlots, int numberOfUpgradeSlots) {
        this.numberOfSlots = numberOfSlots;
        this.numberOfUpgradeSlots = numberOfUpgradeSlots;
    }

    public int getNumberOfSlots() { return numberOfSlots; }

    public int getNumberOfUpgradeSlots() { return numberOfUpgradeSlots; }
}
