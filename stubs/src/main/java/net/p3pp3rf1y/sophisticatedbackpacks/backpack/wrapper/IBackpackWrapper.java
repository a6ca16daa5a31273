// Stand-in for Sophisticated Backpacks' IBackpackWrapper.
package net.p3pp3rf1y.sophisticatedbackpacks.backpack.wrapper;

public interface IBackpackWrapper {
    void setSlotNumbers(int numberOfInventorySlots, int numberOfUpgradeSlots);
}
