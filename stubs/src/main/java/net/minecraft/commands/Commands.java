// Stand-in for Minecraft.
package net.minecraft.commands;

import com.mojang.brigadier.builder.ArgumentBuilder;

import java.util.function.Function;

public final class Commands {

    public static ArgumentBuilder<CommandSourceStack> m_82127_(String name) {
        return new ArgumentBuilder<>(name, null);
    }

    public static ArgumentBuilder<CommandSourceStack> m_82129_(String name, Function<String, ?> type) {
        return new ArgumentBuilder<>(name, type);
    }
}
