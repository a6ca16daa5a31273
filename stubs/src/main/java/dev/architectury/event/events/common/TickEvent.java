// Stand-in for Architectury's TickEvent: the player's post tick alone.
package dev.architectury.event.events.common;

import dev.architectury.event.Event;
import dev.architectury.event.EventFactory;

public interface TickEvent<T> {
    Event<Player> PLAYER_POST = EventFactory.of(listeners -> player -> listeners.forEach(listener -> listener.tick(player)));

    void tick(T instance);

    interface Player extends TickEvent<net.minecraft.world.entity.player.Player> {
    }
}
