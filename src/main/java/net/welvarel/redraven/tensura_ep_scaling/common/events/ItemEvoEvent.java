/*
 * Carries the player and stack through the EVOLVE event. The constructor decides whether the stack
 * is ready to evolve, and if so builds the replacement stack. That stack gets fresh EP from the
 * evolution item's own scale rather than copied EP, plus the original's enchantments. Listeners
 * can override the decision and the stack through the setters, and ItemUtils.handleEPItem reads
 * canEvolve and getEvoStack afterwards.
 */
package net.welvarel.redraven.tensura_ep_scaling.common.events;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.welvarel.redraven.tensura_ep_scaling.common.ItemUtils;
import net.welvarel.redraven.tensura_ep_scaling.common.scaling.ItemScale;
import net.welvarel.redraven.tensura_ep_scaling.common.scaling.ScaleHandler;

public class ItemEvoEvent {
    private Player player;
    private ItemStack stack;
    private ItemScale scale;
    private ItemStack evoStack;
    private boolean evolve;

    public ItemEvoEvent(Player player, ItemStack stack) {
        this.player = player;
        this.stack = stack;
        scale = ScaleHandler.getScaleForItem(stack.getItem());
        evolve = false;
        // With no scale, evolve stays false and evoStack stays null.
        if(scale == null) return;
        if(ItemUtils.canEvolve(stack)) {
            // AIR is the marker for "no evolution target".
            if(scale.evoItem() != Items.AIR) {
                evoStack = new ItemStack(scale.evoItem());
                ItemScale evoScale = ScaleHandler.getScaleForItem(evoStack.getItem());
                if(evoScale != null) {
                    // If the evolution item has no scale of its own, the new stack gets no EP
                    // components.
                    ItemUtils.setEP(evoStack, evoScale.maxEP(), evoScale.startingEP(), evoScale.epGain());
                }
                EnchantmentHelper.setEnchantments(evoStack, EnchantmentHelper.getEnchantmentsForCrafting(stack));
                evolve = true;
            }
        }
    }

    /**
     * Does not change the evolve flag; call setCanEvolve separately if needed.
     */
    public void setEvoStack(ItemStack stack) {
        evoStack = stack;
    }

    public ItemScale getScale() { return scale; }

    public Player getPlayer() { return player; }

    public ItemStack getStack() {
        return stack;
    }

    public ItemStack getEvoStack() {
        return evoStack;
    }

    public boolean canEvolve() {
        return evolve;
    }

    public void setCanEvolve(boolean canEvolve) { this.evolve = canEvolve; }
}
