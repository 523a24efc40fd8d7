package level.travel.rest

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.DelegatingWorkerFactory
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.di2.DatabaseModule
import app.di2.PresentationModule
import app.notification.NotificationHandlerImpl
import java.util.Date
import javax.inject.Provider
import level.travel.model.room_object.NotificationRoomObject
import level.travel.core.worker.NotificationExpirationWorker
import level.travel.core.worker.NotificationExpirationWorkerFactoryProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import level.travel.start.StartDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowApplication
import factory.ChildWorkerFactory
import level.travel.TestLevelTravelApp
import workers.WorkerInjectorFactory

/**
 * Background work: WorkManager, configured as the app's start configures it, builds the
 * notification expiry worker through the worker factory; the worker takes expired notifications off
 * the screen and out of the database and leaves the others.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackgroundWorkTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val database = DatabaseModule().provideDatabase(context)

    @After
    fun close() {
        database.close()
        context.deleteDatabase("level_travel_db")
    }

    private fun show(id: Int) = context.getSystemService(NotificationManager::class.java)
        .notify(id, NotificationCompat.Builder(context, "default").setContentTitle("t$id").setSmallIcon(android.R.drawable.ic_dialog_info).build())

    private fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    @Test
    fun expiryWorkerRemovesOnlyExpiredNotifications() {
        val presentation = PresentationModule()
        val handler = NotificationHandlerImpl(context, database.notificationDao(), presentation.provideLinkProvider(), presentation.provideSessionController())
        val dao = database.notificationDao()
        // Room refuses the main thread; the worker runs on WorkManager's own executor.
        io { dao.saveNotification(NotificationRoomObject(1, Date(System.currentTimeMillis() - 60_000))) }
        io { dao.saveNotification(NotificationRoomObject(2, Date(System.currentTimeMillis() + 3_600_000))) }
        show(1)
        show(2)

        val factory = DelegatingWorkerFactory().apply {
            @Suppress("UNCHECKED_CAST")
            val provider = NotificationExpirationWorkerFactoryProvider.create(Provider { handler }) as Provider<ChildWorkerFactory<out ListenableWorker>>
            addFactory(WorkerInjectorFactory(mapOf(NotificationExpirationWorker::class.java to provider)))
        }
        TestLevelTravelApp.dropWorkManager()
        // WorkManager runs work at once only in the app's default process, which a device's package
        // manager names after the package (Robolectric names neither the process nor the app's info's).
        ShadowApplication.setProcessName(context.packageName)
        context.applicationInfo.processName = context.packageName
        WorkManager.initialize(context, Configuration.Builder().setWorkerFactory(factory).build())
        val request = NotificationExpirationWorker.buildPeriodicRequest()
        WorkManager.getInstance(context).enqueueUniquePeriodicWork("NotificationExpirationWorker", ExistingPeriodicWorkPolicy.KEEP, request)
        val remaining = { io { dao.listNotifications(Date(Long.MAX_VALUE)).map { it.id } } }
        StartDriver.idleUntil(10_000) { remaining() == listOf(2) }

        // A periodic request goes back to ENQUEUED for its next hour once a run has succeeded.
        val state = { WorkManager.getInstance(context).getWorkInfoById(request.id).get()!!.state }
        StartDriver.idleUntil(10_000) { state() != WorkInfo.State.RUNNING }
        assertEquals(WorkInfo.State.ENQUEUED, state())
        assertEquals(listOf(2), remaining())
        val shown = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(1, shown.size)
    }
}
