// Stand-in for Brigadier.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

import java.util.function.Function;

public final class StringArgumentType {

    public static Function<String, String> string() {
        return word -> {
            // Strips the quotes only; Brigadier also unescapes backslashes.
            if (word.matches("\".*\"")) return word.substring(1, word.length() - 1);
            if (!word.matches("[0-9A-Za-z_.+-]+")) throw new IllegalArgumentException("Invalid word: " + word);
            return word;
        };
    }

    public static String getString(CommandContext<?> context, String name) {
        return (String) context.arguments().get(name);
    }
}
