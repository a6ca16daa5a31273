/*
 * Reads, writes and checks the four EP data components (EP, MAX_EP, EP_GAIN, EP_DURABILITY) on
 * item stacks, and runs the per-slot evolution step. handlePlayerEquipment takes the stack in a
 * slot and passes it to handleEPItem. handleEPItem looks up the item's ItemScale in ScaleHandler's
 * shared map and gives the stack its starting EP the first time. It then fires the EVOLVE event
 * with a new ItemEvoEvent and returns either the evolved stack or the original, which is written
 * back into the slot.
 */
package net.welvarel.redraven.tensura_ep_scaling.common;

import io.github.manasmods.tensura.registry.item.misc.TensuraDataComponents;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.welvarel.redraven.tensura_ep_scaling.common.events.Events;
import net.welvarel.redraven.tensura_ep_scaling.common.events.ItemEvoEvent;
import net.welvarel.redraven.tensura_ep_scaling.common.scaling.ItemScale;
import net.welvarel.redraven.tensura_ep_scaling.common.scaling.ScaleHandler;

public class ItemUtils {

    public static boolean exists(ResourceLocation itemId) {
        return BuiltInRegistries.ITEM.containsKey(itemId);
    }

    /**
     * Returns null instead of throwing for an unknown id; ScaleHandler.parseObject relies on that
     * null to skip config entries.
     */
    public static Item getItem(ResourceLocation itemId) {
        return BuiltInRegistries.ITEM.getOptional(itemId).orElse(null);
    }

    /**
     * True only when all four components are present; setMaxEP and canEvolve both refuse to act
     * otherwise.
     */
    public static boolean hasEPComponents(ItemStack stack) {
        if(stack.has(TensuraDataComponents.EP.get()) && stack.has(TensuraDataComponents.MAX_EP.get()) && stack.has(TensuraDataComponents.EP_GAIN.get()) && stack.has(TensuraDataComponents.EP_DURABILITY.get())) return true;
        return false;
    }

    /**
     * Overwrites all four components unconditionally; durability and current EP both start at
     * startingEP.
     */
    public static void setEP(ItemStack stack, Double maxEP, Double startingEP, Double epGain) {
        stack.set(TensuraDataComponents.MAX_EP.get(), maxEP);
        stack.set(TensuraDataComponents.EP_DURABILITY.get(), startingEP);
        stack.set(TensuraDataComponents.EP_GAIN.get(), epGain);
        stack.set(TensuraDataComponents.EP.get(), startingEP);
    }

    /**
     * Only the EP component is checked, so a stack that already has EP keeps its progress however
     * often this runs.
     */
    public static void giveEP(ItemStack stack, Double maxEP, Double startingEP, Double epGain) {
        if(stack.has(TensuraDataComponents.EP.get())) return;
        setEP(stack, maxEP, startingEP, epGain);
    }

    public static void setMaxEP(ItemStack stack, Double maxEP) {
        if(!hasEPComponents(stack)) return;
        stack.set(TensuraDataComponents.MAX_EP.get(), maxEP);
    }

    /**
     * Copies nothing unless prev carries every one of the four components, so current is never
     * left with only part of the set.
     */
    public static void transferEP(ItemStack prev, ItemStack current) {
        if(!prev.has(TensuraDataComponents.EP.get()) || !prev.has(TensuraDataComponents.MAX_EP.get()) || !prev.has(TensuraDataComponents.EP_GAIN.get()) || !prev.has(TensuraDataComponents.EP_DURABILITY.get())) return;
        current.set(TensuraDataComponents.EP.get(), prev.get(TensuraDataComponents.EP.get()));
        current.set(TensuraDataComponents.MAX_EP.get(), prev.get(TensuraDataComponents.MAX_EP.get()));
        current.set(TensuraDataComponents.EP_GAIN.get(), prev.get(TensuraDataComponents.EP_GAIN.get()));
        current.set(TensuraDataComponents.EP_DURABILITY.get(), prev.get(TensuraDataComponents.EP_DURABILITY.get()));
    }

    /**
     * The defaults below only matter if a component were absent, which the check above rules out.
     * Example: EP 500 with MAX_EP 500 returns true; EP 499.9 returns false.
     */
    public static boolean canEvolve(ItemStack stack) {
        if(!hasEPComponents(stack)) return false;
        double maxEP = stack.getOrDefault(TensuraDataComponents.MAX_EP.get(), 1000.0);
        double ep = stack.getOrDefault(TensuraDataComponents.EP.get(), 0.0);
        return ep >= maxEP;
    }

    /**
     * Example: prev with MAX_EP 1000 and EP 1000 gives a new stack with EP 1000 and MAX_EP 2000.
     * The doubling only happens after a full transfer, because setMaxEP requires all four
     * components.
     */
    public static ItemStack getEvolution(ItemStack prev, Item item) {
        ItemStack current = new ItemStack(item);
        transferEP(prev, current);
        if(current.has(TensuraDataComponents.MAX_EP.get())) {
            setMaxEP(current, current.getOrDefault(TensuraDataComponents.MAX_EP.get(), 0.0) * 2.0D);
        }
        return current;
    }

    public static void handlePlayerEquipment(Player player, EquipmentSlot slot) {
        ItemStack stack = player.getItemBySlot(slot);
        if(stack == null) return;
        // Empty slots are skipped so nothing is written back for them.
        if(stack.isEmpty()) return;
        // The slot is always rewritten, with either the same stack or its evolved replacement.
        player.setItemSlot(slot, handleEPItem(player, stack));
    }

    public static ItemStack handleEPItem(Player player, ItemStack stack) {
        if(stack.isEmpty()) return stack;
        if(!ScaleHandler.hasScale(stack.getItem())) return stack;

        ItemScale scale = ScaleHandler.getScaleForItem(stack.getItem());
        // Guards the lookup even after hasScale, since the map can be cleared by a reload.
        if(scale == null) return stack;

        // First-time initialisation only; existing EP values are left alone.
        giveEP(stack, scale.maxEP(), scale.startingEP(), scale.epGain());
        // Listeners receive the event and may swap the evolved stack or cancel evolution before
        // the result is read.
        ItemEvoEvent evoEvent = Events.EVOLVE.invoker().evolved(new ItemEvoEvent(player, stack));
        // The returned stack may have been replaced by a listener through setEvoStack.
        if (evoEvent.canEvolve()) return evoEvent.getEvoStack();
        return stack;
    }
}
