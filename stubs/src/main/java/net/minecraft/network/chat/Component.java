// Stand-in for Minecraft's chat text; no language is loaded, so a key is its own text.
package net.minecraft.network.chat;

public interface Component {
	String getString();

	static MutableComponent translatable(String key) { return new MutableComponent(key); }
	static MutableComponent literal(String text) { return new MutableComponent(text); }
}
