// Stand-in for Forge 45.
package net.minecraftforge.eventbus.api;

public class Event
{
	private boolean canceled;

	// Overridden by the events Forge marks cancelable.
	public boolean isCancelable() { return false; }

	public boolean isCanceled() { return canceled; }

	public void setCanceled(boolean cancel)
	{
		if (!isCancelable()) throw new UnsupportedOperationException("Not cancelable: " + getClass().getName());
		canceled = cancel;
	}
}
