// Stand-in for Forge 45.
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus
{
	// type null: a lambda listener whose event type is erased; a wrong type fails the lambda's own cast.
	private record Listener(Class<?> type, Consumer<Event> call) {}

	private final List<Listener> listeners = new CopyOnWriteArrayList<>();

	// A class registers its static @SubscribeEvent methods, an object its instance ones.
	@Override
	public void register(Object target)
	{
		boolean isClass = target instanceof Class;
		for (Method method : (isClass ? (Class<?>) target : target.getClass()).getMethods())
		{
			if (!method.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(method.getModifiers()) != isClass) continue;
			if (method.getParameterCount() != 1 || !Event.class.isAssignableFrom(method.getParameterTypes()[0])) throw new IllegalArgumentException("Bad @SubscribeEvent method " + method);
			listeners.add(new Listener(method.getParameterTypes()[0], event -> invoke(method, isClass ? null : target, event)));
		}
	}

	private static void invoke(Method method, Object owner, Event event)
	{
		try
		{
			method.invoke(owner, event);
		}
		catch (InvocationTargetException e)
		{
			if (e.getCause() instanceof RuntimeException r) throw r;
			if (e.getCause() instanceof Error r) throw r;
			throw new RuntimeException(e.getCause());
		}
		catch (IllegalAccessException e) { throw new RuntimeException(e); }
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends Event> void addListener(Consumer<T> consumer) { listeners.add(new Listener(null, (Consumer<Event>) consumer)); }

	@Override
	public boolean post(Event event)
	{
		for (Listener listener : listeners)
		{
			// Once the event is canceled no later listener runs, and listeners run only in
			// registration order, while Forge still calls listeners that set receiveCanceled and
			// orders them by priority.
			if (event.isCanceled()) break;
			if (listener.type() != null && !listener.type().isInstance(event)) continue;
			try
			{
				listener.call().accept(event);
			}
			catch (ClassCastException e)
			{
				// The lambda's frame is hidden, so its own cast shows this method on top.
				if (listener.type() != null || !e.getStackTrace()[0].getClassName().equals(EventBus.class.getName())) throw e;
			}
		}
		return event.isCanceled();
	}
}
