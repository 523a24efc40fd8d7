package level.travel.presentation.user_story.search

import android.app.Activity
import android.view.View
import android.widget.RelativeLayout
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import level.travel.R
import level.travel.start.StartDriver
import org.joda.time.LocalDate
import org.joda.time.Months
import org.junit.Assert.assertTrue

/** A user on the search screens: taps and typing on Compose nodes, the search experiment's variant. */
internal object SearchUser {

    /**
     * The shown Compose nodes under [root], in tree order. A Compose root lays out a change that keeps its own size
     * when it is drawn (a device's next frame); nothing draws under Robolectric, so such a change (a list filled by a
     * later answer) is laid out here before the nodes are read.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    fun nodes(root: View): List<SemanticsNode> = when {
        !root.isShown -> emptyList()
        root is ViewRootForTest -> {
            if (root.hasPendingMeasureOrLayout) root.measureAndLayoutForTest()
            root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        }
        root is ViewGroup -> (0 until root.childCount).flatMap { nodes(root.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(node: SemanticsNode): List<String> = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    fun shown(root: View): List<List<String>> = nodes(root).map(::texts).filter { it.isNotEmpty() }

    /** Taps the node [pick] chooses (or its nearest clickable parent), as a touch does; false when none. */
    fun tap(root: View, pick: (List<SemanticsNode>) -> SemanticsNode?): Boolean {
        var at: SemanticsNode? = pick(nodes(root)) ?: return false
        while (at != null) {
            at.config.getOrNull(SemanticsActions.OnClick)?.action?.let { return it() }
            at = at.parent
        }
        return false
    }

    /** Taps the clickable node under the middle of the node [pick] chooses (a calendar's day sits over its click target). */
    fun tapUnder(root: View, pick: (List<SemanticsNode>) -> SemanticsNode?): Boolean {
        val all = nodes(root)
        val at = pick(all)?.boundsInRoot?.center ?: return false
        val target = all.filter { SemanticsActions.OnClick in it.config && it.boundsInRoot.contains(at) }
            .minByOrNull { it.boundsInRoot.width * it.boundsInRoot.height } ?: return false
        return target.config[SemanticsActions.OnClick].action?.invoke() ?: false
    }

    /** Taps the first node whose text is [text] (or starts with it, [prefix]). */
    fun tapText(root: View, text: String, prefix: Boolean = false): Boolean =
        tap(root) { all -> all.firstOrNull { n -> texts(n).any { if (prefix) it.startsWith(text) else it == text } } }

    /**
     * Picks [depart] and [back] on the calendar under [root] (months from the current one, each listing its days from 1).
     */
    fun pickDates(root: View, depart: LocalDate, back: LocalDate): Boolean {
        fun day(date: LocalDate): (List<SemanticsNode>) -> SemanticsNode? = { all ->
            val month = Months.monthsBetween(LocalDate.now().withDayOfMonth(1), date.withDayOfMonth(1)).months
            var at = -1
            all.firstOrNull { n -> if (texts(n) == listOf("1")) at++; at == month && texts(n) == listOf(date.dayOfMonth.toString()) }
        }
        if (!tapUnder(root, day(depart))) return false
        StartDriver.idleUntil(1_000)
        return tapUnder(root, day(back))
    }

    /** Taps the calendar's confirm button (it shows the nights, "7 н." or "6…8 н."). */
    fun confirmDates(root: View): Boolean =
        tap(root) { all -> all.lastOrNull { n -> texts(n).any { Regex("\\d+(\u2026\\d+)? \\D+").matches(it) } } }

    /** Types [text] into the first Compose text field under [root], as the keyboard does. */
    fun type(root: View, text: String): Boolean {
        val field = nodes(root).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null } ?: return false
        return field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }

    /**
     * The tab container, laid out above the navigation, gets two heights in each of RelativeLayout's two measure passes,
     * and the travellers picker's bottom sheet then moves its anchors on every frame, so the looper never idles:
     * here the container keeps clear of the navigation by a margin instead, one height per pass.
     */
    fun oneHeightTabs(main: Activity) {
        main.findViewById<View>(R.id.fragment_placeholder)!!.apply {
            layoutParams = (layoutParams as RelativeLayout.LayoutParams).apply {
                removeRule(RelativeLayout.ABOVE); bottomMargin = main.findViewById<View>(R.id.navigation)!!.height
            }
        }
        StartDriver.idleUntil(500)
    }

    /** The search experiment's [value] (remote config, over the app's defaults), set while the splash loads. */
    fun variant(value: String) {
        val config = FirebaseRemoteConfig.getInstance()
        // The app's start sets its config's settings (an hourly fetch), then its defaults; defaults an earlier test of
        // the class set stay in the config's static caches, so the settings tell this start's chain.
        assertTrue("the app's settings", StartDriver.idleUntil(30_000) {
            config.info.configSettings.minimumFetchIntervalInSeconds == 3600L && config.getString("updates_version") == "none"
        })
        val variant = """{"variant":"test","value":"$value"}"""
        // Should the app's defaults land after it, the variant is set again, until it has held for two seconds.
        var set: com.google.android.gms.tasks.Task<Void>? = null
        var since = Long.MAX_VALUE
        assertTrue("the variant: ${config.getString("experiment_new_search")}", StartDriver.idleUntil(20_000) {
            if (config.getString("experiment_new_search") == variant) since = minOf(since, System.currentTimeMillis())
            else {
                since = Long.MAX_VALUE
                if (set?.isComplete != false) set = config.setDefaultsAsync(config.all.mapValues { it.value.asString() } + ("experiment_new_search" to variant))
            }
            System.currentTimeMillis() - since > 2_000
        })
    }
}
