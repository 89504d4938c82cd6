// Stand-in of NeoForge 21.1's Dist (the host is not served here): the physical side a class runs on.
package net.neoforged.api.distmarker;

public enum Dist {
    CLIENT,
    DEDICATED_SERVER
}
