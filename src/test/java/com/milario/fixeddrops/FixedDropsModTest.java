/*
 * Runs the mod end to end on the stub server: a config file is written, Main.start builds the mod
 * and its commands, and the tests send fixeddrops commands and check the replies, the saved file
 * and simulated block breaks. All tests share one dispatcher, the mod's state and the config file,
 * so each test sets the mappings it needs instead of relying on test order.
 */
package com.milario.fixeddrops;

import com.mojang.brigadier.CommandDispatcher;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class FixedDropsModTest {

    /**
     * Relative to the working directory, which matches the config folder that the FMLPaths stub
     * returns.
     */
    static final Path FILE = Path.of("config/fixeddrops_fixed.txt");
    // Bad lines are skipped.
    static final String LOADED = "# c\n\nno equals\nstone = other:gem\nnothing=stick 2\noak_log=stick x\n";
    static final List<String> MESSAGES = new ArrayList<>();
    static CommandDispatcher<CommandSourceStack> dispatcher;
    static List<String> atStart;

    @BeforeAll
    static void start() throws Exception {
        Files.createDirectories(FILE.getParent());
        // Written before Main.start because the listing taken at start must already show it. Of
        // LOADED, that listing expects only the stone line to survive, with spaces around =
        // accepted, a missing count read as 1 and a bare id given the minecraft namespace.
        Files.writeString(FILE, LOADED);
        dispatcher = Main.start(FixedDropsMod.class.getName());
        run("list");
        atStart = List.copyOf(MESSAGES);
    }

    // At level 2, the least the mod asks. MESSAGES keeps the last answer.
    static int run(String... commands) {
        int result = 0;
        for (String command : commands) {
            MESSAGES.clear();
            // Stub exceptions propagate out of execute, which lets the tests use assertThrows for
            // rejected input.
            result = dispatcher.execute("fixeddrops " + command, new CommandSourceStack(2, m -> MESSAGES.add(m.text())));
        }
        return result;
    }

    @Test
    void loadsAtStartAndOnReload() throws Exception {
        assertEquals(List.of("minecraft:stone -> 1x other:gem"), atStart);
        run("set dirt diamond");
        // Rewriting the file undoes the set on disk, so reload must bring back exactly the
        // start-up list.
        Files.writeString(FILE, LOADED);
        run("reload", "list");
        assertEquals(atStart, MESSAGES);
    }

    @Test
    void setStoresReplacesAndSaves() throws Exception {
        run("set dirt stick", "set \"minecraft:dirt\" diamond 3");
        assertTrue(Files.readAllLines(FILE).contains("minecraft:dirt=minecraft:diamond 3"));
        assertEquals(0, run("set dirt nothing"));
        assertEquals(List.of("Invalid block or item ID."), MESSAGES);
        assertThrows(IllegalArgumentException.class, () -> run("set dirt diamond 65"));
    }

    @Test
    void removeDeletesAndSaves() throws Exception {
        run("set oak_log stick", "remove \"minecraft:oak_log\"");
        assertFalse(Files.readString(FILE).contains("oak_log"));
        assertEquals(0, run("remove oak_log"));
        assertEquals(List.of("No fixed drop found for oak_log"), MESSAGES);
    }

    @Test
    void clearLastsAndListsNothing() {
        run("set dirt diamond 3", "clear", "reload", "list");
        assertEquals(List.of("No fixed drops configured."), MESSAGES);
    }

    @Test
    void belowLevelTwoCannotRun() {
        assertThrows(IllegalArgumentException.class,
                () -> dispatcher.execute("fixeddrops list", new CommandSourceStack(1, m -> {})));
    }

    @Test
    void breakingAMappedBlockDropsItsStackInstead() throws Exception {
        run("set dirt diamond 3");
        assertEquals("Dropped 3x minecraft:diamond\nLeft minecraft:air", Main.breakBlock("dirt"));
        // No test leaves oak_log mapped, so breaking it drops its own item.
        assertEquals("Dropped 1x minecraft:oak_log\nLeft minecraft:air", Main.breakBlock("oak_log"));
    }
}
