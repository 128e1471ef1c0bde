// Stand-in of Forge's class for running this mod; not the real Forge.
package net.minecraftforge.fml.common.eventhandler;

public class Event {
}
