// The stand-in server: a few items, the mod loaded as NeoForge would, a data-pack folder and one player.
package standin;

import com.mojang.brigadier.CommandDispatcher;
import dev.architectury.event.events.common.CommandRegistrationEvent;
import dev.architectury.event.events.common.LifecycleEvent;
import dev.architectury.event.events.common.TickEvent;
import dev.architectury.platform.Platform;
import io.github.manasmods.tensura.registry.item.misc.TensuraDataComponents;
import java.nio.file.Path;
import java.util.List;
import java.util.Scanner;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.common.Mod;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.BackpackItem;

public class StandInServer {
    public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    public final MinecraftServer server;
    public final Player player = new Player();

    public StandInServer(String modClass, Path pack) throws ReflectiveOperationException {
        for (String id : List.of("minecraft:stick", "minecraft:iron_sword", "minecraft:diamond_sword", "minecraft:netherite_sword")) {
            BuiltInRegistries.ITEM.register(id, new Item());
        }
        BuiltInRegistries.ITEM.register("sophisticatedbackpacks:backpack", new BackpackItem(27, 1));
        BuiltInRegistries.ITEM.register("sophisticatedbackpacks:iron_backpack", new BackpackItem(54, 2));
        Class<?> mod = Class.forName(modClass);
        Platform.LOADED_MODS.addAll(List.of("minecraft", "neoforge", "architectury", "tensura", "sophisticatedbackpacks", mod.getAnnotation(Mod.class).value()));
        // Only the public no-argument constructor is called, whereas NeoForge can also pass
        // arguments such as the mod's event bus to a mod constructor.
        mod.getConstructor().newInstance();
        CommandRegistrationEvent.EVENT.invoker().register(dispatcher, new CommandBuildContext(), Commands.CommandSelection.DEDICATED);
        server = new MinecraftServer(new ResourceManager(pack));
        LifecycleEvent.SERVER_STARTED.invoker().stateChanged(server);
    }

    void console(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            switch (words[0]) {
                case "equip" -> player.setItemSlot(EquipmentSlot.valueOf(words[1]), new ItemStack(BuiltInRegistries.ITEM.getOptional(ResourceLocation.parse(words[2]))
                        .orElseThrow(() -> new IllegalArgumentException("Unknown item " + words[2]))));
                case "ep" -> player.getItemBySlot(EquipmentSlot.valueOf(words[1])).set(TensuraDataComponents.EP.get(), Double.parseDouble(words[2]));
                case "tick" -> {
                    TickEvent.PLAYER_POST.invoker().tick(player);
                    for (EquipmentSlot slot : EquipmentSlot.values()) if (!player.getItemBySlot(slot).isEmpty()) System.out.println(slot + " " + player.getItemBySlot(slot));
                }
                default -> {
                    if (!line.startsWith("/")) throw new IllegalArgumentException("Unknown console line");
                    System.out.println("Command returned " + dispatcher.execute(line.substring(1), new CommandSourceStack(server, 4)));
                }
            }
        } catch (Exception e) {
            System.out.println("Error: " + e.getMessage());
        }
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        StandInServer host = new StandInServer(args[0], Path.of(args[1]));
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) host.console(in.nextLine());
    }
}
