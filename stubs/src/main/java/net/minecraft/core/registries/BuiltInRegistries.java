// Stand-in for Minecraft.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public final class BuiltInRegistries {

    /**
     * Only these ids exist, unlike Minecraft's full registries.
     */
    public static final Registry<Block> f_256975_ = new Registry<>(Block::new, "air", "stone", "dirt", "oak_log");
    public static final Registry<Item> f_257033_ =
            new Registry<>(Item::new, "air", "stone", "dirt", "oak_log", "diamond", "stick");
}
