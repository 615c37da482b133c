// Stand-in for Minecraft 1.19.4.
package net.minecraft.world.level.storage.loot;

import java.util.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.*;

public class LootContext
{
	private final Map<LootContextParam<?>, Object> params;

	private LootContext(Map<LootContextParam<?>, Object> params) { this.params = params; }

	@SuppressWarnings("unchecked")
	public <T> T m_78953_(LootContextParam<T> param) { return (T) this.params.get(param); }

	public static class Builder
	{
		private final Map<LootContextParam<?>, Object> params = new HashMap<>();

		// The level plays no part in the stand-in's loot.
		public Builder(ServerLevel level)
		{
		}

		@SuppressWarnings("unchecked")
		public <T> T m_78982_(LootContextParam<T> param) { return (T) this.params.get(param); }

		public <T> Builder m_78972_(LootContextParam<T> param, T value)
		{
			this.params.put(param, value);
			return this;
		}

		public <T> Builder m_78984_(LootContextParam<T> param, T value)
		{
			if (value == null) this.params.remove(param);
			else this.params.put(param, value);
			return this;
		}

		/**
		 * Only missing required parameters throw here; Minecraft also rejects parameters outside
		 * the set's allowed ones.
		 */
		public LootContext m_78975_(LootContextParamSet paramSet)
		{
			for (LootContextParam<?> param : paramSet.m_81394_())
			{
				if (!this.params.containsKey(param)) throw new IllegalArgumentException("Missing required parameters: " + param);
			}
			return new LootContext(new HashMap<>(this.params));
		}
	}
}
