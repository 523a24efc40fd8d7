/*
 * Collects device and app details once, in the property initializers, from the given Context: user
 * agent, usable window size in pixels, primary locale tag, time zone offset and fixed version
 * values. The values are a snapshot and do not follow later rotation, locale or time zone changes.
 * toString prints every value except appVersion.
 */
package level.travel.presentation

import android.app.Application
import android.content.Context
import android.graphics.Point
import android.os.Build
import android.os.LocaleList
import android.view.WindowInsets
import android.view.WindowManager
import android.webkit.WebSettings
import android.webkit.WebView
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

class AndroidDeviceMetadata(context: Context) : DeviceMetadata {
    /**
     * Tries the static default user agent first. On API 28+ it first gives WebView a data
     * directory suffix named after the current process. Any Exception falls back to creating a
     * WebView and reading its settings.
     */
    override val userAgent: String = try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = Application.getProcessName()
            try {
                WebView.setDataDirectorySuffix(processName)
            } catch (e: Throwable) {
                // failures to set the suffix are ignored
            }
        }
        WebSettings.getDefaultUserAgent(context)
    } catch (e: Exception) {
        WebView(context).settings.userAgentString
    }

    override val screenSize: Pair<Int, Int> = run {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val bounds = windowManager.currentWindowMetrics
            // On API 30+ the window bounds lose navigation bar and cutout insets, counted even
            // when hidden. For example, 1080x2400 bounds with a 126 px bottom bar give 1080x2274.
            val padding = bounds.windowInsets.getInsetsIgnoringVisibility(
                WindowInsets.Type.navigationBars() or WindowInsets.Type.displayCutout()
            )
            (bounds.bounds.width() - (padding.left + padding.right)) to
                (bounds.bounds.height() - (padding.top + padding.bottom))
        } else {
            val point = Point()
            // Older versions take the display size as reported, with no inset subtraction.
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getSize(point)
            point.x to point.y
        }
    }

    override val language: String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            LocaleList.getDefault()[0].toLanguageTag() else
            Locale.getDefault().toLanguageTag()

    /**
     * rawOffset ignores daylight saving, and the sign is flipped, so UTC+3 gives -180.
     */
    override val timezoneOffsetMinutes: Int =
        TimeUnit.MINUTES.convert(-Calendar.getInstance().timeZone.rawOffset.toLong(), TimeUnit.MILLISECONDS)
            .toInt()

    override val versionCode: Int = 5020000
    override val appVersion: String = "2.0.0.5020000"
    override fun toString() =
        "DeviceMetadata(\nUserAgent=$userAgent\nScreenSize=${screenSize.first}x${screenSize.second}" +
            "\nLanguage=$language\nTimezoneOffsetInMinutes=$timezoneOffsetMinutes\nVersionCode=$versionCode\n)"
}
