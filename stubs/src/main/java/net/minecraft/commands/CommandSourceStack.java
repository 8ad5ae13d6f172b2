// Stand-in for Minecraft.
package net.minecraft.commands;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public record CommandSourceStack(int permissionLevel, Consumer<Component> messages) {

    public boolean m_6761_(int level) {
        return permissionLevel >= level;
    }

    /**
     * Ignores broadcast; Minecraft also relays such messages to operators.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcast) {
        messages.accept(message.get());
    }

    public void m_81352_(Component message) {
        messages.accept(message);
    }
}
