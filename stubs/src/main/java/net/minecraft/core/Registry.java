// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.HashMap;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> extends HashMap<ResourceLocation, T> {

    public Registry(Supplier<T> factory, String... ids) {
        for (String id : ids) put(ResourceLocation.m_135820_(id), factory.get());
    }

    public boolean m_7804_(ResourceLocation id) {
        return containsKey(id);
    }

    public T m_7745_(ResourceLocation id) {
        return get(id);
    }

    public ResourceLocation m_7981_(T value) {
        return keySet().stream().filter(id -> get(id) == value).findFirst().orElse(null);
    }
}
