// Stand-in of Minecraft 1.21.1's NarratedElementType (the host is not served here).
package net.minecraft.client.gui.narration;

public enum NarratedElementType {
    TITLE
}
