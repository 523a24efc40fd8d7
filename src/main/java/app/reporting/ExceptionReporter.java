/*
 * Contract for reporting an exception with a message, implemented by ExceptionProcessorReporter.
 */
package app.reporting;

public interface ExceptionReporter {
    void reportException(String message, Throwable throwable);
}
