package level.travel.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.platform.WindowRecomposerFactory
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import kotlin.coroutines.cancellation.CancellationException
import level.travel.R
import level.travel.account.AccountUser
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.api.ApiServer

/**
 * Drives the app under Robolectric from its launcher: the API stand-in on loopback, the splash,
 * the main activity and its tabs.
 *
 *     val api = StartDriver.startApi()           // once, before the app's graph is built (@BeforeClass)
 *     val main = StartDriver.launchApp()          // splash -> SearchTourActivity
 *     val tab = StartDriver.openTab(main, R.id.navigation_orders)
 *     StartDriver.findText(main, "Войти")?.performClick(); StartDriver.idleUntil(2_000)
 */
object StartDriver {
    const val SPLASH = "level.travel.presentation.user_story.splash.view.SplashScreenActivity"
    const val MAIN = "level.travel.presentation.user_story.search_tour.modules.search.view.SearchTourActivity"

    /** Starts the API stand-in on a free loopback port and points the app's base-URL setting at it. */
    fun startApi(): ApiServer = ApiServer.start(0).also {
        System.setProperty("level.travel.api.url", it.baseUrl())
        // Before the test's application exists: Crashlytics, set up with it, keeps the default
        // handler it finds, and with none it ends the JVM on a background thread's error.
        printUncaught()
    }

    private fun printUncaught() =
        Thread.setDefaultUncaughtExceptionHandler { t, e -> println("[start] uncaught in ${t.name}: ${e.stackTraceToString()}") }

    /** Runs the main looper until [done] holds or [millis] pass; background threads keep running. */
    fun idleUntil(millis: Long = 15_000, done: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(25)
        }
        return done()
    }

    @Suppress("UNCHECKED_CAST")
    fun launch(className: String, intent: Intent? = null): Activity {
        val type = Class.forName(className) as Class<Activity>
        val controller = if (intent == null) Robolectric.buildActivity(type) else Robolectric.buildActivity(type, intent)
        return controller.setup().get()
    }

    /** The intent the app started last for [className], waiting for it up to [millis]. */
    fun awaitStarted(className: String, millis: Long = 60_000): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var found: Intent? = null
        idleUntil(millis) {
            generateSequence { app.nextStartedActivity }.forEach { if (it.component?.className == className) found = it }
            found != null
        }
        return found
    }

    /**
     * The app's start: the splash (launcher) loads its data from the API stand-in and opens the
     * main screen, which is launched with the splash's intent and left to settle. [onSplash] sees
     * the splash once it is set up; [intent] is the one the splash is launched with (a link).
     * The first-launch intro covers the main screen: unless [passIntro] is false, it is paged
     * through and its policies accepted, as a user does before anything else.
     */
    fun launchApp(intent: Intent? = null, passIntro: Boolean = true, onSplash: (Activity) -> Unit = {}): AppCompatActivity {
        // A start after an earlier test of the class: Compose's frames that test left scheduled were dropped with its looper.
        AccountUser.clearDroppedComposeFrames()
        stopInfiniteAnimations()
        // Crashlytics' handler (installed by the app's start) ends the JVM on an uncaught error of a
        // background thread; here such an error is printed and the start goes on.
        printUncaught()
        onSplash(launch(SPLASH, intent))
        val next = awaitStarted(MAIN) ?: error("the splash did not open $MAIN")
        return (launch(MAIN, next) as AppCompatActivity).also {
            idleUntil(2_000)
            if (passIntro) repeat(6) { _ ->
                val button = findText(it, "Принимаю условия") ?: findById<View>(it, R.id.button_next) ?: return@also
                button.performClick()
                idleUntil(1_000)
            }
        }
    }

    /**
     * Compose's infinite animations (loading shimmers, looping Lottie) ask for a frame on every
     * frame, so the paused main looper never idles; here they stop at once, as Compose's own test
     * environment stops them.
     */
    @OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
    private fun stopInfiniteAnimations() {
        val policy = object : InfiniteAnimationPolicy {
            override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R =
                throw CancellationException("infinite animations are stopped under Robolectric")
        }
        WindowRecomposerPolicy.setFactory(object : WindowRecomposerFactory {
            override fun createRecomposer(windowRootView: View) = windowRootView.createLifecycleAwareWindowRecomposer(policy)
        })
    }

    /** Selects the main screen's bottom tab [itemId] (R.id.navigation_*) and returns the tab's host fragment. */
    fun openTab(main: AppCompatActivity, itemId: Int, millis: Long = 2_000): Fragment {
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = itemId
        idleUntil(millis)
        return main.supportFragmentManager.fragments.last { it.isVisible && it.id == R.id.fragment_placeholder }
    }

    /** The first shown view under [activity] whose text (or content description) is [text]. */
    fun findText(activity: Activity, text: String): View? {
        val found = ArrayList<View>()
        activity.window.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT or View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        return found.firstOrNull { it.isShown }
    }

    /** The shown view with [id] under [activity], or null. */
    fun <T : View> findById(activity: Activity, id: Int): T? =
        activity.findViewById<T>(id)?.takeIf { it.isShown }

    /**
     * A user's tap on [view] where it shows: a touch at its middle, handed to its window's root, so
     * that a control that is 0 px wide or high, or lies under another view, takes no tap.
     * Answers whether the view showed with a size to tap.
     */
    fun touch(view: View): Boolean {
        val shown = view.isShown && view.width > 0 && view.height > 0
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        return shown
    }

    /**
     * Controls under [root] that a user can't see or tap: shown views with a click listener that are
     * 0 px wide or high, or show nothing (an image with no picture, a text with no word or icon, a
     * group with nothing shown in it, none of them with a background).
     */
    fun blankControls(root: View): List<String> {
        val out = mutableListOf<String>()
        fun blank(v: View) = v.background == null && when (v) {
            is ImageView -> v.drawable == null
            is TextView -> v.text.isBlank() && v.compoundDrawables.all { it == null }
            is ViewGroup -> (0 until v.childCount).none { v.getChildAt(it).isShown }
            else -> false
        }
        fun walk(v: View) {
            if (!v.isShown) return
            if (v.hasOnClickListeners() && (v.width == 0 || v.height == 0 || blank(v))) {
                val name = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else v.tag
                val at = IntArray(2).also { v.getLocationInWindow(it) }
                out += "${v.javaClass.simpleName} ${name ?: "(no id)"} ${v.width}x${v.height} at ${at[0]},${at[1]}"
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** Text the user sees: TextViews and the text of Compose semantics nodes, in tree order. */
    fun visibleText(root: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is ViewRootForTest) {
                v.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).forEach { node ->
                    node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
                    node.config.getOrNull(SemanticsProperties.EditableText)?.let { out += it.text }
                }
            }
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out.map { it.trim() }.filter { it.isNotEmpty() }
    }

    /** Prints the screen's text and writes target/screens/<name>.png (native graphics). */
    fun dump(name: String, activity: Activity) {
        val root = activity.window.decorView
        println("=== $name (${activity.javaClass.simpleName})")
        visibleText(root).forEach { println("  $it") }
        blankControls(root).forEach { println("  ! blank control: $it") }
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  -> $file")
    }
}
