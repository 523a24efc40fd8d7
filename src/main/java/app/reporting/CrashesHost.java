package app.reporting;

/**
 * Host side of the crashes directory; handed to CrashesDirectoryProviderImpl.
 */
public interface CrashesHost {
}
