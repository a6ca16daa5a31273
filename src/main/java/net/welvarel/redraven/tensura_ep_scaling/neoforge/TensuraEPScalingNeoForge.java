/*
 * NeoForge entry point, built by the loader for the @Mod id: it runs the common setup first, then
 * adds the backpack compat hooks only when Sophisticated Backpacks is loaded.
 */
package net.welvarel.redraven.tensura_ep_scaling.neoforge;

import dev.architectury.platform.Platform;

import net.neoforged.fml.common.Mod;
import net.welvarel.redraven.tensura_ep_scaling.common.TensuraEPScaling;
import net.welvarel.redraven.tensura_ep_scaling.neoforge.compat.SophisticatedBackpacksCompat;

@Mod(TensuraEPScaling.MOD_ID)
public class TensuraEPScalingNeoForge {
    public TensuraEPScalingNeoForge() {
        TensuraEPScaling.init();
        if (Platform.isModLoaded("sophisticatedbackpacks")) SophisticatedBackpacksCompat.init();
    }
}
