// Stand-in for the Bukkit server API: only the members the plug-in calls, doing their work for real.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

/** Enabled plug-ins and their listeners; callEvent hands an event to its handlers by priority. */
public class PluginManager {
    private final List<Registration> registrations = new ArrayList<>();
    private final List<Plugin> plugins = new ArrayList<>();

    private static class Registration {
        final Listener listener;
        final Method method;
        final EventHandler handler;
        final Plugin plugin;

        Registration(Listener listener, Method method, EventHandler handler, Plugin plugin) {
            this.listener = listener;
            this.method = method;
            this.handler = handler;
            this.plugin = plugin;
        }
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        Set<Method> methods = new LinkedHashSet<>();
        for (Method method : listener.getClass().getMethods()) methods.add(method);
        for (Method method : listener.getClass().getDeclaredMethods()) methods.add(method);
        for (Method method : methods) {
            EventHandler handler = method.getAnnotation(EventHandler.class);
            if (handler == null || method.getParameterCount() != 1 || !Event.class.isAssignableFrom(method.getParameterTypes()[0])) continue;
            method.setAccessible(true);
            registrations.add(new Registration(listener, method, handler, plugin));
        }
    }

    public void unregister(Listener listener) {
        registrations.removeIf(registration -> registration.listener == listener);
    }

    /** Handlers registered or removed while an event runs take effect from the next event on. */
    public void callEvent(Event event) {
        List<Registration> snapshot = new ArrayList<>(registrations);
        snapshot.sort(Comparator.comparing(registration -> registration.handler.priority()));
        for (Registration registration : snapshot) {
            if (!registration.method.getParameterTypes()[0].isInstance(event)) continue;
            if (registration.handler.ignoreCancelled() && event instanceof Cancellable && ((Cancellable) event).isCancelled()) continue;
            try {
                registration.method.invoke(registration.listener, event);
            } catch (InvocationTargetException e) {
                System.err.println("Could not pass " + event.getClass().getSimpleName() + " to " + registration.listener.getClass().getName());
                e.getCause().printStackTrace();
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public void enablePlugin(Plugin plugin) {
        plugins.add(plugin);
        plugin.onEnable();
    }

    /** Calls onDisable, then cancels the plug-in's tasks and drops its listeners. */
    public void disablePlugin(Plugin plugin) {
        plugin.onDisable();
        Bukkit.getScheduler().cancelTasks(plugin);
        registrations.removeIf(registration -> registration.plugin == plugin);
        plugins.remove(plugin);
    }

    public void disablePlugins() {
        for (Plugin plugin : new ArrayList<>(plugins)) disablePlugin(plugin);
    }
}
