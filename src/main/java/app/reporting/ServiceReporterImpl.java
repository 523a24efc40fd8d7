/*
 * Service-reporter adapter built from a ServiceHost and passed to the DataSender in
 * DataSenderReporter.
 */
package app.reporting;

import com.yandex.metrica.rtm.client.IServiceReporter;

public class ServiceReporterImpl implements IServiceReporter {
    public ServiceReporterImpl(final ServiceHost serviceHost) {
        
    }
}
