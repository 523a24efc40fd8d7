/*
 * Builds a DataSender from a service-host adapter and a descriptor that carries the API key and
 * logging flag, then holds on to it.
 */
package app.reporting;

import com.yandex.metrica.rtm.client.DataSender;
import com.yandex.metrica.rtm.client.ReporterDescriptor;

public class DataSenderReporter implements ReporterClient {
    private final DataSender dataSender;

    /**
     * Declares throws Throwable, so callers must handle any failure raised while the sender is
     * being built.
     */
    public DataSenderReporter(final ServiceHost serviceHost,
                              final String apiKey,
                              final boolean logsEnabled)
            throws Throwable {
        this(new DataSenderHolder(new DataSender(new ServiceReporterImpl(serviceHost),
                                                 new ReporterDescriptor(apiKey, logsEnabled))));
    }

    /**
     * Package-private path that takes an existing sender from a holder instead of building one.
     */
    DataSenderReporter(final DataSenderHolder dataSenderHolder) throws Throwable {
        dataSender = dataSenderHolder.getDataSender();
    }
}
