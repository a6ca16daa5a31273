// Stand-in for Tensura's data components: the EP values of an item (types are equal by name).
package io.github.manasmods.tensura.registry.item.misc;

import java.util.function.Supplier;
import net.minecraft.core.component.DataComponentType;

public class TensuraDataComponents {
    public static final Supplier<DataComponentType<Double>> EP = () -> new DataComponentType<>("tensura:ep");
    public static final Supplier<DataComponentType<Double>> MAX_EP = () -> new DataComponentType<>("tensura:max_ep");
    public static final Supplier<DataComponentType<Double>> EP_GAIN = () -> new DataComponentType<>("tensura:ep_gain");
    public static final Supplier<DataComponentType<Double>> EP_DURABILITY = () -> new DataComponentType<>("tensura:ep_durability");
}
