// Stand-in for Minecraft 1.19.4.
package net.minecraft.nbt;

import java.io.*;
import java.util.zip.*;

public class NbtIo
{
	public static CompoundTag m_128937_(File file) throws IOException
	{
		try (DataInputStream in = new DataInputStream(new BufferedInputStream(new GZIPInputStream(new FileInputStream(file)))))
		{
			return m_128928_(in);
		}
	}

	public static void m_128944_(CompoundTag tag, File file) throws IOException
	{
		try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(new FileOutputStream(file)))))
		{
			m_128941_(tag, out);
		}
	}

	public static CompoundTag m_128928_(DataInput in) throws IOException
	{
		if (in.readByte() != 10) throw new IOException("Root tag must be a named compound tag");
		in.readUTF();
		return (CompoundTag) readPayload((byte) 10, in, 0);
	}

	public static void m_128941_(CompoundTag tag, DataOutput out) throws IOException
	{
		out.writeByte(10);
		out.writeUTF("");
		tag.m_6434_(out);
	}

	private static Tag readPayload(byte type, DataInput in, int depth) throws IOException
	{
		if (depth > 512) throw new IOException("Tried to read NBT tag with too high complexity");
		// Only byte, int, byte array, string, list and compound are read, and any other type
		// throws, while Minecraft reads every tag type.
		switch (type)
		{
			case 1:
				return ByteTag.m_128266_(in.readByte());
			case 3:
				return IntTag.m_128679_(in.readInt());
			case 7:
				byte[] bytes = new byte[in.readInt()];
				in.readFully(bytes);
				return new ByteArrayTag(bytes);
			case 8:
				return StringTag.m_129297_(in.readUTF());
			case 9:
				byte elementType = in.readByte();
				int size = in.readInt();
				ListTag list = new ListTag();
				for (int i = 0; i < size; i++) list.add(readPayload(elementType, in, depth + 1));
				return list;
			case 10:
				CompoundTag compound = new CompoundTag();
				for (byte t; (t = in.readByte()) != 0;)
				{
					String key = in.readUTF();
					compound.m_128365_(key, readPayload(t, in, depth + 1));
				}
				return compound;
			default:
				throw new IOException("Unsupported NBT tag type " + type);
		}
	}
}
