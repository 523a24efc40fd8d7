/*
 * Hosts the main screen: a bottom navigation with four tabs, a tooltip bottom sheet, and routing
 * for launch intents, back presses, activity results and permission results. onCreate binds the
 * layout, builds the BottomNavigationController from the tab fragments, and wires the tooltip
 * sheet to tooltipViewModel. It also starts observing activityViewModel effects and the wish list
 * count that drives the badge. Intents reach activityViewModel as OpenIntent events, while results
 * and back presses pass to the deepest fragment of the current tab or to an open deep link host.
 * The lateinit view models and logger must be set before onCreate runs, because onCreate and the
 * callbacks read them.
 */
package level.travel.presentation.user_story.search_tour.modules.search.view

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import cloud.mindbox.mobile_sdk.Mindbox
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.binding.MainScreenBinding
import app.ralbeza.RalbeZaScreen
import wishlist.WishListFeedScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import level.travel.R
import level.travel.business_logic.factory.AnalyticsEventFactory
import level.travel.business_logic.use_case.common.EventLogger
import level.travel.presentation.FixedFontScaleActivity
import level.travel.presentation.components.BottomNavHost
import level.travel.presentation.components.BottomNavigationController
import level.travel.presentation.components.BackPressHandler
import level.travel.presentation.components.behavior.AutoCloseBottomSheetBehavior
import level.travel.presentation.components.features.tooltip.TooltipContent
import level.travel.presentation.components.features.tooltip.TooltipController
import level.travel.presentation.components.features.tooltip.TooltipViewModel
import level.travel.presentation.user_story.client_profile.host.view.ClientProfileHostFragment
import level.travel.presentation.user_story.deeplink.view.DeepLinkHostFragment
import level.travel.presentation.user_story.deeplink.view.PushLinkHostFragment
import level.travel.presentation.user_story.search_tour.modules.host.view.SearchTourHostFragment
import level.travel.presentation.user_story.search_tour.modules.search.view_model.SearchEffect
import level.travel.presentation.user_story.search_tour.modules.search.view_model.SearchEvent
import level.travel.presentation.user_story.search_tour.modules.search.view_model.SearchTourActivityViewModel
import level.travel.presentation.user_story.trigger.TriggerViewModel
import level.travel.presentation.user_story.wishlist.modules.wishlist_feed.view_model.WishListViewModel
import level.travel.presentation.util.extensions.getDeepestTopFragment

