// Stand-in for Minecraft 1.19.4 (Netty is not available here): a growable byte array with separate read and write indices.
package net.minecraft.network;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import net.minecraft.core.BlockPos;

public class FriendlyByteBuf
{
	private byte[] data = new byte[64];
	private int writerIndex, readerIndex;

	public int readableBytes() { return this.writerIndex - this.readerIndex; }

	public FriendlyByteBuf writeByte(int value)
	{
		if (this.writerIndex == this.data.length) this.data = Arrays.copyOf(this.data, this.data.length * 2);
		this.data[this.writerIndex++] = (byte) value;
		return this;
	}

	public byte readByte()
	{
		if (this.readerIndex >= this.writerIndex) throw new IndexOutOfBoundsException(this.readerIndex);
		return this.data[this.readerIndex++];
	}

	public short readUnsignedByte() { return (short) (readByte() & 0xFF); }

	public FriendlyByteBuf writeBoolean(boolean value) { return writeByte(value ? 1 : 0); }

	public boolean readBoolean() { return readByte() != 0; }

	public FriendlyByteBuf writeLong(long value)
	{
		for (int shift = 56; shift >= 0; shift -= 8) writeByte((int) (value >> shift));
		return this;
	}

	public long readLong()
	{
		long value = 0;
		for (int i = 0; i < 8; i++) value = value << 8 | readByte() & 0xFF;
		return value;
	}

	public FriendlyByteBuf writeBytes(byte[] bytes)
	{
		for (byte b : bytes) writeByte(b);
		return this;
	}

	public FriendlyByteBuf readBytes(byte[] into)
	{
		for (int i = 0; i < into.length; i++) into[i] = readByte();
		return this;
	}

	public FriendlyByteBuf m_130130_(int value)
	{
		while ((value & -128) != 0)
		{
			writeByte(value & 127 | 128);
			value >>>= 7;
		}
		return writeByte(value);
	}

	public int m_130242_()
	{
		int value = 0;
		for (int shift = 0;; shift += 7)
		{
			if (shift > 28) throw new RuntimeException("VarInt too big");
			byte b = readByte();
			value |= (b & 127) << shift;
			if ((b & 128) == 0) return value;
		}
	}

	public FriendlyByteBuf m_130064_(BlockPos pos) { return writeLong(pos.m_121878_()); }

	public BlockPos m_130135_() { return BlockPos.m_122022_(readLong()); }

	public FriendlyByteBuf m_130087_(byte[] bytes)
	{
		m_130130_(bytes.length);
		return writeBytes(bytes);
	}

	public byte[] m_130052_()
	{
		int length = m_130242_();
		if (length < 0 || length > readableBytes()) throw new RuntimeException("ByteArray too big: " + length);
		byte[] bytes = new byte[length];
		readBytes(bytes);
		return bytes;
	}

	public FriendlyByteBuf m_130070_(String text)
	{
		if (text.length() > 32767) throw new RuntimeException("String too big");
		return m_130087_(text.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * No length limit on read, while Minecraft's readUtf rejects more than 32767 characters;
	 * Minecraft throws DecoderException and EncoderException where this stub throws
	 * RuntimeException.
	 */
	public String m_130277_() { return new String(m_130052_(), StandardCharsets.UTF_8); }
}
