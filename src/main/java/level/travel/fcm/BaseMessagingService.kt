/*
 * Base for Firebase messaging services that runs Dagger Android injection before super.onCreate,
 * so @Inject fields in subclasses are set before any callback reads them.
 */
package level.travel.fcm

import android.annotation.SuppressLint
import com.google.firebase.messaging.FirebaseMessagingService
import dagger.android.AndroidInjection

@SuppressLint("MissingFirebaseInstanceTokenRefresh")
abstract class BaseMessagingService : FirebaseMessagingService() {
    override fun onCreate() {
        AndroidInjection.inject(this)
        super.onCreate()
    }
}
