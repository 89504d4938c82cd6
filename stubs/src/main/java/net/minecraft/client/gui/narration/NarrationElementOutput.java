// Stand-in of Minecraft 1.21.1's NarrationElementOutput (the host is not served here): what a narrator reads out.
package net.minecraft.client.gui.narration;

import net.minecraft.network.chat.Component;

public interface NarrationElementOutput {
    void add(NarratedElementType type, Component contents);
}
