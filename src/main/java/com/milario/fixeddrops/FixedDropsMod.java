/*
 * Replaces the normal drops of chosen blocks with a fixed item stack, keeping the block-to-stack
 * table in the static map FIXED and saving it as a text file in the config directory. The
 * constructor puts the instance on the Forge event bus. registerCommands first fills FIXED from
 * the file, then registers the command tree. set, remove and clear change FIXED and then rewrite
 * the whole file, while reload reads it again. onBlockBreak only reads FIXED, and it cancels and
 * redoes any break of a block that has an entry.
 */
package com.milario.fixeddrops;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLPaths;

@Mod(FixedDropsMod.MODID)
public class FixedDropsMod {

    public static final String MODID = "fixeddrops";
    /**
     * Shared by every command handler and the break handler. It is keyed by block key, and each
     * value is the stack to drop, count included.
     */
    private static final Map<ResourceLocation, ItemStack> FIXED = new HashMap<>();
    /**
     * Holds one entry per line in the form block=item count, and loadFixedDrops and saveFixedDrops
     * must agree on that format.
     */
    private static final Path SAVE_FILE = FMLPaths.CONFIGDIR.get().resolve("fixeddrops_fixed.txt");

    public FixedDropsMod() {
        MinecraftForge.EVENT_BUS.register(this);
    }

    // ── loading & saving ─────────────────────────────────────────────────────

    private static void loadFixedDrops() {
        // Clearing first lets a reload drop entries that were deleted from the file. If the file
        // is missing, the map stays empty.
        FIXED.clear();
        // A count that is not a number skips its line. Other exceptions stop reading the file, but
        // lines already read stay in the map.
        try {
            if (!Files.exists(SAVE_FILE)) return;
            for (String line : Files.readAllLines(SAVE_FILE)) {
                line = line.trim();
                // This also skips the header lines that saveFixedDrops writes, because they start
                // with '#'.
                if (line.isEmpty() || line.startsWith("#") || !line.contains("=")) continue;
                // The limit of 2 keeps any later '=' inside the item part rather than making more
                // pieces.
                String[] parts = line.split("=", 2);
                ResourceLocation block = ResourceLocation.m_135820_(parts[0].trim());
                // For example, "a:b=c:d 16" gives itemParts ["c:d", "16"] and a count of 16, while
                // "a:b=c:d" gives the single part ["c:d"] and a count of 1.
                String[] itemParts = parts[1].trim().split("\\s+");
                ResourceLocation item = ResourceLocation.m_135820_(itemParts[0]);
                if (itemParts.length > 1 && !itemParts[1].matches("[-+]?\\d+")) continue;
                int count = itemParts.length > 1 ? Integer.parseInt(itemParts[1]) : 1;
                // Entries whose keys are null or missing from their registries are silently
                // dropped. A later line for the same block overwrites an earlier one.
                if (block != null && item != null
                        && BuiltInRegistries.f_256975_.m_7804_(block)
                        && BuiltInRegistries.f_257033_.m_7804_(item)) {
                    FIXED.put(block, new ItemStack(BuiltInRegistries.f_257033_.m_7745_(item), count));
                }
            }
        } catch (Exception ignored) {}
    }

