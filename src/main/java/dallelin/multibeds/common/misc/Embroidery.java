/*
 * Holds one embroidery design as a palette byte plus a pixel-index array kept in its stored form,
 * which is the Deflate output when that is shorter than the raw pixels and the raw pixels
 * otherwise. Factories and readers (raw pixels, share-tag text, NBT, network buffer) all end in
 * the private constructor, and reading back always goes through decompressArtwork, which returns
 * its input unchanged when inflating fails. The static helpers work on uncompressed arrays: a
 * valid array holds a square canvas of one index per pixel, optionally followed by one alpha bit
 * per pixel.
 */
package dallelin.multibeds.common.misc;

import com.google.common.base.Strings;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Base64;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;

import org.apache.commons.lang3.tuple.Pair;

import dallelin.multibeds.Values;

public class Embroidery
{
	// Largest array length accepted by getBaseCanvasArraySize
	private static final int MAX_ARTWORK_SIZE = 1152;

	private final byte palette;
	private final byte[] indices;

	private Embroidery(byte palette, byte[] compressed)
	{
		this.palette = palette;
		// Stored form, not raw pixels; getIndices must be used to read pixels.
		this.indices = compressed;
	}

	public byte getPalette()
	{
		return this.palette;
	}

	public static Embroidery fromUncompressed(byte palette, byte[] uncompressed)
	{
		byte[] indices;

		// An unrecognised length is cut or zero-padded to a 16x16 canvas, so every instance holds
		// a valid size.
		if (getBaseCanvasArraySize(uncompressed) == -1)
		{ indices = Arrays.copyOf(uncompressed, 256); }
		else
		{ indices = uncompressed; }

		return new Embroidery(palette, compressArtWork(indices).getValue());
	}

	public byte[] getIndices()
	{
		// Raw stored bytes fail to inflate and come back as they are, so both stored forms decode
		// here.
		byte[] uncompressed = decompressArtwork(this.indices);

		if (getBaseCanvasArraySize(uncompressed) == -1) { return Arrays.copyOf(uncompressed, 256); }

		return uncompressed;
	}

	// The same palette and pixels are the same design, however the bytes were stored.
	@Override
	public boolean equals(Object other)
	{
		return other instanceof Embroidery embroidery && this.palette == embroidery.palette && Arrays.equals(this.getIndices(), embroidery.getIndices());
	}

	@Override
	public int hashCode()
	{
		return 31 * this.palette + Arrays.hashCode(this.getIndices());
	}

	public static Pair<String, Embroidery> fromShareTag(String shareTag)
	{
		if (Strings.isNullOrEmpty(shareTag)) return null;

		String name = "";
		byte palette = 0;
		String imageData = shareTag;

		// Colon-separated form is an optional name, any number of '#hex' palette parts, and the
		// image data last.
		if (shareTag.contains(":"))
		{
			String[] split = shareTag.split(":");
			int partCount = split.length;

			imageData = split[partCount - 1].replaceAll(" ", "");

			boolean skip = false;

			if (!split[0].startsWith("#"))
			{
				name = split[0].trim();
				skip = true;
			}

			for (int index = skip ? 1 : 0; index < partCount - 1; index++)
			{
				if (split[index].startsWith("#"))
				{
					String number = split[index].substring (1 /*Skipping the '#'*/);
					try
					{ palette = number.startsWith("-") ? (byte)~Byte.parseByte(number.substring(1), 16) : Byte.parseByte(number, 16); }
					catch (Exception ignore) {}
				}
			}
		}

		byte[] indices = new byte[0];

		try
		{
			if (imageData.startsWith("0x"))
			{
				// Two hex digits per byte after '0x': '0x0a0b' has length 6, giving 6/2-1 = 2
				// bytes.
				indices = new byte[imageData.length()/2-1];
				for (int index = 2 /*Skipping the '0x'*/; index < imageData.length(); index += 2)
				{ indices[index / 2 - 1] = (byte)Integer.parseInt(imageData.substring(index, index + 2), 16); }
			}
			else
			{ indices = Base64.getDecoder().decode(imageData); }
		}
		catch (Exception e)
		{ indices = new byte[0]; }

		// The decoded bytes are kept in stored form, and the tag is accepted only if they decode
		// to a known canvas size; any parse failure leaves an empty array and yields null.
		if (getBaseCanvasArraySize(decompressArtwork(indices)) > -1)
		{ return Pair.of(name, new Embroidery(palette, indices)); }

		return null;
	}

	public String buildShareTag(String ...prefix)
	{
		StringBuilder builder = new StringBuilder();

		for (String data : prefix)
		{ builder.append(data).append(":"); }

		// Palette 0 is omitted, matching the default fromShareTag uses when no '#' part is
		// present.
		if (this.palette != 0)
		{ builder.append("#").append(this.palette < 0 ? "-" + Integer.toHexString(~this.palette) : Integer.toHexString(this.palette)).append(":"); }

		builder.append(Base64.getEncoder().encodeToString(this.indices));
		return builder.toString();
	}

