// Stand-in for AppMetrica RTM service (com.yandex.android:mobmetricalib 5.x rtm), for this build: reports go nowhere.
package com.yandex.metrica.rtm.service

import android.content.Context
import android.os.Bundle
import com.yandex.metrica.rtm.client.CrashesDirectoryProvider
import java.util.concurrent.Executor

interface DefaultValuesProvider

class EventToReporterProxy(
    crashesDirectoryProvider: CrashesDirectoryProvider,
    context: Context,
    executor: Executor,
    defaultValuesProvider: DefaultValuesProvider,
) {
    fun reportData(data: Bundle) {}
}
