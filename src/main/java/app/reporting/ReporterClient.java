package app.reporting;

/**
 * A reporter built on a DataSender, see DataSenderReporter.
 */
public interface ReporterClient {
}
