/*
 * Drives the mod through the calls its host would make and checks the results. tab() builds the
 * mod on a static event bus on first use only, so the @BeforeAll check still sees it unloaded.
 * play() runs one whole round on fresh objects: a text schematic is written, uploaded at a table,
 * held on server and client, ticked and deployed, then synced to ANCHOR and placed. Tests that
 * call play() again replace player, written and handler, so later assertions read the newer round.
 */
package com.elrato;

import static com.simibubi.create.AllDataComponents.*;
import static com.simibubi.create.content.schematics.client.tools.ToolType.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.*;
import com.simibubi.create.*;
import com.simibubi.create.content.schematics.*;
import com.simibubi.create.content.schematics.client.*;
import com.simibubi.create.content.schematics.packet.*;
import com.simibubi.create.content.schematics.table.*;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.player.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.event.*;
import org.junit.jupiter.api.*;

/** The mod's jobs, played as its host plays them; main() is the example host. */
public class ElraToModTest {
    static final ResourceKey<CreativeModeTab> CREATE_BASE = ResourceKey.create(Registries.CREATIVE_MODE_TAB,
        ResourceLocation.fromNamespaceAndPath("create", "base"));
    /**
     * ABOVE is one block over ANCHOR and holds stone before printing, so tests can see whether a
     * print replaced it.
     */
    static final BlockPos ANCHOR = new BlockPos(10, 64, 10);
    static final BlockPos ABOVE = ANCHOR.offset(0, 1, 0);
    static final BlockState STONE = new BlockState("minecraft:stone");
    /**
     * With ANCHOR at (10, 64, 10), these lines become stone there and air at (10, 65, 10), which
     * is ABOVE.
     */
    static final List<String> BLOCKS = List.of("0 0 0 minecraft:stone", "0 1 0 minecraft:air");
    static IEventBus modBus;

    ServerPlayer player;
    ItemStack written;
    SchematicHandler handler;

    /**
     * Builds the bus and the mod on first use, then returns what the mod accepted into the given
     * tab.
     */
    static List<ItemLike> tab(ResourceKey<CreativeModeTab> tab) {
        if (modBus == null) {
            modBus = BusBuilder.builder().build();
            new ElraToMod(modBus);
        }
        return modBus.post(new BuildCreativeModeTabContentsEvent(tab)).getAccepted();
    }

    /** Uploads the blocks at a table, then holds, deploys and prints what it wrote, with a stone above ANCHOR. */
    ElraToModTest play(boolean magic, boolean creative, List<String> blocks) throws IOException {
        // MAGIC_BLUEPRINT.get() throws IllegalStateException until the mod is built.
        tab(CREATE_BASE);
        player = new ServerPlayer(new Level(), new GameProfile("Steve"), creative);
        player.level().setBlock(ABOVE, STONE);
        Path file = Path.of("schematics/uploaded/Steve/a.txt");
        Files.createDirectories(file.getParent());
        Files.write(file, blocks);
        // Same position as the one later given to handleNewUpload, so the loader finds this table.
        SchematicTableBlockEntity table = new SchematicTableBlockEntity(BlockPos.ZERO);
        table.inventory.setStackInSlot(0, new ItemStack(magic ? ElraToMod.MAGIC_BLUEPRINT.get() : AllItems.EMPTY_SCHEMATIC));
        player.level().setBlockEntity(table);
        ServerSchematicLoader loader = new ServerSchematicLoader();
        loader.handleNewUpload(player, "a.txt", Files.size(file), BlockPos.ZERO);
        loader.handleFinishedUpload(player, "a.txt");
        written = table.inventory.getStackInSlot(1);
        player.setItemInHand(InteractionHand.MAIN_HAND, written);
        // The client player is always survival, so the client tools never depend on the creative
        // flag.
        Minecraft.getInstance().player = new LocalPlayer(player.level(), player.getGameProfile(), false);
        // Makes the next line put the blueprint in slot 3, the active hotbar slot the tests
        // expect.
        Minecraft.getInstance().player.getInventory().selected = 3;
        Minecraft.getInstance().player.setItemInHand(InteractionHand.MAIN_HAND, written);
        handler = new SchematicHandler();
        handler.tick();
        handler.deploy();
        // Sync comes before place: the printer reads SCHEMATIC_ANCHOR from the stack and fails to
        // load without it.
        new SchematicSyncPacket(-1, true, ANCHOR, Rotation.NONE, Mirror.NONE).handle(player);
        new SchematicPlacePacket(written).handle(player);
        return this;
    }

    static List<String> texts(List<? extends Component> lines) {
        return lines.stream().map(Component::getString).toList();
    }

    /**
     * Prints which of two tabs hold the blueprint, then plays one survival round on the "x y z
     * block" lines of the file named by args[0].
     */
    public static void main(String[] args) throws IOException {
        for (ResourceKey<CreativeModeTab> tab : List.of(CREATE_BASE, CreativeModeTabs.TOOLS_AND_UTILITIES))
            System.out.println(tab.location() + " tab holds the Magic Blueprint: " + tab(tab).contains(ElraToMod.MAGIC_BLUEPRINT.get()));
        ElraToModTest game = new ElraToModTest().play(true, false, Files.readAllLines(Path.of(args[0])));
        System.out.println("Schematic tools: " + game.handler.getTools());
        System.out.println("Blocks after printing at " + ANCHOR + ": " + game.player.level().getBlocks());
        System.out.println("Left in hand: " + (game.player.getMainHandItem().isEmpty() ? "nothing" : "the blueprint"));
    }

    @BeforeAll
    static void itemCannotBeHadBeforeTheModIsLoaded() {
        assertThrows(IllegalStateException.class, ElraToMod.MAGIC_BLUEPRINT::get);
    }

