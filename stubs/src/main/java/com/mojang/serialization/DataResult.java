// Stand-in for DataFixerUpper.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Function;

/**
 * No partial results; the library's DataResult can keep one with an error.
 */
public record DataResult<R>(R value, String message)
{
	public static <R> DataResult<R> success(R result) { return new DataResult<>(result, null); }

	public static <R> DataResult<R> error(String message) { return new DataResult<>(null, message); }

	public Optional<R> result() { return message == null ? Optional.ofNullable(value) : Optional.empty(); }

	public <T> DataResult<T> map(Function<? super R, ? extends T> function) { return message == null ? success(function.apply(value)) : error(message); }

	public <T> DataResult<T> flatMap(Function<? super R, ? extends DataResult<T>> function) { return message == null ? function.apply(value) : error(message); }
}
