// Stand-in for Minecraft.
package net.minecraft.world.item;

public record ItemStack(Item m_41720_, int m_41613_) {

    public ItemStack m_41777_() {
        return new ItemStack(m_41720_, m_41613_);
    }
}
