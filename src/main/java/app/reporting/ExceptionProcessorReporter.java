/*
 * Passes exception reports to an exception processor built from the context and a crash-directory
 * provider adapter.
 */
package app.reporting;

import android.content.Context;

import com.yandex.metrica.rtm.client.ExceptionProcessor;

public class ExceptionProcessorReporter implements ExceptionReporter {
    private final ExceptionProcessor exceptionProcessor;

    /**
     * Construction may throw any Throwable, which callers must catch, while reporting itself does
     * not throw.
     */
    public ExceptionProcessorReporter(final CrashesHost crashesHost,
                                      final Context context)
            throws Throwable {
        this(new ExceptionProcessor(context, new CrashesDirectoryProviderImpl(crashesHost)));
    }

    ExceptionProcessorReporter(final ExceptionProcessor exceptionProcessor)
            throws Throwable {
        this.exceptionProcessor = exceptionProcessor;
    }

    @Override
    public void reportException(final String message, final Throwable throwable) {
        // Failures inside the processor are swallowed, so reporting one exception cannot raise
        // another to the caller.
        try {
            exceptionProcessor.onException(message, throwable);
        } catch (Throwable ignored) {
        }
    }
}
