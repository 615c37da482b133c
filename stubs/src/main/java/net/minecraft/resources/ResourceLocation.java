// Stand-in for Minecraft 1.19.4.
package net.minecraft.resources;

public class ResourceLocation
{
	private final String namespace, path;

	public ResourceLocation(String id)
	{
		this(id.indexOf(':') < 0 ? "minecraft" : id.substring(0, id.indexOf(':')), id.substring(id.indexOf(':') + 1));
	}

	/**
	 * No character checks, while Minecraft throws ResourceLocationException for an invalid
	 * namespace or path.
	 */
	public ResourceLocation(String namespace, String path)
	{
		this.namespace = namespace.isEmpty() ? "minecraft" : namespace;
		this.path = path;
	}

	public String m_135827_() { return this.namespace; }

	public String m_135815_() { return this.path; }

	@Override
	public String toString() { return this.namespace + ":" + this.path; }

	@Override
	public boolean equals(Object o) { return o instanceof ResourceLocation r && r.namespace.equals(this.namespace) && r.path.equals(this.path); }

	@Override
	public int hashCode() { return 31 * this.namespace.hashCode() + this.path.hashCode(); }
}
