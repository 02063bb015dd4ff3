// Stand-in for Minecraft's ResourceLocation: an id in "namespace:path" form.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
