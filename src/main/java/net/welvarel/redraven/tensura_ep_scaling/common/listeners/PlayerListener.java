/*
 * After each player tick, passes every equipment slot in enum order to
 * ItemUtils.handlePlayerEquipment, so held items and armour are scaled or evolved on every tick.
 */
package net.welvarel.redraven.tensura_ep_scaling.common.listeners;

import dev.architectury.event.events.common.TickEvent;

import net.minecraft.world.entity.EquipmentSlot;
import net.welvarel.redraven.tensura_ep_scaling.common.ItemUtils;

public class PlayerListener {
    public static void init() {
        TickEvent.PLAYER_POST.register((player) -> {
            for (EquipmentSlot slot : EquipmentSlot.values()) ItemUtils.handlePlayerEquipment(player, slot);
        });
    }
}
