// Stand-in for Minecraft's client player.
package net.minecraft.client.player;

import com.mojang.authlib.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public class LocalPlayer extends Player {
	public LocalPlayer(Level level, GameProfile profile, boolean creative) { super(level, profile, creative); }
}
