// Stand-in for Minecraft's server player; its server runs work at once.
package net.minecraft.server.level;

import com.mojang.authlib.*;
import java.util.concurrent.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public class ServerPlayer extends Player {
	public ServerPlayer(Level level, GameProfile profile, boolean creative) { super(level, profile, creative); }
	public Executor getServer() { return Runnable::run; }
}
