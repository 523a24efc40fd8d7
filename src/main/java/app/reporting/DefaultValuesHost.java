package app.reporting;

/**
 * Host side of the default values; handed to DefaultValuesProviderImpl.
 */
public interface DefaultValuesHost {
}
