// Stand-in for Minecraft's custom model data.
package net.minecraft.world.item.component;

public record CustomModelData(int value) {
}
