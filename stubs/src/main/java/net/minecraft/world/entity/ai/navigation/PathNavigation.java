// Stand-in for Minecraft's PathNavigation: records where the mob is sent; mobs are not walked.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    private Vec3 destination;

    public Vec3 getDestination() {
        return destination;
    }

    public boolean m_26519_(double x, double y, double z, double speed) {
        destination = new Vec3(x, y, z);
        return true;
    }

    public boolean m_26571_() {
        return destination == null;
    }
}
