package level.travel.account

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.google.gson.JsonParser
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.io.PrintStream
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import level.travel.start.StartDriver
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog

/**
 * The user's side of the account jobs: what they type and tap on the app's screens (Compose nodes
 * and views), the mail and SMS the API stand-in "sends" them (read from its log), and a client with
 * an order made on the stand-in the way checkout makes it.
 */
class AccountUser(private val base: String) : AutoCloseable {
    private val log = ByteArrayOutputStream()
    private val out = System.out
    private val http = OkHttpClient()

    init {
        System.setOut(PrintStream(object : OutputStream() {
            override fun write(c: Int) { out.write(c); synchronized(log) { log.write(c) } }
            override fun write(b: ByteArray, off: Int, len: Int) { out.write(b, off, len); synchronized(log) { log.write(b, off, len) } }
        }, true))
    }

    override fun close() = System.setOut(out)

    /** The last match of [pattern] in the mail or SMS the stand-in sent to [to]. */
    fun received(to: String, pattern: String): String? = synchronized(log) { log.toString() }
        .let { Regex("to \\+?${Regex.escape(to)}: .*?$pattern").findAll(it).lastOrNull()?.groupValues?.get(1) }

    /** Whether the stand-in's log shows [request] (e.g. "POST /devices -> 200"). */
    fun requested(request: String) = synchronized(log) { "[api] $request" in log.toString() }

    fun call(method: String, path: String, body: String? = null): String {
        val request = Request.Builder().url(base + path).method(method, body?.toRequestBody("application/json".toMediaType())).build()
        return http.newCall(request).execute().use { it.body!!.string() }
    }

    /** Signs [email] up on the stand-in; returns the password it mails. */
    fun signUp(email: String, phone: String, name: String = "Anna"): String {
        call("POST", "client/signup", """{"client":{"email":"$email","phone":"$phone","name":"$name","surname":"Petrova"}}""")
        return received(email, "your password (\\w+)")!!
    }

    /** Books a week in [tour]'s hotel (101 unless told) in forty days for [email]'s client (the passport as checkout's mask sends it); returns the order id. */
    fun book(email: String, password: String, tour: String = "101.1011.AI.1"): Int {
        val token = JsonParser.parseString(call("POST", "client/auth", """{"login":"$email","password":"$password"}"""))
            .asJsonObject.getAsJsonObject("client")["auth_token"].asString
        val date = LocalDate.now().plusDays(40).format(DateTimeFormatter.BASIC_ISO_DATE)
        val pkg = JsonParser.parseString(call("GET", "packages/package_details?tour_id=$tour.$date.7.213.1."))
            .asJsonObject.getAsJsonObject("package")
        val order = call("POST", "orders/create?auth_token=$token", """{"package_id":${pkg["id"]},
            "tourists":[{"name":"Anna","surname":"Petrova","gender":"female","birthday":"1990-01-01","passport_number":"75 1234567"}]}""")
        return JsonParser.parseString(order).asJsonObject.getAsJsonObject("order")["id"].asInt
    }

