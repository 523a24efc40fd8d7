/*
 * Crash-directory provider handed to the event proxy and exception processor built in this
 * package.
 */
package app.reporting;

import com.yandex.metrica.rtm.client.CrashesDirectoryProvider;

public class CrashesDirectoryProviderImpl implements CrashesDirectoryProvider {
    public CrashesDirectoryProviderImpl(final CrashesHost crashesHost) {

    }
}
