package device.info;

import android.util.Log;

import java.util.concurrent.Callable;

import device.util.Logger;

/**
 * Base of the device info collectors.
 */
public abstract class BaseInfo {
    private static final Logger log = Logger.getLogger(BaseInfo.class);

    /**
     * Value of the getter, or null when it throws, so one failing field does not stop collect().
     */
    public Object safeGet(Callable<Object> getter) {
        try {
            return getter.call();
        } catch (Exception e) {
            log.log(e, Log.WARN);
            return null;
        }
    }
}
