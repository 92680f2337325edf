package logging.errors;

import timber.log.Timber;

/**
 * Logs exceptions that the caller handles itself.
 */
public final class ErrorLogger {

    private ErrorLogger() {
    }

    public static void logException(Throwable throwable) {
        Timber.e(throwable);
    }
}