    /**
     * Rewrites the entire file from FIXED on each call, in HashMap order. If the write fails, the
     * change stays in memory but is lost at the next load.
     */
    private static void saveFixedDrops() {
        try {
            Files.createDirectories(SAVE_FILE.getParent());
            StringBuilder out = new StringBuilder();
            out.append("# Fixed Drops Companion v3\n");
            out.append("# Format: block_id=item_id count\n");
            FIXED.forEach((block, stack) ->
                out.append(block).append("=")
                 .append(BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_()))
                 .append(" ").append(stack.m_41613_()).append("\n"));
            Files.writeString(SAVE_FILE, out.toString());
        } catch (IOException ignored) {}
    }

    // ── commands ─────────────────────────────────────────────────────────────

    @SubscribeEvent
    public void registerCommands(RegisterCommandsEvent event) {
        // Read here: other mods register blocks and items after construction.
        loadFixedDrops();
        // A requires check on the root node gates every subcommand below it.
        var root = Commands.m_82127_("fixeddrops")
                .requires(s -> s.m_6761_(2));

        // /fixeddrops set <block> <item> [count]
        root.then(Commands.m_82127_("set")
                .then(Commands.m_82129_("block", StringArgumentType.string())
                .then(Commands.m_82129_("item", StringArgumentType.string())
                .executes(ctx -> set(ctx.getSource(),
                        StringArgumentType.getString(ctx, "block"),
                        StringArgumentType.getString(ctx, "item"), 1))
                .then(Commands.m_82129_("count", IntegerArgumentType.integer(1, 64))
                .executes(ctx -> set(ctx.getSource(),
                        StringArgumentType.getString(ctx, "block"),
                        StringArgumentType.getString(ctx, "item"),
                        IntegerArgumentType.getInteger(ctx, "count")))))));

        // /fixeddrops remove <block>
        root.then(Commands.m_82127_("remove")
                .then(Commands.m_82129_("block", StringArgumentType.string())
                .executes(ctx -> remove(ctx.getSource(),
                        StringArgumentType.getString(ctx, "block")))));

        // /fixeddrops list
        root.then(Commands.m_82127_("list")
                .executes(ctx -> list(ctx.getSource())));

        // /fixeddrops reload
        root.then(Commands.m_82127_("reload")
                .executes(ctx -> {
                    // Re-reading the file makes hand edits take effect without a restart. It also
                    // replaces the whole map.
                    loadFixedDrops();
                    ctx.getSource().m_288197_(() -> Component.m_237113_("Fixed drops reloaded."), true);
                    return 1;
                }));

        // /fixeddrops clear
        root.then(Commands.m_82127_("clear")
                .executes(ctx -> {
                    // After this the save writes a file holding only the two header lines.
                    FIXED.clear();
                    saveFixedDrops();
                    ctx.getSource().m_288197_(() -> Component.m_237113_("Fixed drops cleared."), true);
                    return 1;
                }));

        event.getDispatcher().register(root);
    }

    /**
     * The count comes from the command, 1 when omitted or 1 to 64 when given. Any earlier entry
     * for the same block is replaced. The method returns 1 on success and 0 when either ID is
     * rejected, and nothing is saved in that case.
     */
    private static int set(CommandSourceStack source, String blockId, String itemId, int count) {
        var blockKey = ResourceLocation.m_135820_(blockId);
        var itemKey  = ResourceLocation.m_135820_(itemId);
        if (blockKey == null || itemKey == null
                || !BuiltInRegistries.f_256975_.m_7804_(blockKey)
                || !BuiltInRegistries.f_257033_.m_7804_(itemKey)) {
            source.m_81352_(Component.m_237113_("Invalid block or item ID."));
            return 0;
        }
        Item item = BuiltInRegistries.f_257033_.m_7745_(itemKey);
        FIXED.put(blockKey, new ItemStack(item, count));
        saveFixedDrops();
        source.m_288197_(() -> Component.m_237113_("Set " + blockId + " -> " + count + "x " + itemId), true);
        return 1;
    }

    /**
     * The file is rewritten only when an entry was actually removed. An unknown or invalid ID
     * returns 0.
     */
    private static int remove(CommandSourceStack source, String blockId) {
        var key = ResourceLocation.m_135820_(blockId);
        if (key == null || FIXED.remove(key) == null) {
            source.m_81352_(Component.m_237113_("No fixed drop found for " + blockId));
            return 0;
        }
        saveFixedDrops();
        source.m_288197_(() -> Component.m_237113_("Removed fixed drop for " + blockId), true);
        return 1;
    }

    /**
     * Sends one message per entry and returns 1 even when the map is empty.
     */
    private static int list(CommandSourceStack source) {
        if (FIXED.isEmpty()) {
            source.m_288197_(() -> Component.m_237113_("No fixed drops configured."), false);
            return 1;
        }
        FIXED.forEach((block, stack) ->
                source.m_288197_(() -> Component.m_237113_(
                    block + " -> " + stack.m_41613_() + "x " + BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_())), false));
        return 1;
    }

    // ── event ─────────────────────────────────────────────────────────────────

    @SubscribeEvent
    public void onBlockBreak(BlockEvent.BreakEvent event) {
        // Events whose level is not a ServerLevel are ignored, so only the server acts.
        if (!(event.getLevel() instanceof ServerLevel level)) return;

        BlockState state = event.getState();
        ResourceLocation blockId = BuiltInRegistries.f_256975_.m_7981_(state.m_60734_());
        ItemStack fixed = FIXED.get(blockId);
        // Blocks with no entry return here and break in the usual way.
        if (fixed == null) return;

        // Cancelling stops the default break and its drops, so the code below has to remove the
        // block and spawn the drop itself.
        event.setCanceled(true);

        Block block = state.m_60734_();
        if (!level.f_46443_) {
            block.m_5707_(level, event.getPos(), state, event.getPlayer());
            // replace the broken block with air, then drop a copy of the configured stack
            level.m_7731_(event.getPos(), Blocks.f_50016_.m_49966_(), 3);
            // The stored stack is reused for every break, so handing out a copy keeps the entry in
            // FIXED from being shared with the dropped item.
            Block.m_49840_(level, event.getPos(), fixed.m_41777_());
        }
    }
}
