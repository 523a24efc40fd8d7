/*
 * Wraps a DataSender so it can be passed to DataSenderReporter's package-private constructor and
 * read back unchanged.
 */
package app.reporting;

import com.yandex.metrica.rtm.client.DataSender;

class DataSenderHolder {
    private final DataSender dataSender;

    public DataSenderHolder(final DataSender dataSender) {
        this.dataSender = dataSender;
    }

    public DataSender getDataSender() {
        return dataSender;
    }
}
