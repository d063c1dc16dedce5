// Stand-in for Minecraft's chat component; nothing is drawn, so no style is kept.
package net.minecraft.network.chat;

import net.minecraft.*;

public class MutableComponent implements Component {
	private final String text;

	MutableComponent(String text) { this.text = text; }
	public MutableComponent withStyle(ChatFormatting style) { return this; }
	public String getString() { return text; }
}
