/*
 * Default-values provider adapter that the data reporter proxy wraps around a DefaultValuesHost.
 */
package app.reporting;

import com.yandex.metrica.rtm.service.DefaultValuesProvider;

class DefaultValuesProviderImpl implements DefaultValuesProvider {
    DefaultValuesProviderImpl(final DefaultValuesHost defaultValuesHost) {

    }
}
