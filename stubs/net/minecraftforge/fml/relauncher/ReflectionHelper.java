// Stand-in of Forge's class for running this mod; not the real Forge.
package net.minecraftforge.fml.relauncher;

import java.lang.reflect.Field;

public class ReflectionHelper {
    @SuppressWarnings("unchecked")
    public static <T, E> T getPrivateValue(Class<? super E> classToAccess, E instance, int fieldIndex) {
        try {
            // Failures surface as RuntimeException or ArrayIndexOutOfBoundsException, not as
            // Forge's UnableToAccessFieldException.
            return (T) field(classToAccess, fieldIndex).get(instance);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public static <T, E> void setPrivateValue(Class<? super T> classToAccess, T instance, E value, int fieldIndex) {
        try {
            field(classToAccess, fieldIndex).set(instance, value);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static Field field(Class<?> type, int index) {
        Field f = type.getDeclaredFields()[index];
        f.setAccessible(true);
        return f;
    }
}
