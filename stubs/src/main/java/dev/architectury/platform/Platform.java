// Stand-in for Architectury's Platform: answers from the mods that the stand-in server loaded.
package dev.architectury.platform;

import java.util.HashSet;
import java.util.Set;

public class Platform {
    public static final Set<String> LOADED_MODS = new HashSet<>();

    /**
     * Reads LOADED_MODS alone; Architectury asks the mod loader.
     */
    public static boolean isModLoaded(String id) { return LOADED_MODS.contains(id); }
}
