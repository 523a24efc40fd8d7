/*
 * Sends data bundles through an event-to-reporter proxy. The public constructor builds that proxy
 * from a context, an executor and two host objects, wrapping each host in its provider adapter.
 */
package app.reporting;

import android.content.Context;
import android.os.Bundle;

import com.yandex.metrica.rtm.service.EventToReporterProxy;

import java.util.concurrent.Executor;

public class DataReporterProxy implements DataReporter {
    private final EventToReporterProxy eventToReporterProxy;

    public DataReporterProxy(final CrashesHost crashesHost,
                             final Context context,
                             final Executor executor,
                             final DefaultValuesHost defaultValuesHost) {
        this(new EventToReporterProxy(new CrashesDirectoryProviderImpl(crashesHost),
                                      context,
                                      executor,
                                      new DefaultValuesProviderImpl(defaultValuesHost)));
    }

    /**
     * Package-private constructor that takes a ready proxy and skips the adapter wiring done by
     * the public one.
     */
    DataReporterProxy(final EventToReporterProxy eventToReporterProxy) {
        this.eventToReporterProxy = eventToReporterProxy;
    }

    @Override
    public void reportData(final Bundle data) {
        // Any Throwable, including Errors, is swallowed, so a reporting failure never reaches the
        // caller and that bundle is dropped without notice.
        try {
            eventToReporterProxy.reportData(data);
        } catch (Throwable ignored) {
        }
    }
}
