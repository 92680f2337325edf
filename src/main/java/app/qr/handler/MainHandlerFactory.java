/*
 * Dagger factory for the main-thread Handler. get delegates to provideHandler, which calls the
 * module through proxyProvideMainHandler, so each get yields a new Handler from HandlerModule.
 */
package app.qr.handler;

import android.os.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainHandlerFactory implements Factory<Handler> {
    public final HandlerModule module;

    public MainHandlerFactory(HandlerModule module) {
        this.module = module;
    }

    @Override
    public Handler get() {
        return provideHandler(module);
    }

    public static MainHandlerFactory create(HandlerModule module) {
        return new MainHandlerFactory(module);
    }

    public static Handler proxyProvideMainHandler(HandlerModule instance) {
        // A null from the module throws NullPointerException with this message instead of being
        // returned.
        return Preconditions.checkNotNull(
            instance.provideMainHandler(),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Handler provideHandler(HandlerModule module) {
        return proxyProvideMainHandler(module);
    }
}
