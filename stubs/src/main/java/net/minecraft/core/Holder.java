// Stand-in for Minecraft 1.19.4.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface Holder<T>
{
	Optional<ResourceKey<T>> m_203543_();

	boolean m_203656_(TagKey<T> tag);

	default boolean containsTag(TagKey<T> tag) { return m_203656_(tag); }

	class Reference<T> implements Holder<T>
	{
		private final ResourceKey<T> key;
		private final Set<TagKey<T>> tags;

		public Reference(ResourceKey<T> key, Collection<TagKey<T>> tags)
		{
			this.key = key;
			this.tags = Set.copyOf(tags);
		}

		@Override
		public Optional<ResourceKey<T>> m_203543_() { return Optional.ofNullable(this.key); }

		@Override
		public boolean m_203656_(TagKey<T> tag) { return this.tags.contains(tag); }
	}
}
