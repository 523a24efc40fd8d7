package level.travel.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.api.ApiServer

/**
 * Drives the app under Robolectric from its launcher: the API stand-in on loopback, the splash,
 * the main activity and its tabs. App classes are looked up by name.
 */
object StartDriver {
    const val SPLASH = "level.travel.presentation.user_story.splash.view.SplashScreenActivity"
    const val MAIN = "level.travel.presentation.user_story.search_tour.modules.search.view.SearchTourActivity"

    fun startApi(): ApiServer = ApiServer.start(0).also {
        System.setProperty("level.travel.api.url", it.baseUrl())
    }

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
    fun awaitStarted(className: String, millis: Long = 30_000): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var found: Intent? = null
        idleUntil(millis) {
            generateSequence { app.nextStartedActivity }.forEach { if (it.component?.className == className) found = it }
            found != null
        }
        return found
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
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  -> $file")
    }
}
