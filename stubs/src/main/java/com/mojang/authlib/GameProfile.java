// Stand-in for the player's game profile.
package com.mojang.authlib;

public record GameProfile(String name) {
	public String getName() { return name; }
}
