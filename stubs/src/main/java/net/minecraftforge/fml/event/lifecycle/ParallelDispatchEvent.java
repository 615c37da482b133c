// Stand-in for Forge 45.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

/**
 * This stub lacks the enqueueWork method of Forge's event.
 */
public class ParallelDispatchEvent extends Event {}
