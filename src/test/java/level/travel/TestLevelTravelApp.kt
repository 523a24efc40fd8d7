package level.travel

import android.app.Service
import android.content.ComponentName
import android.content.Intent
import androidx.work.impl.WorkManagerImpl
import com.google.firebase.FirebaseApp
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The application Robolectric creates in tests (it picks `Test<AppClass>` beside the manifest's
 * class). Robolectric does not run the manifest's FirebaseInitProvider before Application.onCreate
 * (robolectric#8461), so Firebase is initialised here, from the google-services resources, as the
 * provider does on a device; and Robolectric's bindService connects to no service by itself, so
 * the manifest's Firebase sessions service is set up and bound as Android would. Everything else is
 * LevelTravelApp's own start.
 */
open class TestLevelTravelApp : LevelTravelApp() {
    override fun onCreate() {
        @Suppress("UNCHECKED_CAST")
        val sessions = Class.forName("com.google.firebase.sessions.SessionLifecycleService") as Class<Service>
        val intent = Intent(this, sessions)
        shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(
            intent, ComponentName(this, sessions), Robolectric.setupService(sessions).onBind(intent)
        )
        // FirebaseApp keeps its apps in a static map: one a test on a plain Application made
        // (without the remote config component) would be the app's default here.
        FirebaseApp.clearInstancesForTest()
        FirebaseApp.initializeApp(this)
        dropWorkManager()
        super.onCreate()
    }

    companion object {
        /**
         * WorkManager keeps its instances in static fields, which outlive each test's application
         * in Robolectric's sandbox; a process on a device starts with none.
         */
        @Suppress("RestrictedApi")
        fun dropWorkManager() {
            WorkManagerImpl.setDelegate(null)
            WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        }
    }
}