	public static Embroidery fromNbtTag(CompoundTag tag)
	{
		return tag.m_128441_("compressed") && tag.m_128441_("indices") ? fromUncompressed(tag.m_128445_("palette"), tag.m_128471_("compressed") ? decompressArtwork(tag.m_128463_("indices")) : tag.m_128463_("indices")) : null;
	}

	public void writeToNbt(CompoundTag tag)
	{
		writeToNbt(tag, getPalette(), getIndices());
	}

	public static void writeToNbt(CompoundTag tag, byte palette, byte[] uncompressed)
	{
		Pair<Boolean, byte[]> result = compressArtWork(uncompressed);
		// The flag tells fromNbtTag whether the indices entry must be inflated before use.
		tag.m_128379_("compressed", result.getKey());
		tag.m_128382_("indices", result.getValue());
		tag.m_128344_("palette", palette);
	}

	public static void removeFromNbt(CompoundTag tag)
	{
		tag.m_128473_("compressed");
		tag.m_128473_("indices");
		tag.m_128473_("palette");
	}

	public static Embroidery fromBuffer(FriendlyByteBuf buffer)
	{
		try
		{ return fromUncompressed(buffer.readByte(), decompressArtwork(buffer.m_130052_())); }
		catch (Exception ignore)
		{ return null; }
	}

	public void writeToBuffer(FriendlyByteBuf buffer)
	{
		buffer.writeByte(this.palette);
		buffer.m_130087_(this.indices);
	}

	private static Pair<Boolean, byte[]> compressArtWork(byte[] artwork)
	{
		Deflater compressor = new Deflater();
		compressor.setLevel(Deflater.BEST_COMPRESSION);
		compressor.setInput(artwork);
		compressor.finish();
		ByteArrayOutputStream bos = new ByteArrayOutputStream(artwork.length);
		byte[] buf = new byte[1024];
		while (!compressor.finished())
		{
			int count = compressor.deflate(buf);
			bos.write(buf, 0, count);
		}
		compressor.end();

		try
		{ bos.close(); }
		catch (Exception ignore) {}

		byte[] compressed = bos.toByteArray();

		// Compression is used only when it saves space; the false result returns the caller's own
		// array.
		return compressed.length < artwork.length ? Pair.of(true, compressed) : Pair.of(false, artwork);
	}

	private static byte[] decompressArtwork(byte[] compressed)
	{
		if (compressed.length == 0) return compressed;

		Inflater decompressor = new Inflater();
		decompressor.setInput(compressed);
		ByteArrayOutputStream bos = new ByteArrayOutputStream(compressed.length);
		byte[] buf = new byte[1024];
		try
		{
			while (!decompressor.finished())
			{
				try
				{
					int count = decompressor.inflate(buf);
					// Truncated or incomplete stream, no further progress possible
					if (count == 0 && (decompressor.needsInput() || decompressor.needsDictionary())) { return compressed; }
					bos.write(buf, 0, count);
					// Output already exceeds any valid canvas size, the remainder is not needed
					if (bos.size() > MAX_ARTWORK_SIZE) { break; }
				}
				catch (DataFormatException e)
				{ return compressed; }
			}
		}
		finally
		{ decompressor.end(); }

		try
		{ bos.close(); }
		catch (Exception ignore) {}

		return bos.toByteArray();
	}

	//Static Helpers
	public static int getCanvasScale(byte[] indices)
	{
		// 144 gives 12; an invalid array gives -1, and the square root of -1 casts to 0.
		return (int)Math.sqrt(getBaseCanvasArraySize(indices));
	}

	public static int getBaseCanvasArraySize(byte[] indices)
	{
		return switch (indices.length)
		{
			// Each pair is n pixels alone or n plus n/8 alpha bytes: 144+18, 256+32, 576+72,
			// 1024+128.
			case 144, 162 -> 144;
			case 256, 288 -> 256;
			case 576, 648 -> 576;
			case 1024,1152 -> 1024;
			default -> -1;
		};
	}

	public static int getColorAt(byte palette, byte[] indices, int index)
	{
		int canvasSize = getBaseCanvasArraySize(indices);
		// Out-of-range pixels and invalid arrays read as white.
		if (canvasSize < 0 || index < 0 || index > canvasSize - 1) return 0xffffff;
		boolean alpha = false;
		int alphaIndex = canvasSize + index/8;
		if (indices.length > alphaIndex)
		{
			byte alphaByte = indices[alphaIndex];
			// Alpha bits are read high bit first: pixel 10 uses byte canvasSize+1, bit 7-2 = 5.
			int bitShift = 7 - index % 8;
			alpha = (alphaByte >> bitShift & 1) == 1;
		}
		return Values.getColorFor(palette, indices[index]&0xff, alpha);
	}
}
