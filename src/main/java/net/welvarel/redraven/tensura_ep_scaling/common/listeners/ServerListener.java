/*
 * Loads the item scaling definitions once the server has started and its resource manager is
 * available.
 */
package net.welvarel.redraven.tensura_ep_scaling.common.listeners;

import dev.architectury.event.events.common.LifecycleEvent;

import net.welvarel.redraven.tensura_ep_scaling.common.scaling.ScaleHandler;

public class ServerListener {
    public static void init() {
        LifecycleEvent.SERVER_STARTED.register((server) -> ScaleHandler.init(server));
    }
}
