/*
 * Contract for sending a Bundle of data, implemented by DataReporterProxy.
 */
package app.reporting;

import android.os.Bundle;

public interface DataReporter {
    void reportData(Bundle bundle);
}
