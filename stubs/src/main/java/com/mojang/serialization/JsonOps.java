// Stand-in for DataFixerUpper.
package com.mojang.serialization;

import com.google.gson.JsonElement;

public class JsonOps implements DynamicOps<JsonElement>
{
	public static final JsonOps INSTANCE = new JsonOps();

	@Override
	public DataResult<JsonElement> get(JsonElement input, String key)
	{
		JsonElement value = input.isJsonObject() ? input.getAsJsonObject().get(key) : null;
		return value != null ? DataResult.success(value) : DataResult.error("No key " + key + " in " + input);
	}
}
