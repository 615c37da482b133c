/*
 * Holds a saved, unfinished embroidery design: preview bytes, a palette byte, a canvas scale, and
 * ordered layers that each have a visibility flag. Layers are kept as share-tag strings. The
 * byte-array constructor encodes them, and getLayer decodes them on every call. fromNbtTag and
 * writeToNbt convert to and from a tag with the keys preview, palette, layers and scale.
 */
package dallelin.multibeds.client.misc;

import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;

import org.apache.commons.lang3.tuple.Pair;

import dallelin.multibeds.common.misc.Embroidery;

public class WIPProject
{
	private final byte[] preview;
	private final byte palette;
	private final String[] layers;
	private final boolean[] visible;
	/**
	 * Side length of the square canvas. It sets the size of the blank layer that getLayer returns
	 * in its fallback case.
	 */
	private final int canvasScale;

	public WIPProject(byte[] preview, byte palette, byte[][] layers, boolean[] visible, int canvasScale)
	{
		// Each layer is encoded with the project's own palette.
		this(preview, palette, convert(palette, layers), visible, canvasScale);
	}

	private static String[] convert(byte palette, byte[][] layers)
	{
		String[] layerTags = new String[layers.length];
		for (int index = 0; index < layers.length; index++) layerTags[index] = Embroidery.fromUncompressed(palette, layers[index]).buildShareTag();
		return layerTags;
	}

	public WIPProject(byte[] preview, byte palette, String[] layers, boolean[] visible, int canvasScale)
	{
		this.preview = preview;
		this.palette = palette;
		this.layers = layers;
		this.visible = visible;
		this.canvasScale = canvasScale;
	}

	public byte[] getPreview()
	{
		return this.preview;
	}

	public byte getPalette()
	{
		return this.palette;
	}

	public byte[] getLayer(int index)
	{
		// Out of range or undecodable layers give a blank canvas of scale × scale zero bytes, for
		// example 256 when the scale is 16.
		if (index >= 0 && index < this.layers.length)
		{
			Pair<String, Embroidery> data = Embroidery.fromShareTag(this.layers[index]);
			if (data != null) return data.getRight().getIndices();
		}
		return new byte[this.canvasScale * this.canvasScale];
	}

	public boolean isVisible(int index)
	{
		if (index >= 0 && index < this.layers.length)
		{
			return this.visible[index];
		}
		// Out-of-range indices count as visible.
		return true;
	}

	public int getCanvasScale()
	{
		return this.canvasScale;
	}

	public static WIPProject fromNbtTag(CompoundTag tag)
	{
		ListTag layerList = tag.m_128437_("layers", 10);
		String[] layers = new String[layerList.size()];
		boolean[] visible = new boolean[layerList.size()];
		// The lambda cannot update a local int, so this counter keeps each layer's data and
		// visibility flag at the same index.
		AtomicInteger index = new AtomicInteger();
		layerList.forEach(layerTag ->
		{
			layers[index.get()] = ((CompoundTag) layerTag).m_128461_("data");
			visible[index.get()] = ((CompoundTag) layerTag).m_128471_("visible");
			index.getAndIncrement();
		});

		return new WIPProject(tag.m_128463_("preview"), tag.m_128445_("palette"), layers, visible, tag.m_128445_("scale"));
	}

	public CompoundTag writeToNbt()
	{
		CompoundTag tag = new CompoundTag();
		tag.m_128382_("preview", this.preview);
		tag.m_128344_("palette", this.palette);

		ListTag layerList = new ListTag();
		for (int index = 0; index < this.layers.length; index++)
		{
			CompoundTag layerTag = new CompoundTag();
			layerTag.m_128359_("data", this.layers[index]);
			layerTag.m_128379_("visible", this.isVisible(index));
			layerList.add(layerTag);
		}

		tag.m_128365_("layers", layerList);
		tag.m_128344_("scale",(byte)this.canvasScale);

		return tag;
	}
}
