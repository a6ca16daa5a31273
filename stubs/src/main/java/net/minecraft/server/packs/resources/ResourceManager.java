// Stand-in for the game's ResourceManager over one data-pack folder on disk (data/<namespace>/<folder>/...).
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceLocation;

public class ResourceManager {
    private final Path data;

    public ResourceManager(Path pack) { this.data = pack.resolve("data"); }

    public Map<ResourceLocation, Resource> listResources(String folder, Predicate<ResourceLocation> filter) {
        Map<ResourceLocation, Resource> found = new TreeMap<>((a, b) -> a.toString().compareTo(b.toString()));
        try (Stream<Path> files = Files.walk(data)) {
            // Only the first folder level is matched, so a folder argument containing a slash
            // finds nothing here, unlike the game.
            files.filter(Files::isRegularFile).map(data::relativize).filter(file -> file.getNameCount() > 2 && file.getName(1).toString().equals(folder)).forEach(file -> {
                ResourceLocation id = new ResourceLocation(file.getName(0).toString(), file.subpath(1, file.getNameCount()).toString());
                if (filter.test(id)) found.put(id, new Resource(data.resolve(file)));
            });
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return found;
    }
}
