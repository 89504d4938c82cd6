// Stand-in of NeoForge 21.1's Event (the host is not served here): the base of everything posted on a bus.
package net.neoforged.bus.api;

public abstract class Event {
}
