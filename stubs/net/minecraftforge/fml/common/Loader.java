// Stand-in of Forge's class for running this mod; not the real Forge.
package net.minecraftforge.fml.common;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import com.google.common.base.Throwables;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

public class Loader {
    /** Builds the mod and calls its @Mod.EventHandler methods for pre-init, init and post-init, in that order. */
    public static Object loadMod(Class<?> modClass, File gameDir) {
        try {
            Object mod = modClass.getDeclaredConstructor().newInstance();
            File configDir = new File(gameDir, "config");
            configDir.mkdirs();
            // Only these three phases run, while FML also sends construction, IMC and
            // load-complete events, among others.
            Object[] events = {new FMLPreInitializationEvent(configDir, modClass.getAnnotation(Mod.class).modid()),
                    new FMLInitializationEvent(), new FMLPostInitializationEvent()};
            for (Object event : events) {
                for (Method m : modClass.getDeclaredMethods()) {
                    if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterCount() == 1
                            && m.getParameterTypes()[0] == event.getClass()) {
                        m.setAccessible(true);
                        m.invoke(mod, event);
                    }
                }
            }
            return mod;
        } catch (InvocationTargetException e) {
            Throwables.throwIfUnchecked(e.getCause());
            throw new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
