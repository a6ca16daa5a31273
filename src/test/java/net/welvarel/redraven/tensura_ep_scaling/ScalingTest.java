package net.welvarel.redraven.tensura_ep_scaling;

import static io.github.manasmods.tensura.registry.item.misc.TensuraDataComponents.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import dev.architectury.event.events.common.TickEvent;
import java.nio.file.*;
import java.util.Map;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.wrapper.BackpackWrapper;
import net.welvarel.redraven.tensura_ep_scaling.common.ItemUtils;
import net.welvarel.redraven.tensura_ep_scaling.common.events.Events;
import net.welvarel.redraven.tensura_ep_scaling.common.scaling.ScaleHandler;
import net.welvarel.redraven.tensura_ep_scaling.neoforge.TensuraEPScalingNeoForge;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;
import standin.StandInServer;

@TestInstance(TestInstance.Lifecycle.PER_CLASS)
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ScalingTest {
    static final String IRON = "minecraft:iron_sword", DIAMOND = "minecraft:diamond_sword", NETHERITE = "minecraft:netherite_sword";
    static final String BACKPACK = "sophisticatedbackpacks:backpack", IRON_BACKPACK = "sophisticatedbackpacks:iron_backpack";
    /**
     * Path and content pairs: iron evolves to diamond, netherite to an unregistered id, and the
     * backpack to the iron backpack.
     */
    static final String[] PACK = {"items/iron.json", entry(IRON, 100, 500, DIAMOND), "item_groups/more.json",
            group(entry(DIAMOND, 300, 2000, null), entry(NETHERITE, 100, 500, "minecraft:unknown"), entry(BACKPACK, 10, 50, IRON_BACKPACK), entry(IRON_BACKPACK, 20, 100, null))};
    @TempDir
    static Path pack;
    static StandInServer host;

    /**
     * BeforeAll on an instance method needs the PER_CLASS lifecycle.
     */
    @BeforeAll
    @AfterEach
    void loadPack() throws Exception {
        reload(PACK);
    }

    /**
     * epGain is fixed at 1, evoItem is left out when null, and single quotes become double;
     * entry(IRON, 100, 500, DIAMOND) gives {"item": "minecraft:iron_sword", "startingEP": 100.0,
     * "maxEP": 500.0, "epGain": 1, "evoItem": "minecraft:diamond_sword"}.
     */
    static String entry(String item, double startingEP, double maxEP, String evoItem) {
        return "{'item': '%s', 'startingEP': %s, 'maxEP': %s, 'epGain': 1%s}".formatted(item, startingEP, maxEP, evoItem == null ? "" : ", 'evoItem': '" + evoItem + "'").replace('\'', '"');
    }

    static String group(String... entries) { return "{\"group\": [" + String.join(", ", entries) + "]}"; }

    /** Replaces the pack's files (name, content, ...), then starts the stand-in server or reloads as an operator. */
    static void reload(String... files) throws Exception {
        try (var old = Files.walk(pack)) {
            old.filter(Files::isRegularFile).forEach(path -> path.toFile().delete());
        }
        // files needs an even count, or files[i + 1] runs past the end.
        for (int i = 0; i < files.length; i += 2) {
            Files.createDirectories(pack.resolve("data/test/" + files[i]).getParent());
            Files.writeString(pack.resolve("data/test/" + files[i]), files[i + 1]);
        }
        // Level 2 passes the command's requirement; reloadPicksUpEditedFileForOperatorsOnly shows
        // that level 0 is refused.
        if (host == null) host = new StandInServer(TensuraEPScalingNeoForge.class.getName(), pack);
        else host.dispatcher.execute("reloadScalingEP", new CommandSourceStack(host.server, 2));
    }

    static Item item(String id) { return ItemUtils.getItem(ResourceLocation.parse(id)); }

    static Double startingEP(String id) {
        return ScaleHandler.hasScale(item(id)) ? ScaleHandler.getScaleForItem(item(id)).startingEP() : null;
    }

    static ItemStack tick(Player player, ItemStack stack) {
        player.setItemSlot(EquipmentSlot.MAINHAND, stack);
        TickEvent.PLAYER_POST.invoker().tick(player);
        return player.getItemBySlot(EquipmentSlot.MAINHAND);
    }

    /**
     * The first tick sets MAX_EP; EP is then raised to it (500 for iron) and the enchantments are
     * added, so the second tick evolves the stack.
     */
    static ItemStack atCap(Player player, String id, Map<String, Integer> enchantments) {
        ItemStack stack = tick(player, new ItemStack(item(id)));
        stack.set(EP.get(), stack.get(MAX_EP.get()));
        EnchantmentHelper.setEnchantments(stack, new ItemEnchantments(enchantments));
        return tick(player, stack);
    }

    @Test
    @Order(1)
    void configLoadsAtServerStart() {
        // 20 is the iron backpack's entry in the group file, read at server start.
        assertEquals(20, startingEP(IRON_BACKPACK));
    }

    @Test
    void reloadPicksUpEditedFileForOperatorsOnly() throws Exception {
        reload("items/iron.json", entry(IRON, 250, 500, null));
        assertEquals(250, startingEP(IRON));
        assertThrows(CommandSyntaxException.class, () -> host.dispatcher.execute("reloadScalingEP", new CommandSourceStack(host.server, 0)));
    }

    @Test
    void configRules() throws Exception {
        // Group b puts iron, with maxEP renamed to max, between netherite and the iron backpack;
        // group a holds an unregistered id; diamond also appears in items/diamond.json with 2.
        reload("item_groups/a.json", group(entry(DIAMOND, 1, 9, null), entry("minecraft:unknown", 1, 9, null), entry(BACKPACK, 1, 9, null)),
                "item_groups/b.json", group(entry(NETHERITE, 1, 9, null), entry(IRON, 1, 9, null).replace("\"maxEP\"", "\"max\""), entry(IRON_BACKPACK, 1, 9, null)),
                "items/diamond.json", entry(DIAMOND, 2, 9, null), "items/stick.txt", entry("minecraft:stick", 1, 9, null));
        // The group's 1 wins over the 2 in items/diamond.json.
        assertEquals(1, startingEP(DIAMOND));
        assertEquals(1, startingEP(BACKPACK));
        assertEquals(1, startingEP(NETHERITE));
        // Entries after the malformed one in group b are dropped, while netherite before it is
        // kept.
        assertNull(startingEP(IRON_BACKPACK));
        // A .txt file is not read.
        assertNull(startingEP("minecraft:stick"));
        reload();
        assertNull(startingEP(DIAMOND));
    }

    @Test
    void tickGivesEquippedItemItsEPOnceAndEvolvesOnlyAtCapToEvoItem() {
        ItemStack stack = tick(host.player, new ItemStack(item(IRON)));
        // EP_DURABILITY is set to the startingEP of 100, and EP_GAIN to 1.
        assertEquals(Map.of(EP.get(), 100.0, MAX_EP.get(), 500.0, EP_GAIN.get(), 1.0, EP_DURABILITY.get(), 100.0), stack.getComponents());
        stack.set(EP.get(), 499.0);
        // At 499, below the 500 cap, nothing is replaced or gained.
        assertSame(stack, tick(host.player, stack));
        assertEquals(499, stack.get(EP.get()));
        // Netherite's evoItem is unregistered, so at its cap it stays netherite.
        assertEquals(item(NETHERITE), atCap(host.player, NETHERITE, Map.of()).getItem());
    }

    @Test
    void itemEvolvesAtCapWithItsOwnEPAndOldEnchantments() {
        ItemStack evolved = atCap(host.player, IRON, Map.of("minecraft:sharpness", 3));
        // Diamond starts from its own 300 and 2000, not iron's 500; sharpness 3 carries over.
        assertEquals(item(DIAMOND), evolved.getItem());
        assertEquals(300, evolved.get(EP.get()));
        assertEquals(2000, evolved.get(MAX_EP.get()));
        assertEquals(Map.of("minecraft:sharpness", 3), EnchantmentHelper.getEnchantmentsForCrafting(evolved).levels());
    }

    @Test
    void evolveListenersReplaceOrCancel() {
        // A fresh player, because the listener stays registered for the whole class and must leave
        // host.player alone.
        Player player = new Player();
        Events.EVOLVE.register(event -> {
            if (event.getPlayer() != player) return event;
            if (event.getStack().getItem() == item(IRON)) event.setEvoStack(new ItemStack(item("minecraft:stick")));
            else event.setCanEvolve(false);
            return event;
        });
        assertEquals(item("minecraft:stick"), atCap(player, IRON, Map.of()).getItem());
        assertEquals(item(BACKPACK), atCap(player, BACKPACK, Map.of()).getItem());
    }

    @Test
    void backpackEvolvesIntoLargerOne() throws Exception {
        ItemStack evolved = atCap(host.player, BACKPACK, Map.of());
        // The slot counts 54 and 2 come from the iron BackpackItem, and EP starts at the iron
        // backpack's own 20.
        assertEquals(item(IRON_BACKPACK), evolved.getItem());
        assertEquals(20, evolved.get(EP.get()));
        assertEquals(54, evolved.get(BackpackWrapper.INVENTORY_SLOTS));
        assertEquals(2, evolved.get(BackpackWrapper.UPGRADE_SLOTS));
        // With only the backpack scaled, the result keeps the 50 EP reached at cap.
        reload("items/backpack.json", entry(BACKPACK, 10, 50, IRON_BACKPACK));
        assertEquals(50, atCap(host.player, BACKPACK, Map.of()).get(EP.get()));
    }

    @Test
    void getEvolutionCarriesEPAndDoublesCap() {
        // From EP 100 and MAX_EP 500, EP is kept and the cap is doubled to 1000.
        ItemStack evolved = ItemUtils.getEvolution(tick(host.player, new ItemStack(item(IRON))), item(DIAMOND));
        assertEquals(100, evolved.get(EP.get()));
        assertEquals(1000, evolved.get(MAX_EP.get()));
    }
}
