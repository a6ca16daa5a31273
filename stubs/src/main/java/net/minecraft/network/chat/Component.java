// Stand-in for the game's chat Component.
package net.minecraft.network.chat;

public interface Component {
}
