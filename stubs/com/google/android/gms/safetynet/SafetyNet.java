// Stands in for Play services SafetyNet (com.google.android.gms.safetynet.SafetyNet): gives the local reCAPTCHA client.
package com.google.android.gms.safetynet;

import android.app.Activity;

public final class SafetyNet {
    public static SafetyNetClient getClient(Activity activity) {
        return new SafetyNetClient();
    }
}
