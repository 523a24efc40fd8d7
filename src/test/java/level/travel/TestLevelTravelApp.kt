package level.travel

import com.google.firebase.FirebaseApp

/**
 * The application Robolectric creates in tests (it picks `Test<AppClass>` beside the manifest's
 * class). Robolectric does not run the manifest's FirebaseInitProvider before Application.onCreate
 * (robolectric#8461), so Firebase is initialised here, from the google-services resources, as the
 * provider does on a device; everything else is LevelTravelApp's own start.
 */
class TestLevelTravelApp : LevelTravelApp() {
    override fun onCreate() {
        FirebaseApp.initializeApp(this)
        super.onCreate()
    }
}
