/*
 * Carries a backpack's data over when it evolves into another backpack item. init registers
 * handleItemEvo on the EVOLVE event. For a pair of backpack stacks, the handler copies the data
 * components, sets or transfers EP, copies the enchantments and then resizes the slots. Any other
 * pair of stacks leaves the event unchanged.
 */
package net.welvarel.redraven.tensura_ep_scaling.neoforge.compat;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.BackpackItem;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.wrapper.BackpackWrapper;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.wrapper.IBackpackWrapper;
import net.welvarel.redraven.tensura_ep_scaling.common.ItemUtils;
import net.welvarel.redraven.tensura_ep_scaling.common.events.Events;
import net.welvarel.redraven.tensura_ep_scaling.common.events.ItemEvoEvent;
import net.welvarel.redraven.tensura_ep_scaling.common.scaling.ItemScale;
import net.welvarel.redraven.tensura_ep_scaling.common.scaling.ScaleHandler;

public class SophisticatedBackpacksCompat {
    public static boolean isBackpack(ItemStack stack) {
        // A null stack counts as not a backpack, so callers need not check for null first.
        if (stack == null) { return false; }
        else {
            return stack.getItem() instanceof BackpackItem;
        }
    }
    public static ItemEvoEvent handleItemEvo(ItemEvoEvent event) {
        if (event.getStack() == null || event.getEvoStack() == null) { return event; }

        // Both stacks must be backpacks; evolving from or into any other item passes through
        // untouched.
        if (isBackpack(event.getStack()) && isBackpack(event.getEvoStack())) {
            ItemStack stack = event.getStack();
            ItemStack evoStack = event.getEvoStack();

            // Copying every component first brings over the contents; the later steps set EP,
            // enchantments and slot counts on top of this copy.
            evoStack.applyComponents(stack.getComponents());
            ItemScale evoScale = ScaleHandler.getScaleForItem(evoStack.getItem());
            // A configured scale gives the evolved backpack that scale's starting EP, max and
            // gain; with no scale, the old stack's EP is carried over.
            if (evoScale != null) {
                ItemUtils.setEP(evoStack, evoScale.maxEP(), evoScale.startingEP(), evoScale.epGain());
            } else {
                ItemUtils.transferEP(stack, evoStack);
            }
            EnchantmentHelper.setEnchantments(evoStack, EnchantmentHelper.getEnchantmentsForCrafting(stack));

            // Resize the copied backpack contents to the evolved backpack's slot counts
            IBackpackWrapper wrapper = BackpackWrapper.fromStack(evoStack);
            // The cast holds because evoStack passed isBackpack above.
            BackpackItem bpItem = (BackpackItem) evoStack.getItem();
            // This has to run after the components are applied, or the copied data would overwrite
            // the new slot counts.
            wrapper.setSlotNumbers(bpItem.getNumberOfSlots(), bpItem.getNumberOfUpgradeSlots());
        }
        // The same event is returned; its evoStack was changed in place.
        return event;
    }
    public static void init() {
        Events.EVOLVE.register(SophisticatedBackpacksCompat::handleItemEvo);
    }
}
