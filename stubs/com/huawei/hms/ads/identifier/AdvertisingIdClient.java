// Stands in for Huawei's HMS ad id client (com.huawei.hms.ads.identifier.AdvertisingIdClient). There is no
// HMS Core here, so no ad id info is found.
package com.huawei.hms.ads.identifier;

import android.content.Context;

public final class AdvertisingIdClient {
    public static Info getAdvertisingIdInfo(Context context) {
        return null;
    }

    public abstract static class Info {
        public abstract String getId();
    }
}
