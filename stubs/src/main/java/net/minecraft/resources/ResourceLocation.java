// Stand-in for Minecraft.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {

    public static ResourceLocation m_135820_(String id) {
        if (!id.matches("([a-z0-9_.-]+:)?[a-z0-9_./-]+")) return null;
        int colon = id.indexOf(':');
        return new ResourceLocation(colon < 0 ? "minecraft" : id.substring(0, colon), id.substring(colon + 1));
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
