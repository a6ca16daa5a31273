// Stand-in for the game's server: its resource manager alone.
package net.minecraft.server;

import net.minecraft.server.packs.resources.ResourceManager;

public record MinecraftServer(ResourceManager getResourceManager) {
}