    @BeforeEach
    void playWithAMagicBlueprint() throws IOException {
        play(true, false, BLOCKS);
    }

    @Test
    void registersTheItemWithTheMod() {
        ItemStack stack = new ItemStack(ElraToMod.MAGIC_BLUEPRINT.get());
        // Expects the id elrato:magic_blueprint, a stack size of 1, RARE and a forced glint.
        assertEquals(List.of("elrato:magic_blueprint", 1, Rarity.RARE, true), List.of(ElraToMod.MAGIC_BLUEPRINT.getId().toString(),
            stack.get(DataComponents.MAX_STACK_SIZE), stack.get(DataComponents.RARITY), stack.get(DataComponents.ENCHANTMENT_GLINT_OVERRIDE)));
    }

    @Test
    void fillsCreateAndToolsTabsOnly() {
        List<?> item = List.of(ElraToMod.MAGIC_BLUEPRINT.get());
        // Expects exactly the blueprint in both named tabs and nothing in COMBAT.
        assertEquals(List.of(item, item, List.of()),
            List.of(tab(CREATE_BASE), tab(CreativeModeTabs.TOOLS_AND_UTILITIES), tab(CreativeModeTabs.COMBAT)));
    }

    @Test
    void tooltipTellsEmptyFromFilled() {
        List<Component> lines = new ArrayList<>();
        // A bare stack gives the empty lines; the written one gives the file name first, then the
        // filled lines.
        written.getItem().appendHoverText(new ItemStack(written.getItem()), null, lines, null);
        written.getItem().appendHoverText(written, null, lines, null);
        assertEquals(List.of("item.elrato.magic_blueprint.empty", "item.elrato.magic_blueprint.desc", "a.txt",
            "item.elrato.magic_blueprint.filled", "item.elrato.magic_blueprint.desc"), texts(lines));
    }

    @Test
    void tableWritesAMagicBlueprintFromOne() throws IOException {
        assertEquals(List.of(ElraToMod.MAGIC_BLUEPRINT.get(), "a.txt", new CustomModelData(1)),
            List.of(written.getItem(), written.get(SCHEMATIC_FILE), written.get(DataComponents.CUSTOM_MODEL_DATA)));
        assertEquals(AllItems.SCHEMATIC, play(false, false, BLOCKS).written.getItem());
    }

    @Test
    void syncWritesMagicBlueprintsOnly() throws IOException {
        // A copy in slot 5, not the selected slot, with a hash set so that its clearing shows.
        ItemStack inSlot = written.copy();
        inSlot.set(SCHEMATIC_HASH, 7);
        player.getInventory().setItem(5, inSlot);
        new SchematicSyncPacket(5, false, ABOVE, Rotation.CLOCKWISE_90, Mirror.FRONT_BACK).handle(player);
        assertEquals(List.of(false, ABOVE, Rotation.CLOCKWISE_90, Mirror.FRONT_BACK, false), List.of(inSlot.get(SCHEMATIC_DEPLOYED),
            inSlot.get(SCHEMATIC_ANCHOR), inSlot.get(SCHEMATIC_ROTATION), inSlot.get(SCHEMATIC_MIRROR), inSlot.has(SCHEMATIC_HASH)));
        // A plain schematic keeps no anchor after play()'s sync.
        assertEquals(null, play(false, false, BLOCKS).written.get(SCHEMATIC_ANCHOR));
    }

    @Test
    void printPlacesAllAtOnceAndUsesUpTheBlueprint() {
        // Both lines land in one round, with air replacing the stone at ABOVE, and the hand ends
        // empty.
        assertEquals(List.of(Map.of(ANCHOR, STONE, ABOVE, BlockState.AIR), ItemStack.EMPTY),
            List.of(player.level().getBlocks(), player.getMainHandItem()));
    }

    @Test
    void failedOrCreativePrintKeepsTheBlueprint() throws IOException {
        // A line that does not start with three integers stops the load, so nothing is placed, the
        // failure key is shown and the blueprint stays.
        play(true, false, List.of("not a block"));
        assertEquals(List.of(Map.of(ABOVE, STONE), "elrato.print_failed", written),
            List.of(player.level().getBlocks(), player.getLastMessage().getString(), player.getMainHandItem()));
        play(true, true, BLOCKS);
        assertEquals(List.of(Map.of(ABOVE, STONE), written), List.of(player.level().getBlocks(), player.getMainHandItem()));
    }

    @Test
    void clientGetsPrintButNoDeployForAMagicBlueprint() throws IOException {
        // A magic blueprint gets MOVE and PRINT but no DEPLOY; a plain one gets DEPLOY and MOVE,
        // since the client player is survival.
        assertEquals(List.of(written, 3, List.of(MOVE, PRINT), MOVE), List.of(handler.getActiveSchematicItem(),
            handler.getActiveHotbarSlot(), handler.getTools(), handler.getCurrentTool()));
        play(false, false, BLOCKS);
        assertEquals(List.of(List.of(DEPLOY, MOVE), DEPLOY), List.of(handler.getTools(), handler.getCurrentTool()));
    }

    @Test
    void printToolTextsFollowTheHeldItem() throws IOException {
        // PRINT uses the mod's keys while a magic blueprint is held and Create's keys after a
        // plain round; MOVE keeps Create's key.
        assertEquals(List.of("elrato.tool.print", "create.schematic.tool.move"), texts(List.of(PRINT.getDisplayName(), MOVE.getDisplayName())));
        assertEquals(List.of("elrato.tool.print.description.0", "elrato.tool.print.description.1",
            "elrato.tool.print.description.2"), texts(PRINT.getDescription()));
        play(false, false, BLOCKS);
        assertEquals("create.schematic.tool.print", PRINT.getDisplayName().getString());
    }
}
