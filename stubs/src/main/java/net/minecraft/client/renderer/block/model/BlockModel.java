// Stand-in for Minecraft 1.19.4 with Forge 45's custom geometry.
// Without a geometry loader a model is a unit box, one quad per face, each face tinted with index 0.
package net.minecraft.client.renderer.block.model;

import com.google.gson.*;
import java.io.*;
import java.util.*;
import java.util.function.Function;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.client.resources.model.*;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraftforge.client.model.geometry.*;
import org.joml.*;

public class BlockModel implements UnbakedModel
{
	private final Map<String, String> textures = new HashMap<>();
	private IUnbakedGeometry<?> geometry;

	// Reads assets/<namespace>/models/<path>.json; one missing from the class path is the missing model (no textures).
	public static BlockModel read(ResourceLocation location)
	{
		BlockModel model = new BlockModel();
		try (InputStream in = BlockModel.class.getResourceAsStream("/assets/" + location.m_135827_() + "/models/" + location.m_135815_() + ".json"))
		{
			if (in == null) return model;
			JsonObject json = JsonParser.parseReader(new InputStreamReader(in, "UTF-8")).getAsJsonObject();
			// Only textures and loader are read. Minecraft's reader also takes parent, elements,
			// display and ambient occlusion, so here a child model gets nothing from its parent.
			if (json.has("textures")) json.getAsJsonObject("textures").entrySet().forEach(e -> model.textures.put(e.getKey(), e.getValue().getAsString()));
			if (!json.has("loader")) return model;
			IGeometryLoader<?> loader = GeometryLoaderManager.get(new ResourceLocation(json.get("loader").getAsString()));
			if (loader == null) throw new JsonParseException("Unknown loader in " + location);
			// This stub passes a null deserialization context, where Forge hands the loader its
			// Gson context.
			model.geometry = loader.read(json, null);
			return model;
		}
		catch (java.io.IOException e) { throw new JsonParseException(e); }
	}

	// A face takes the texture named after its side, else "all", else "texture"; "#name" refers to another entry.
	private Material material(String key)
	{
		String name = this.textures.getOrDefault(key, this.textures.getOrDefault("all", this.textures.get("texture")));
		for (int i = 0; name != null && name.startsWith("#") && i < 8; i++) name = this.textures.get(name.substring(1));
		return new Material(InventoryMenu.f_39692_, name == null || name.startsWith("#") ? MissingTextureAtlasSprite.m_118071_() : new ResourceLocation(name));
	}

	@Override
	public BakedModel m_7611_(ModelBaker baker, Function<Material, TextureAtlasSprite> sprites, ModelState state, ResourceLocation location)
	{
		if (this.geometry != null) return this.geometry.bake(location::toString, baker, sprites, state, ItemOverrides.f_111734_, location);
		Matrix4f matrix = state.m_6189_().m_252783_();
		List<BakedQuad> quads = new ArrayList<>();
		for (Direction side : Direction.values())
		{
			TextureAtlasSprite sprite = sprites.apply(material(side.m_7912_()));
			float[] normal = { side.m_122429_(), side.m_122430_(), side.m_122431_() };
			int a = normal[0] != 0 ? 0 : normal[1] != 0 ? 1 : 2;
			int[] vertices = new int[32];
			for (int i = 0; i < 4; i++)
			{
				float[] corner = new float[3];
				corner[a] = normal[a] > 0 ? 1 : 0;
				corner[(a + 1) % 3] = i == 1 || i == 2 ? 1 : 0;
				corner[(a + 2) % 3] = i >= 2 ? 1 : 0;
				Vector3f pos = matrix.transformPosition(new Vector3f(corner));
				float[] values = { pos.x, pos.y, pos.z, 0, corner[(a + 1) % 3] > 0 ? sprite.m_118410_() : sprite.m_118409_(), i >= 2 ? sprite.m_118412_() : sprite.m_118411_() };
				for (int k = 0; k < 6; k++) vertices[i * 8 + k] = k == 3 ? -1 : Float.floatToRawIntBits(values[k]);
			}
			Vector3f turned = matrix.transformDirection(new Vector3f(normal));
			Direction facing = side;
			for (Direction d : Direction.values())
				if (turned.dot(d.m_122429_(), d.m_122430_(), d.m_122431_()) > 0.5f) facing = d;
			quads.add(new BakedQuad(vertices, 0, facing, sprite, true));
		}
		return new SimpleBakedModel(quads, sprites.apply(material("particle")), location, state);
	}
}
