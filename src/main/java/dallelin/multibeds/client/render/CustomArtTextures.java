/*
 * Caches bed-art textures by art id, so each id's pixels become a DynamicTexture once and are
 * reused on later frames. Renderers call getResourceLocation to get or create an entry, and call
 * markUsed each frame to keep it fresh. Once 256 entries exist, an entry idle for over 5000 ms is
 * released to make room.
 */
package dallelin.multibeds.client.render;

import com.google.common.collect.Maps;
import com.mojang.blaze3d.platform.NativeImage;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.client.renderer.texture.MissingTextureAtlasSprite;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
class CustomArtTextures
{
	static final Cache TEXTURES = new Cache();

	@OnlyIn(Dist.CLIENT)
	public static class Cache
	{
		/**
		 * Insertion-ordered, so eviction scans from the oldest-added entry, not the least recently
		 * used one.
		 */
		private final Map<String, CacheEntry> cacheMap = Maps.newLinkedHashMap();

		Cache()
		{
		}

		@Nullable
		ResourceLocation getResourceLocation(String id, NativeImage image)
		{
			// An image the cache does not keep is closed here, as nothing else holds it.
			if (id.isEmpty()) { image.close(); return null; }
			id = "multibed." + id;

			CacheEntry entry = this.cacheMap.get(id);

			// On a hit, the texture made first for this id is kept, so changed pixels under the
			// same id are not uploaded again.
			if (entry == null)
			{
				// At 256 entries with none idle for over 5000 ms, the art falls back to the
				// missing texture; the id stays uncached, so later calls try again.
				if (this.cacheMap.size() >= 256 && !this.freeCacheSlot()) { image.close(); return MissingTextureAtlasSprite.m_118071_(); }

				entry = new CacheEntry();
				entry.textureLocation = new ResourceLocation(id);
				Minecraft.m_91087_().m_91097_().m_118495_(entry.textureLocation, new DynamicTexture(image));
				this.cacheMap.put(id, entry);
			}
			else image.close();

			entry.lastUseMillis = Util.m_137550_();
			return entry.textureLocation;
		}

		/**
		 * Marks the art at this location as used now. False once its texture has been released;
		 * the missing-texture fallback stays as it is.
		 */
		boolean markUsed(ResourceLocation location)
		{
			CacheEntry entry = this.cacheMap.get(location.m_135815_());
			if (entry != null) entry.lastUseMillis = Util.m_137550_();
			return entry != null || location.equals(MissingTextureAtlasSprite.m_118071_());
		}

		private boolean freeCacheSlot()
		{
			final long now = Util.m_137550_();
			Iterator<String> iterator = this.cacheMap.keySet().iterator();

			while (iterator.hasNext())
			{
				String key = iterator.next();
				CacheEntry entry = this.cacheMap.get(key);

				if (now - entry.lastUseMillis > 5000)
				{
					Minecraft.m_91087_().m_91097_().m_118513_(entry.textureLocation);
					// Removing through the iterator avoids a ConcurrentModificationException; at
					// most one entry is evicted per call.
					iterator.remove();
					return true;
				}
			}

			// Reached only when no entry is idle; when called at capacity this is false.
			return this.cacheMap.size() < 256;
		}
	}

	@OnlyIn(Dist.CLIENT)
	static class CacheEntry
	{
		long lastUseMillis;
		ResourceLocation textureLocation;

		private CacheEntry()
		{
		}
	}
}
