/*
 * Thin wrapper over one log4j logger; debug messages go out at INFO level, and only when the JVM
 * was started with system property sseDebug set to true, which is read once at class load.
 */
package nge.shinseiki.util.io;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class LogUtil {
    private static final boolean DEBUG = "true".equals(System.getProperty("sseDebug"));

    private static final Logger log = LogManager.getLogger("shinseikimod");

    public static void debug(String message) {
        if (DEBUG) log.log(Level.INFO, message);
    }

    public static void warn(String message) {
        log.log(Level.WARN, message);
    }

    @SuppressWarnings("SameParameterValue")
    public static void recoverableError(Throwable t) {
        log.error(t.toString(), t);
    }

    private LogUtil() {
    }
}
