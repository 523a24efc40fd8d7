package level.travel.rest

import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.di2.DatabaseModule
import com.google.firebase.messaging.RemoteMessage
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.io.PrintStream
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import level.travel.R
import level.travel.TestLevelTravelApp
import level.travel.model.room_object.NotificationRoomObject
import level.travel.start.StartDriver
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowApplication
import stubs.api.ApiServer

/**
 * Background work from the app's start: a first launch through an install
 * referrer opens the referred link. The start schedules the hourly notification expiry, whose first
 * run takes an expired notification (left from an earlier run of the app) off the screen; a Mindbox push
 * is shown and its tap (and its button's) opens its link; the start's hits reach the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi", application = BackgroundFromStartTest.DeviceProcessApp::class)
class BackgroundFromStartTest {

    /**
     * The app in its device's default process (named after the package, where WorkManager runs
     * work), with two notifications of an earlier run: one expired an hour ago, one not yet.
     */
    class DeviceProcessApp : TestLevelTravelApp() {
        override fun onCreate() {
            ShadowApplication.setProcessName(packageName)
            applicationInfo.processName = packageName
            thread {
                val database = DatabaseModule().provideDatabase(this)
                database.notificationDao().saveNotification(NotificationRoomObject(EXPIRED, Date(System.currentTimeMillis() - 3_600_000)))
                database.notificationDao().saveNotification(NotificationRoomObject(FRESH, Date(System.currentTimeMillis() + 3_600_000)))
                database.close()
            }.join()
            val manager = getSystemService(NotificationManager::class.java)
            for (id in listOf(EXPIRED, FRESH)) manager.notify(id, NotificationCompat.Builder(this, "default").setContentTitle("earlier $id").setSmallIcon(R.drawable.ic_intro_1).build())
            super.onCreate()
        }
    }

    companion object {
        const val EXPIRED = 41
        const val FRESH = 42
        private lateinit var api: ApiServer

        private val log = ByteArrayOutputStream()

        @JvmStatic
        @BeforeClass
        fun startApi() {
            val out = System.out
            System.setOut(PrintStream(object : OutputStream() {
                override fun write(b: Int) { out.write(b); synchronized(log) { log.write(b) } }
            }, true))
            api = StartDriver.startApi()
        }

        @JvmStatic
        @AfterClass
        fun stopApi() = api.stop()
    }

    @Test
    fun aFirstLaunchThroughAnInstallReferrerOpensTheReferredLink() {
        val referred = Intent(Intent.ACTION_VIEW, Uri.parse("https://tours.example/client"))
            .putExtra("market_referrer", "utm_source=appmetrica_tracking")
        val main = StartDriver.launchApp(referred)
        assertTrue(StartDriver.idleUntil(10_000) { Shell.tab(main) == R.id.navigation_orders })
    }

    @Test
    fun expiredNotificationsGoHitsAreSentAndAMindboxPushOpens() {
        val main = StartDriver.launchApp()

        // The start schedules the expiry hourly; its first run removes the expired notification.
        val work = { WorkManager.getInstance(main).getWorkInfosForUniqueWork("NotificationExpirationWorker").get().single() }
        val manager = shadowOf(main.getSystemService(NotificationManager::class.java))
        assertTrue(StartDriver.idleUntil(15_000) { manager.allNotifications.none { it.extras.getString(NotificationCompat.EXTRA_TITLE) == "earlier $EXPIRED" } })
        assertEquals(listOf("earlier $FRESH"), manager.allNotifications.map { it.extras.getString(NotificationCompat.EXTRA_TITLE) })
        assertEquals(WorkInfo.State.ENQUEUED, work().state)
        assertEquals(TimeUnit.HOURS.toMillis(1), work().periodicityInfo!!.repeatIntervalMillis)
        // The start's events reach the stand-in as hits.
        assertTrue(StartDriver.idleUntil(15_000) { synchronized(log) { log.toString() }.contains("[api] track: ") })

        // A Mindbox push with a button (Mindbox sends its buttons as a JSON string): shown on the ad channel; its tap
        // opens its link (contacts), its button's its own (orders).
        val service = Shell.pushService()
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("uniqueKey", "mb-1")
            putString("title", "Скидки на туры")
            putString("message", "Горящие туры недели")
            putString("clickUrl", "https://tours.example/contacts")
            putString("buttons", """[{"text":"Мои заказы","url":"https://tours.example/client","uniqueKey":"mb-1-b"}]""")
        }))
        val titles = { manager.allNotifications.map { it.extras.getString(NotificationCompat.EXTRA_TITLE) } }
        assertTrue("shown: ${titles()}", StartDriver.idleUntil(20_000) { "Скидки на туры" in titles() })
        val shown = manager.allNotifications.first { it.extras.getString(NotificationCompat.EXTRA_TITLE) == "Скидки на туры" }
        assertEquals("ad", shown.channelId)
        shown.contentIntent.send()
        val tap = StartDriver.awaitStarted(StartDriver.MAIN, 5_000)
        assertNotNull(tap)
        Shell.newIntent(main, tap!!)
        StartDriver.idleUntil(5_000) { Shell.tab(main) == R.id.navigation_contacts }
        assertEquals(R.id.navigation_contacts, Shell.tab(main))
        assertEquals("Мои заказы", shown.actions.single().title)
        shown.actions.single().actionIntent.send()
        Shell.newIntent(main, StartDriver.awaitStarted(StartDriver.MAIN, 5_000)!!)
        assertTrue(StartDriver.idleUntil(5_000) { Shell.tab(main) == R.id.navigation_orders })
    }
}
