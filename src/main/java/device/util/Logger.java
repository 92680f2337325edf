package device.util;

import android.util.Log;

/**
 * Logcat logger tagged with the class it logs for; priorities are those of android.util.Log.
 */
public class Logger {
    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    public static Logger getLogger(Class<?> cls) {
        return new Logger(cls.getSimpleName());
    }

    public void log(Exception e, int priority) {
        Log.println(priority, tag, Log.getStackTraceString(e));
    }

    public void logException(Exception e) {
        log(e, Log.ERROR);
    }
}