    companion object {
        /**
         * Compose's frame dispatcher on the main thread is one per process; a frame or task it had
         * posted when the last test ended was dropped with the looper's queue, and its "scheduled"
         * flags would keep this test's screens from recomposing: they are cleared before a start.
         */
        fun clearDroppedComposeFrames() {
            val dispatcher = androidx.compose.ui.platform.AndroidUiDispatcher.CurrentThread[kotlin.coroutines.ContinuationInterceptor]!!
            for (flag in listOf("scheduledFrameDispatch", "scheduledTrampolineDispatch")) {
                dispatcher.javaClass.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(dispatcher, false)
            }
        }

        /** The app's first start; StartDriver pages through the intro and accepts the policies. */
        fun launchApp(): AppCompatActivity = StartDriver.launchApp()

        /** Compose nodes on [activity]'s screens, merged as a user perceives them. */
        fun nodes(activity: Activity): List<SemanticsNode> = nodes(activity.window.decorView)

        /** Compose nodes under [root] (a window's decor view), merged as a user perceives them. */
        fun nodes(root: View): List<SemanticsNode> {
            val found = mutableListOf<SemanticsNode>()
            fun walk(v: View) {
                if (!v.isShown) return
                if (v is ViewRootForTest) found += v.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
                if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(root)
            return found
        }

        private fun SemanticsNode.texts() = (config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text) +
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty())

        /** Waits for [text] on screen (a view or a Compose node). */
        fun await(activity: Activity, text: String, millis: Long = 15_000) {
            if (StartDriver.idleUntil(millis) { StartDriver.visibleText(activity.window.decorView).any { text in it } }) return
            fun fragments(fm: androidx.fragment.app.FragmentManager, depth: Int): String = fm.fragments.joinToString("") {
                "\n" + "  ".repeat(depth) + it.javaClass.simpleName + (if (it.isVisible) "" else " (hidden)") + fragments(it.childFragmentManager, depth + 1)
            }
            val screens = (activity as? androidx.fragment.app.FragmentActivity)?.let { fragments(it.supportFragmentManager, 0) }
            throw AssertionError("\"$text\" not shown: ${StartDriver.visibleText(activity.window.decorView)}$screens")
        }

        /** Types [text] into the [index]-th text field shown. */
        fun type(activity: Activity, text: String, index: Int = 0) {
            // A field composed a moment ago may still take its first value from its state: typing
            // is repeated until the field shows the text.
            fun field() = nodes(activity).filter { SemanticsActions.SetText in it.config }.getOrNull(index)
            assertTrue("text field $index", StartDriver.idleUntil(10_000) {
                field()?.let {
                    // A user's tap focuses the field first
                    it.config.getOrNull(SemanticsActions.RequestFocus)?.action?.invoke()
                    it.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
                }
                StartDriver.idleUntil(300)
                field()?.config?.getOrNull(SemanticsProperties.EditableText)?.text?.let { shown ->
                    shown == text || shown.length == text.length && shown.all { it == '•' } ||
                        text.any(Char::isDigit) && '@' !in text && shown.filter(Char::isDigit) == text.filter(Char::isDigit)
                } == true
            })
        }

        /** The text the [index]-th text field shows. */
        fun fieldText(activity: Activity, index: Int): String? = nodes(activity).filter { SemanticsActions.SetText in it.config }
            .getOrNull(index)?.config?.getOrNull(SemanticsProperties.EditableText)?.text

        /**
         * Types [digit] into the [index]-th one-digit field as a user does: the field is focused,
         * takes the digit and moves the focus on; the last digit sends the code.
         */
        fun typeDigit(activity: Activity, digit: Char, index: Int) {
            val field = nodes(activity).filter { SemanticsActions.SetText in it.config }.getOrNull(index)
            assertTrue("code field $index", field != null)
            field!!.config.getOrNull(SemanticsActions.RequestFocus)?.action?.invoke()
            field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(digit.toString()))
            StartDriver.idleUntil(300)
        }

        /** Taps the Compose node or view that shows [text]. */
        fun tap(activity: Activity, text: String) {
            await(activity, text)
            val clickable = nodes(activity).filter { SemanticsActions.OnClick in it.config }
            val node = clickable.firstOrNull { n -> n.texts().any { it == text } } ?: clickable.firstOrNull { n -> n.texts().any { text in it } }
            if (node != null) node.config[SemanticsActions.OnClick].action!!.invoke()
            else clickable(StartDriver.findText(activity, text)!!).performClick()
            StartDriver.idleUntil(500)
        }

        /** Taps the Compose node that shows [text] on the dialog shown last (a popup's bottom sheet). */
        fun tapInDialog(text: String) {
            fun node() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { nodes(it.window!!.decorView) }
                ?.firstOrNull { n -> SemanticsActions.OnClick in n.config && n.texts().any { it == text } }
            assertTrue("\"$text\" on a dialog", StartDriver.idleUntil { node() != null })
            node()!!.config[SemanticsActions.OnClick].action!!.invoke()
            StartDriver.idleUntil(500)
        }

        /** Whether a Compose node that shows [text] takes a tap. */
        fun clickable(activity: Activity, text: String) =
            nodes(activity).any { n -> SemanticsActions.OnClick in n.config && n.texts().any { text in it } }

        /** Ticks the [index]-th checkbox shown. */
        fun tick(activity: Activity, index: Int) {
            val box = nodes(activity).filter { SemanticsProperties.ToggleableState in it.config && SemanticsActions.OnClick in it.config }[index]
            box.config[SemanticsActions.OnClick].action!!.invoke()
            StartDriver.idleUntil(300)
        }

        private fun clickable(v: View): View = if (v.isClickable || v.parent !is View) v else clickable(v.parent as View)
    }
}
