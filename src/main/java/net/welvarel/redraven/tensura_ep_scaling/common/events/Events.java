/*
 * Declares the evolve hook. Listeners run in registration order, and in the tests a listener
 * changes the evo stack, or cancels evolving, through the event it returns.
 */
package net.welvarel.redraven.tensura_ep_scaling.common.events;

import dev.architectury.event.Event;
import dev.architectury.event.EventFactory;

public interface Events {
    /**
     * Each listener gets the event that the one before returned; the invoker returns the last.
     */
    Event<Evolve> EVOLVE = EventFactory.of(listeners -> event -> {
        for (Evolve listener : listeners) event = listener.evolved(event);
        return event;
    });

    interface Evolve {
        ItemEvoEvent evolved(ItemEvoEvent event);
    }
}
