package level.travel.rest

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import api.LegalDocumentsApiImpl
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.flow.MutableSharedFlow
import level.travel.LevelTravelApp
import level.travel.R
import level.travel.business_logic.service.UserPoliciesService
import level.travel.fcm.PushService
import level.travel.presentation.LinkActionBus
import level.travel.start.StartDriver
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Steps on the running main screen shared by the rest part's tests from the start. */
object Shell {
    /** Every fragment under [fm], depth first. */
    fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * The push service as the system creates it. It collects its messages on a background dispatcher from a shared flow
     * that keeps none, so a message is handed over only once that collector listens.
     */
    fun pushService(): PushService = Robolectric.buildService(PushService::class.java).create().get().also { service ->
        val messages = PushService::class.java.getDeclaredField("messageChannel").apply { isAccessible = true }.get(service) as MutableSharedFlow<*>
        StartDriver.idleUntil(10_000) { messages.subscriptionCount.value > 0 }
    }

    /** A returning user (intro done, policies accepted) with remote config's [flags] set through the config's defaults. */
    fun returningUserWith(vararg flags: Pair<String, String>) {
        val app = ApplicationProvider.getApplicationContext<LevelTravelApp>()
        app.cacheService.put("FIRST_LAUNCH", false)
        UserPoliciesService(app.cacheService, LegalDocumentsApiImpl()).run { refreshPolicies().blockingAwait(); markIntroDone() }
        val config = FirebaseRemoteConfig.getInstance()
        StartDriver.idleUntil(10_000) { config.getString("updates_version") == "none" }
        config.setDefaultsAsync(config.all.mapValues { it.value.asString() } + flags)
        assertTrue(StartDriver.idleUntil(10_000) { flags.all { (key, value) -> config.getString(key) == value } })
    }

    fun tab(main: AppCompatActivity) = main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId

    /** Waits until a fragment of [type] is added anywhere on the main screen. */
    fun <T : Fragment> opened(main: AppCompatActivity, type: Class<T>, millis: Long = 8_000): T? {
        var found: T? = null
        StartDriver.idleUntil(millis) { found = fragments(main.supportFragmentManager).filterIsInstance(type).firstOrNull { it.isAdded }; found != null }
        return found
    }

    /** An intent delivered to the running main screen (it is singleTask), as a link or a notification's tap does. */
    fun newIntent(main: AppCompatActivity, intent: Intent) {
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, intent)
        StartDriver.idleUntil(2_000)
    }

    /** Telegram's app installed on the phone: it opens telegram.me links. */
    fun installTelegram(main: AppCompatActivity) {
        val telegram = ComponentName("org.telegram.messenger", "org.telegram.ui.LaunchActivity")
        shadowOf(main.packageManager).apply {
            installPackage(PackageInfo().apply { packageName = telegram.packageName; applicationInfo = ApplicationInfo().apply { packageName = telegram.packageName } })
            addActivityIfNotPresent(telegram)
            addIntentFilterForActivity(telegram, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https"); addDataAuthority("telegram.me", null) })
        }
    }

    /** The links of the activities the app started since the last call. */
    fun startedLinks(main: AppCompatActivity) = generateSequence { shadowOf(main.application).nextStartedActivity }.map { it.data.toString() }.toList()

    /** The app's LinkActionBus, as the main screen's view model holds it. */
    fun linkBus(main: AppCompatActivity): LinkActionBus {
        val field = generateSequence<Class<*>>(main.javaClass) { it.superclass }.firstNotNullOf { c -> c.declaredFields.firstOrNull { it.name == "activityViewModel" } }
        val viewModel = field.apply { isAccessible = true }.get(main)
        return viewModel.javaClass.getDeclaredField("linkProvider").apply { isAccessible = true }.get(viewModel) as LinkActionBus
    }
}
