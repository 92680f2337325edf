// Stands in for the Nethone fraud profiler (app.fraud.profiler.Profiler): no network; begin() opens a
// local attempt reference and end() hands it to the listener as a finished profiling.
package app.fraud.profiler;

import com.daredevil.library.Listener;
import com.daredevil.library.ProfilerException;

import java.util.UUID;

public final class Profiler {
    private static Listener listener;
    private static String attempt;

    private Profiler() {
    }

    public static void setListener(Listener l) {
        listener = l;
    }

    public static void unsetListener() {
        listener = null;
    }

    public static void begin(ProfilerOptions options) throws ProfilerException {
        attempt = UUID.randomUUID().toString();
        if (listener != null) listener.onBegin(attempt);
    }

    public static void end() throws ProfilerException {
        if (attempt == null) throw new ProfilerException("Profiler not started");
        String finished = attempt;
        attempt = null;
        if (listener != null) listener.onSuccess(finished);
    }
}
