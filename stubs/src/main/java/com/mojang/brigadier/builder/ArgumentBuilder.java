// Stand-in for Brigadier.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.context.CommandContext;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.ToIntFunction;

public class ArgumentBuilder<S> {

    private final String name;
    private final Function<String, ?> type;
    private final List<ArgumentBuilder<S>> children = new ArrayList<>();
    private Predicate<S> requirement = source -> true;
    private ToIntFunction<CommandContext<S>> command;

    public ArgumentBuilder(String name, Function<String, ?> type) {
        this.name = name;
        this.type = type;
    }

    public ArgumentBuilder<S> requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return this;
    }

    public ArgumentBuilder<S> then(ArgumentBuilder<S> child) {
        children.add(child);
        return this;
    }

    public ArgumentBuilder<S> executes(ToIntFunction<CommandContext<S>> command) {
        this.command = command;
        return this;
    }

    public int run(String[] words, int index, CommandContext<S> context) {
        if (index == words.length) {
            if (command == null) throw new IllegalArgumentException("Incomplete command");
            return command.applyAsInt(context);
        }
        for (ArgumentBuilder<S> child : children) {
            // Takes the first usable child in list order and lets a parse error end the run;
            // Brigadier prefers a literal matching the word and tries other branches before
            // failing.
            if (child.requirement.test(context.getSource()) && (child.type != null || child.name.equals(words[index]))) {
                if (child.type != null) context.arguments().put(child.name, child.type.apply(words[index]));
                return child.run(words, index + 1, context);
            }
        }
        throw new IllegalArgumentException("Unknown command: " + words[index]);
    }
}
