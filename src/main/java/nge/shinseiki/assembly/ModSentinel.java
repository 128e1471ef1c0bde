package nge.shinseiki.assembly;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import nge.shinseiki.util.io.LogUtil;

/**
 * Notes each watched reflective operation and copied-in game code the first time it is reached.
 * Called per entity and per slot each frame, so it only does a set lookup after that.
 */
public final class ModSentinel {
    private static final Set<String> REACHED = ConcurrentHashMap.newKeySet();

    public static void watchOperation(int id, String operation) {
        if (REACHED.add(operation)) LogUtil.debug("Sentinel: operation reached: " + operation);
    }

    public static void watchInjection(int id, String injection) {
        if (REACHED.add(injection)) LogUtil.debug("Sentinel: injection reached: " + injection);
    }

    private ModSentinel() {
    }
}
