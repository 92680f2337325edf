/*
 * Puts the given Handler straight into ScanQRActivity's handler field by direct assignment.
 */
package app.qr;

import android.os.Handler;

import com.quabevel.android.ui.qr.ScanQRActivity;

public final class ScanQRActivityInjector {

    public static void injectHandler(ScanQRActivity activity, Handler handler) {
        activity.handler = handler;
    }

}
