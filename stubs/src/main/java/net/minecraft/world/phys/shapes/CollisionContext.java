// Stand-in for Minecraft 1.19.4.
package net.minecraft.world.phys.shapes;

public interface CollisionContext
{
	static CollisionContext m_82749_() { return EmptyContext.INSTANCE; }

	enum EmptyContext implements CollisionContext
	{
		INSTANCE;
	}
}
