// Stand-in for the Smartlook session-recording SDK (vendor repository, not served): records nothing,
// only keeps the views the app asks to hide from recordings.
package com.smartlook.sdk.smartlook;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class Smartlook {
    private static final List<View> blacklistedViews = new ArrayList<>();

    private Smartlook() {
    }

    public static void registerBlacklistedView(View view) {
        blacklistedViews.add(view);
    }

    public static void registerBlacklistedViews(List<View> views) {
        blacklistedViews.addAll(views);
    }
}
