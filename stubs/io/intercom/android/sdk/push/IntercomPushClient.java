// Stands in for the Intercom push client (io.intercom.android.sdk.push.IntercomPushClient): no chat service here, the token is dropped.
package io.intercom.android.sdk.push;

import android.app.Application;

public class IntercomPushClient {
    public void sendTokenToIntercom(Application application, String token) {
    }
}