internal abstract class AbstractSearchTourActivity : FixedFontScaleActivity(), BottomNavHost,
    TooltipController {

    override fun asActivity(): AbstractSearchTourActivity {
        return this
    }

    /**
     * Assigned in onCreate from the layout; the tooltip sheet views and the bottom navigation view
     * are read through it.
     */
    internal lateinit var binding: MainScreenBinding

    internal lateinit var viewModel: WishListViewModel
    internal lateinit var triggerViewModel: TriggerViewModel
    internal lateinit var activityViewModel: SearchTourActivityViewModel
    internal lateinit var logEvent: EventLogger

    /**
     * Bound to the layout as tooltipModel; its visible flag is driven by the sheet callbacks set
     * in onCreate.
     */
    private val tooltipViewModel = TooltipViewModel()

    /**
     * Keys are bottom navigation item ids, each mapped to a fresh root fragment for its tab; this
     * is called once per onCreate to build the controller.
     */
    private fun createTabFragments(): Map<Int, Fragment> {
        return mapOf(
            R.id.navigation_search_tour to SearchTourHostFragment.newInstance(),
            R.id.navigation_orders      to ClientProfileHostFragment.newInstance(),
            R.id.navigation_contacts    to RalbeZaScreen.create(),
            R.id.navigation_wish_list   to WishListFeedScreen.create(),
        )
    }

    /**
     * Set in onCreate; tab switches, badge updates, the final back press step and state saving all
     * go through it.
     */
    private lateinit var bottomNavigationController: BottomNavigationController

    private fun logNotificationPermissionResult(
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        // only relevant on Android 13+
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return

        // The two arrays are parallel, so this index selects the matching grant result. For
        // example, permissions [CAMERA, POST_NOTIFICATIONS] with grantResults [0, -1] gives idx 1
        // and result -1 (PERMISSION_DENIED), which logs trackPushNotGranted.
        val idx = permissions.indexOf(Manifest.permission.POST_NOTIFICATIONS)
        if (idx < 0) return      // no POST_NOTIFICATIONS in this result

        if (grantResults[idx] == PackageManager.PERMISSION_GRANTED) {
            logEvent.logEvents(AnalyticsEventFactory.trackPushGranted())
        } else {
            logEvent.logEvents(AnalyticsEventFactory.trackPushNotGranted())
        }
    }

    /**
     * Only SearchEvent.Clear does anything here: it switches to the orders tab. Every other
     * effect is ignored.
     */
    private fun observeEffects(coroutineScope: CoroutineScope) {
        // Collected in the scope passed in, so collection stops when that scope is cancelled.
        activityViewModel.effects.onEach {
            when (it) {
                is SearchEvent.Clear -> bottomNavigationController.selectItem(
                    R.id.navigation_orders
                )
                else -> {}
            }
        }.launchIn(coroutineScope)
    }

    // Lets an open deep link / push link host consume the back press first.
    private fun handleDeepLinkBack(): Boolean {
        // Each host is looked up by a tag equal to its class's canonical name, and the first one
        // present wins. A host that is not a BackPressHandler leaves the press unconsumed.
        val activeDeepLinkFragment = listOf(
            DeepLinkHostFragment::class.java.canonicalName,
            PushLinkHostFragment::class.java.canonicalName
        ).firstNotNullOfOrNull {
            supportFragmentManager.findFragmentByTag(it)
        } ?: return false
        return (activeDeepLinkFragment as? BackPressHandler)?.onBackPressed() ?: false
    }

    private fun handleIntent(intent: Intent) {
        // Wraps the intent as an event for activityViewModel, which decides what the intent opens.
        activityViewModel.setEvent(SearchEffect.OpenIntent(intent))
    }

    override fun finish() {
        super.finish()
        // Reports Close to activityViewModel after the activity has begun finishing.
        activityViewModel.setEvent(SearchEffect.Close)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result to the top-most nested fragment of the current tab, so a fragment
        // deep in a tab's stack that started the request still receives it.
        bottomNavigationController.currentFragment.childFragmentManager
            .getDeepestTopFragment()?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Back is checked in order: the tooltip sheet, then a deep link host, then a document the
     * intro opened, then tab navigation. isVisible() also hides an open sheet, so that press is
     * consumed.
     */
    override fun onBackPressed() {
        if (isVisible())
            return
        if (handleDeepLinkBack())
            return
        // The intro (IntroFragment) opens its legal documents on this activity's own back stack.
        if (supportFragmentManager.findFragmentById(R.id.frame_web_view) != null) {
            supportFragmentManager.popBackStackImmediate()
            return
        }
        bottomNavigationController.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this@AbstractSearchTourActivity,
            R.layout.activity_fragment_placeholder_navigation,
        )

        binding.lifecycleOwner = this
        binding.tooltipModel = tooltipViewModel

        bottomNavigationController = BottomNavigationController(
            this, createTabFragments(),
        )

        // The cast throws ClassCastException unless the card view's layout behavior is an
        // AutoCloseBottomSheetBehavior.
        tooltipSheetBehavior =
            BottomSheetBehavior.from(binding.tooltipBinding.cardView) as AutoCloseBottomSheetBehavior<CardView>

        // The sheet starts hidden, and its callbacks keep tooltipViewModel.visible true only while
        // expanded, so dragging or hiding reports it as not shown.
        tooltipSheetBehavior.run {
            isHideable = true
            fadeView = binding.tooltipBinding.anchorView
            state = BottomSheetBehavior.STATE_HIDDEN
            onHidden = { tooltipViewModel.visible.value = false }
            onExpanded = { tooltipViewModel.visible.value = true }
            onDragging = { tooltipViewModel.visible.value = false }
        }

        // Tapping the faded area outside the card closes the sheet.
        binding.tooltipBinding.anchorView.setOnClickListener {
            tooltipSheetBehavior.hide()
        }

        // Lets the tooltip content close the sheet through the view model.
        tooltipViewModel.onHide = {
            tooltipSheetBehavior.hide()
        }

        // Runs only on a fresh start; after recreation the launch intent was already handled, so
        // it is not sent again.
        if (savedInstanceState == null)
            handleIntent(intent)

        // The wish list count drives the badge on the bottom navigation.
        viewModel.countData.observe(this@AbstractSearchTourActivity) { count ->
            bottomNavigationController.setBadgeCount(count)
        }

        // Effects are observed only while the activity is at least started.
        lifecycleScope.launchWhenStarted { observeEffects(this) }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later reads of intent return the newest one.
        setIntent(intent)
        // Passes the intent to the Mindbox SDK.
        Mindbox.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        // Cancels trigger work each time the activity leaves the foreground.
        triggerViewModel.cancel()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // As in onActivityResult, the result goes to the deepest top fragment of the current tab;
        // the notification permission outcome is then logged here as well.
        bottomNavigationController.currentFragment.childFragmentManager
            .getDeepestTopFragment()
            ?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        logNotificationPermissionResult(permissions, grantResults)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Restores the tab state that saveState wrote in onSaveInstanceState.
        bottomNavigationController.restoreState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Writes the current tab state into the same bundle that onRestoreInstanceState later
        // reads.
        bottomNavigationController.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun selectBottomTab(id: Int, allowSelection: Boolean) {
        bottomNavigationController.selectItem(id, allowSelection)
    }

    override fun setContent(type: TooltipContent) {
        tooltipViewModel.content.value = type
        // Collapsing the sheet after setting the content makes it appear showing the new tooltip.
        tooltipSheetBehavior.collapse()
    }

    override fun getBottomNavigationView(): BottomNavigationView {
        return binding.bottomNavigation
    }

    // Hides the tooltip sheet if it is shown and reports whether it was.
    override fun isVisible(): Boolean {
        // Any state other than STATE_HIDDEN counts as shown, including collapsed and dragging.
        return (tooltipSheetBehavior.state != BottomSheetBehavior.STATE_HIDDEN).also {
            if (it) tooltipSheetBehavior.hide()
        }
    }

    /**
     * Assigned in onCreate; isVisible, setContent and onBackPressed throw
     * UninitializedPropertyAccessException if called before that.
     */
    private lateinit var tooltipSheetBehavior: AutoCloseBottomSheetBehavior<CardView>

}
