/*
 * Immutable scaling settings for one item, with evoItem set to AIR when there is no evolution
 * target.
 */
package net.welvarel.redraven.tensura_ep_scaling.common.scaling;

import net.minecraft.world.item.Item;

public record ItemScale(double startingEP, double maxEP, double epGain, Item evoItem, Item item) {
}
