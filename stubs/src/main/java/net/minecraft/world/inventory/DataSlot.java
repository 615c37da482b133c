// Stand-in for Minecraft 1.19.4.
package net.minecraft.world.inventory;

public abstract class DataSlot
{
	public static DataSlot m_39401_()
	{
		return new DataSlot()
		{
			private int value;

			@Override
			public int m_6501_() { return value; }

			@Override
			public void m_6422_(int value) { this.value = value; }
		};
	}

	public abstract int m_6501_();

	public abstract void m_6422_(int value);
}
