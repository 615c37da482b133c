// Stand-in for Minecraft 1.19.4.
package net.minecraft.client.resources.model;

import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.Objects;
import java.util.function.Function;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.ResourceLocation;

public class Material
{
	private final ResourceLocation atlasLocation, texture;

	public Material(ResourceLocation atlasLocation, ResourceLocation texture)
	{
		this.atlasLocation = atlasLocation;
		this.texture = texture;
	}

	public ResourceLocation m_119203_() { return this.texture; }

	public TextureAtlasSprite m_119204_() { return Minecraft.m_91087_().m_91258_(this.atlasLocation).apply(this.texture); }

	/**
	 * Returns the buffer unwrapped, so UVs are not remapped into the sprite as Minecraft's
	 * wrapping does.
	 */
	public VertexConsumer m_119194_(MultiBufferSource buffer, Function<ResourceLocation, RenderType> renderType) { return buffer.m_6299_(renderType.apply(this.atlasLocation)); }

	@Override
	public boolean equals(Object o) { return o instanceof Material m && m.atlasLocation.equals(this.atlasLocation) && m.texture.equals(this.texture); }

	@Override
	public int hashCode() { return Objects.hash(this.atlasLocation, this.texture); }
}
