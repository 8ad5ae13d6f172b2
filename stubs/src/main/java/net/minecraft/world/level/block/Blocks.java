// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class Blocks {

    public static final Block f_50016_ = BuiltInRegistries.f_256975_.m_7745_(ResourceLocation.m_135820_("air"));
}
