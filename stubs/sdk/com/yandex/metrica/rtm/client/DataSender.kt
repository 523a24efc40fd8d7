// Stand-in for AppMetrica RTM client (com.yandex.android:mobmetricalib 5.x rtm), for this build: reports go nowhere.
package com.yandex.metrica.rtm.client

import android.content.Context

interface CrashesDirectoryProvider

interface IServiceReporter

class ReporterDescriptor(val apiKey: String, val logsEnabled: Boolean)

class DataSender(val serviceReporter: IServiceReporter, val reporterDescriptor: ReporterDescriptor)

class ExceptionProcessor(context: Context, crashesDirectoryProvider: CrashesDirectoryProvider) {
    fun onException(message: String?, throwable: Throwable?) {}
}
