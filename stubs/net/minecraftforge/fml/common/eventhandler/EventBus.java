// Stand-in of Forge's class for running this mod; not the real Forge.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import com.google.common.base.Throwables;

public class EventBus {
    private final List<Object> listeners = new ArrayList<>();

    public void register(Object target) {
        if (!listeners.contains(target)) listeners.add(target);
    }

    public void unregister(Object target) {
        listeners.remove(target);
    }

    /** Calls every public @SubscribeEvent method whose one parameter takes the event; a copy is iterated. */
    public boolean post(Event event) {
        for (Object target : new ArrayList<>(listeners)) {
            for (Method m : target.getClass().getMethods()) {
                if (!m.isAnnotationPresent(SubscribeEvent.class) || m.getParameterCount() != 1
                        || !m.getParameterTypes()[0].isInstance(event)) continue;
                try {
                    m.setAccessible(true);
                    m.invoke(target, event);
                } catch (InvocationTargetException e) {
                    Throwables.throwIfUnchecked(e.getCause());
                    throw new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        // Always false in this stub; Forge's post returns whether a cancelable event was canceled.
        return false;
    }
}
