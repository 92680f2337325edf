// Stands in for the SEON device-fingerprint SDK (device.info.fingerprint.seon.SeonFactory): no network;
// the fingerprint is the Base64 of the request id and a few device fields.
package device.info.fingerprint.seon;

import android.content.Context;
import android.os.Build;
import android.util.Base64;

import io.seon.androidsdk.exception.SeonException;

import java.nio.charset.StandardCharsets;

public final class SeonFactory {
    private Context context;
    private String requestId;

    public static SeonFactory create() {
        return new SeonFactory();
    }

    public SeonFactory initialize(Context context) {
        this.context = context;
        return this;
    }

    public SeonFactory setRequestId(String requestId) {
        this.requestId = requestId;
        return this;
    }

    public void setLoggingEnabled(boolean enabled) {
    }

    public String computeFingerprint() throws SeonException {
        if (context == null || requestId == null) throw new SeonException("Context and request id are required");
        String data = "session_id=" + requestId + ";model=" + Build.MODEL + ";os=" + Build.VERSION.RELEASE
                + ";package=" + context.getPackageName();
        return Base64.encodeToString(data.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
