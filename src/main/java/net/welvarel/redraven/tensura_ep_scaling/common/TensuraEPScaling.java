/*
 * Common setup that the loader entry point runs once: it hooks the server and player listeners and
 * adds reloadScalingEP whenever commands are built, so a second call would register the command
 * hook twice.
 */
package net.welvarel.redraven.tensura_ep_scaling.common;

import dev.architectury.event.events.common.CommandRegistrationEvent;

import net.welvarel.redraven.tensura_ep_scaling.common.commands.ReloadScalingEP;
import net.welvarel.redraven.tensura_ep_scaling.common.listeners.PlayerListener;
import net.welvarel.redraven.tensura_ep_scaling.common.listeners.ServerListener;

public class TensuraEPScaling {
    public static final String MOD_ID = "tensura_ep_scaling";

    public static void init() {
        ServerListener.init();
        PlayerListener.init();
        CommandRegistrationEvent.EVENT.register(ReloadScalingEP::register);
    }
}
