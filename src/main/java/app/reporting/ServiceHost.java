package app.reporting;

/**
 * Host side of the service reporter; handed to ServiceReporterImpl.
 */
public interface ServiceHost {
}
