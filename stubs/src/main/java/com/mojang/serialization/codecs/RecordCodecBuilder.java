// Stand-in for DataFixerUpper.
package com.mojang.serialization.codecs;

import java.util.function.Function;
import com.mojang.datafixers.Products;
import com.mojang.datafixers.kinds.*;
import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.*;

public final class RecordCodecBuilder<O, F> implements App<RecordCodecBuilder.Mu<O>, F>
{
	private final MapCodec<F> decoder;

	public RecordCodecBuilder(MapCodec<F> decoder) { this.decoder = decoder; }

	public static <O, F> RecordCodecBuilder<O, F> unbox(App<Mu<O>, F> box) { return (RecordCodecBuilder<O, F>) box; }

	public static <O> Codec<O> create(Function<Instance<O>, ? extends App<Mu<O>, O>> builder)
	{
		MapCodec<O> map = unbox(builder.apply(new Instance<>())).decoder;
		return new Codec<>()
		{
			@Override
			public <T> DataResult<Pair<O, T>> decode(DynamicOps<T> ops, T input) { return map.decode(ops, input).map(value -> Pair.of(value, input)); }
		};
	}

	public static final class Mu<O> implements K1 {}

	public static final class Instance<O> implements Applicative<Mu<O>, Instance.Mu<O>>
	{
		/**
		 * Only a one-field group exists here; the library's Instance offers groups of up to
		 * sixteen.
		 */
		public <T1> Products.P1<RecordCodecBuilder.Mu<O>, T1> group(App<RecordCodecBuilder.Mu<O>, T1> t1) { return new Products.P1<>(t1); }

		@Override
		public <T, R> App<RecordCodecBuilder.Mu<O>, R> map(Function<? super T, ? extends R> func, App<RecordCodecBuilder.Mu<O>, T> ts)
		{
			MapCodec<T> from = unbox(ts).decoder;
			return new RecordCodecBuilder<>(new MapCodec<R>()
			{
				@Override
				public <U> DataResult<R> decode(DynamicOps<U> ops, U input) { return from.decode(ops, input).map(func); }
			});
		}

		public static final class Mu<O> implements K1 {}
	}
}
