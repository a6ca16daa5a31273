// Stand-in for Architectury's Event: keeps its listeners and calls them through invoker().
package dev.architectury.event;

public interface Event<T> {
    T invoker();

    void register(T listener);
}
