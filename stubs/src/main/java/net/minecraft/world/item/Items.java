// Stand-in for Minecraft's Items: the three torches.
package net.minecraft.world.item;

public class Items {
    public static final Item f_42000_ = new Item();
    public static final Item f_42053_ = new Item();
    public static final Item f_41978_ = new Item();
}
