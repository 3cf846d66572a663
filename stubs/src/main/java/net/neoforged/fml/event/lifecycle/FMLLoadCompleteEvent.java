// Stand-in for FML's FMLLoadCompleteEvent: the last loading event on the mod bus.
package net.neoforged.fml.event.lifecycle;

import net.neoforged.bus.api.Event;

public class FMLLoadCompleteEvent extends Event {}
