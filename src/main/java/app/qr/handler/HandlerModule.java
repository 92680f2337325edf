/*
 * Each call builds a new Handler bound to the main thread's looper.
 */
package app.qr.handler;

import android.os.Handler;
import android.os.Looper;

public class HandlerModule {
    public Handler provideMainHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
