package com.quabevel.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quabevel.android.model.AuthenticationRequest;
import com.quabevel.android.model.login.ProfileSummary;
import com.quabevel.android.util.pref.UserPrefUtil;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.ServerState;
import server.StandInServer;

/** Runs the app as a device would (Robolectric plays the host) against a fresh stand-in server. */
public final class AppRun implements AutoCloseable {
    public final StandInServer server;
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    private AppRun(StandInServer server) {
        this.server = server;
    }

    /** Starts the stand-in server and points the app's base URLs and version manifest at it. */
    public static AppRun start() throws IOException {
        StandInServer server = StandInServer.start(0);
        System.setProperty("quabevel.direct.url", server.baseUrl());
        System.setProperty("quabevel.checkout.url", server.baseUrl());
        System.setProperty("quabevel.manifest.url", server.baseUrl() + "mobile/android-version-manifest.json");
        // Each test has its own data directory, while FileProvider keeps the first one's paths for the process.
        try {
            Field paths = FileProvider.class.getDeclaredField("sCache");
            paths.setAccessible(true);
            ((Map<?, ?>) paths.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return new AppRun(server);
    }

    /**
     * Makes an account on the server and leaves the app as that user left it after a login with "remember me" and a
     * passcode: the next start asks for the passcode.
     */
    public ServerState.Account returningUser(String email, String password, String passcode) {
        ServerState.Account account = server.state.addAccount(email, password);
        AuthenticationRequest login = new AuthenticationRequest(email, password, null);
        UserPrefUtil.setUserRegisterState();
        UserPrefUtil.putMemberLoginInfo(login);
        UserPrefUtil.setIsRememberMe(true);
        UserPrefUtil.putProfileSummary(new ProfileSummary());
        UserPrefUtil.putUserPasscode(passcode);
        return account;
    }

    /** Opens the manifest's launcher activity, as the home screen does. */
    public Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return open(intent);
    }

    public Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
            screens.add(screen);
            return screen.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper while background work (network, Rx) goes on, until the condition holds or time is up. */
    public static boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** Taps the view and lets the main looper run what the tap posted (ButterKnife re-enables clicks that way). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the activity to start another one and opens that; null if it starts none in time. */
    public Activity next(Activity from, long millis) {
        if (!waitFor(() -> shadowOf(from).peekNextStartedActivity() != null, millis)) return null;
        return open(shadowOf(from).getNextStartedActivity());
    }

    /** Follows the activities the app starts, one after another, until one stays for the given time. */
    public Activity follow(Activity from, long quietMillis) {
        for (Activity next; (next = next(from, quietMillis)) != null; ) from = next;
        return from;
    }

    /** The texts the screen shows: its visible text views, then the dialog on top, if any. */
    public static String describe(Activity activity) {
        StringBuilder out = new StringBuilder(activity.getClass().getSimpleName()).append('\n');
        texts(activity.getWindow().getDecorView(), out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) texts(dialog.getWindow().getDecorView(), out.append("[dialog]\n"));
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) out.append("  ").append(shown).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Draws the activity's window as a phone screen would show it and saves it as a PNG. */
    public static File screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screenshots/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Closes the screens this run opened, as leaving the app does, so that none of them polls into the next test. */
    @Override
    public void close() {
        for (int i = screens.size() - 1; i >= 0; i--) screens.get(i).pause().stop().destroy();
        screens.clear();
        server.stop();
    }
}
