/*
 * Loads one hitbox file from the classpath into a table keyed by box id and facing. Each facing's
 * shape is built by turning the north boxes the matching number of quarter turns. loadBedBoxes or
 * loadLadderBoxes choose the file and return this so calls can chain; get() then exposes the
 * table.
 */
package dallelin.multibeds.common.block;

import com.google.common.collect.HashBasedTable;
import com.google.common.collect.Table;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import dallelin.multibeds.MultiBeds;

/**
 * Reads the boxes of data/multibeds/hitboxes/<name>.json: id to a list of [x1,y1,z1,x2,y2,z2] in
 * sixteenths for the north facing. Each quarter turn clockwise gives east, south and west.
 */
public class HitBoxHelper
{
	/**
	 * Filled by each load call; loading both files into one helper would put their ids in one
	 * table.
	 */
	private final Table<String, Direction, VoxelShape> boxes = HashBasedTable.create();

	public HitBoxHelper loadBedBoxes()
	{
		return load("bed");
	}

	public HitBoxHelper loadLadderBoxes()
	{
		return load("ladder");
	}

	public Table<String, Direction, VoxelShape> get()
	{
		return this.boxes;
	}

	// A missing or broken file leaves the table empty, and the blocks fall back to their plain shapes.
	private HitBoxHelper load(String name)
	{
		try (Reader reader = new InputStreamReader(HitBoxHelper.class.getResourceAsStream("/data/multibeds/hitboxes/" + name + ".json"), StandardCharsets.UTF_8))
		{
			for (Map.Entry<String, JsonElement> entry : JsonParser.parseReader(reader).getAsJsonObject().entrySet())
			{
				Direction dir = Direction.NORTH;
				// turns counts how many times the north boxes are rotated to get the current dir.
				for (int turns = 0; turns < 4; turns++, dir = dir.m_122427_())
				{
					VoxelShape shape = Shapes.m_83040_();
					for (JsonElement element : entry.getValue().getAsJsonArray())
					{
						JsonArray array = element.getAsJsonArray();
						double[] b = new double[6];
						for (int i = 0; i < 6; i++) b[i] = array.get(i).getAsDouble();
						// One quarter turn maps (x1,y1,z1,x2,y2,z2) to (16-z2,y1,x1,16-z1,y2,x2),
						// which keeps each min below its max. Example: [0,0,2,16,8,4] becomes
						// [12,0,0,14,8,16].
						for (int i = 0; i < turns; i++) b = new double[] { 16 - b[5], b[1], b[0], 16 - b[2], b[4], b[3] };
						shape = Shapes.m_83110_(shape, Block.m_49796_(b[0], b[1], b[2], b[3], b[4], b[5]));
					}
					this.boxes.put(entry.getKey(), dir, shape);
				}
			}
		}
		catch (Exception e)
		{
			// A missing file lands here too: a null stream makes the reader constructor throw.
			MultiBeds.LOGGER.error("Could not read the " + name + " hitboxes", e);
		}
		return this;
	}
}
