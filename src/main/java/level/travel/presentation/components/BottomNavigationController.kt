/*
 * Switches bottom-navigation tabs by keeping one root fragment per tab in
 * R.id.fragment_placeholder and hiding or showing those fragments rather than replacing them.
 * fragmentStack lists the visited tabs in order, with the visible one last. Each transaction hides
 * the last entry before the list changes and shows the new last entry afterwards. The first tab is
 * added in init, and saveState/restoreState carry the list across recreation as fragment tags.
 */
package level.travel.presentation.components

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import level.travel.R
import level.travel.TravelLogger
import level.travel.presentation.toVisibility
import level.travel.presentation.util.extensions.doTransaction
import level.travel.presentation.util.extensions.findKeyByValue
import level.travel.presentation.util.extensions.fragmentTag
import level.travel.presentation.util.extensions.hideKeyboard
import level.travel.presentation.util.extensions.isBackStackEmpty
import level.travel.presentation.util.extensions.transformValues

/**
 * init rewrites the entries of routing in place, so the map passed in has to be mutable.
 */
class BottomNavigationController(
    bottomNavigation: BottomNavHost,
    private val routing: Map<Int, Fragment>
) : BottomNavigationView.OnNavigationItemSelectedListener {

    private val activity: AppCompatActivity = bottomNavigation.asActivity()
    private val fragmentManager: FragmentManager =
        bottomNavigation.asActivity().supportFragmentManager
    private val bottomNavigationView: BottomNavigationView =
        bottomNavigation.getBottomNavigationView()

    // When false, reselecting the current tab keeps its child back stack
    private var allowSelection = true

    /**
     * List of fragments in the back stack
     */
    private val fragmentStack = ArrayList<Fragment>(routing.size)

    /**
     * Stays null when the menu view or the fourth item is missing, and setBadgeCount then does
     * nothing.
     */
    private var wishListBadge: TextView? = null

    /**
     * This is a specific case when fragments were destroyed and recreated (e.g.on force stop app),
     * and we need to find its instances (child fragments of placeholderId) to be able to proceed resuming.
     */
    init {
        (routing as MutableMap<Int, Fragment>).transformValues { value ->
            val tag = value.fragmentTag()
            // After recreation, the manager already holds restored instances under these tags, and
            // they replace the fresh ones so that later hide and show calls target attached
            // fragments.
            fragmentManager.findFragmentByTag(tag) ?: value
        }
        bottomNavigationView.setOnNavigationItemSelectedListener(this)

        // The first tab is added only on a first start. Otherwise the manager restores the
        // fragments, and only restoreState refills fragmentStack.
        if (fragmentManager.isBackStackEmpty()) {
            routing[bottomNavigationView.selectedItemId]?.let { fragment ->
                fragmentStack.add(fragment)
                fragmentManager.doTransaction {
                    add(
                        R.id.fragment_placeholder,
                        fragment,
                        fragment.fragmentTag()
                    )
                    addToBackStack(fragment.fragmentTag())
                }
            }
        }

        // Attach the wish list badge to the fourth menu item
        (bottomNavigationView.getChildAt(0) as? BottomNavigationMenuView)
            ?.let { menuView ->
                (menuView.getChildAt(3) as? BottomNavigationItemView)?.let { itemView ->
                    wishListBadge = LayoutInflater.from(activity)
                        .inflate(R.layout.view_wish_list_badge, itemView, true)
                        .findViewById<View>(R.id.wish_list_badge) as? TextView
                }
            }
    }

    /**
     * Falls back to the top of fragmentStack when the selected id has no route, and last() throws
     * if the stack is also empty.
     */
    val currentFragment: Fragment
        get() = routing[bottomNavigationView.selectedItemId] ?: fragmentStack.last()

    /**
     * Returns false for an unmapped item, so the view keeps its previous selection. A tab that is
     * already added comes back through hide/show, and a new tab is added with its own back stack
     * entry.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val fragment = routing[item.itemId]
            ?: activity.run {
                TravelLogger.logError("Not found fragment in BottomNavigationController.routing for BottomNavigationView menu item R.id.${resources.getResourceEntryName(item.itemId)}")
                return false
            }
        val foundFragment = fragmentManager.findFragmentByTag(fragment.fragmentTag())

        if (foundFragment != null) {
            fragmentManager.doTransaction {
                // Clear backstack when current fragment was selected again and we have currently opened fragment
                if (allowSelection && fragmentStack.last().tag == foundFragment.tag) {
                    foundFragment.popChildBackStack()
                }

                hide(fragmentStack.last())
                // hide targets the old top and show targets whatever the helper leaves last, so
                // these three steps must stay in this order.
                FragmentStackHelper.moveToTop(fragmentStack, foundFragment)
                show(fragmentStack.last())
            }
        } else {
            fragmentManager.doTransaction {
                hide(fragmentStack.last())

                fragmentStack.add(fragment)
                add(R.id.fragment_placeholder, fragment, fragment.fragmentTag())
                addToBackStack(fragment.fragmentTag())
            }
        }
        return true
    }

    /**
     * Setting the id calls onNavigationItemSelected at once, so allow=false switches to the
     * current tab without clearing its child stack. The finally block restores the default even if
     * the call throws.
     */
    fun selectItem(@IdRes itemId: Int, allow: Boolean = true) {
        try {
            allowSelection = allow
            bottomNavigationView.setSelectedItemId(itemId)
        } finally {
            allowSelection = true
        }
    }

    fun onBackPressed() {
        activity.hideKeyboard()

        (fragmentStack.lastOrNull() as? BackPressHandler)?.let {
            if (it.onBackPressed()) {
                return
            }
        }

        when (fragmentStack.size) {
            1 -> activity.finish()
            else -> {
                fragmentManager.doTransaction {
                    hide(fragmentStack.last())

                    FragmentStackHelper.removeTop(fragmentStack)

                    show(fragmentStack.last())
                }

                // Turn off selection listener for bottomNavigationView.
                // This is needed to prevent that auto-select item will launch listener and call transactions again.
                bottomNavigationView.setOnNavigationItemSelectedListener(null)
                // If the new top has no route, the bottom bar keeps its current selection.
                val fragmentId = routing.findKeyByValue(fragmentStack.last())
                if (fragmentId != null) {
                    bottomNavigationView.setSelectedItemId(fragmentId)
                }
                bottomNavigationView.setOnNavigationItemSelectedListener(this)
            }
        }
    }

    /**
     * Pops every child entry above the first one. Example: entries A, B, C pop from B inclusive,
     * so A stays. With one or no entries, nothing happens.
     */
    private fun Fragment.popChildBackStack() {
        if (this.childFragmentManager.backStackEntryCount <= 1) {
            return
        }

        val rootFragmentEntry = childFragmentManager.getBackStackEntryAt(1)
        childFragmentManager.popBackStack(
            rootFragmentEntry.id,
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
    }

    /**
     * Rebuilds the stack in saved order, skipping tags that have no fragment in routing. A missing
     * key leaves the stack unchanged.
     */
    fun restoreState(savedInstanceState: Bundle?) {
        savedInstanceState?.getStringArray(BOTTOM_NAVIGATION_CONTROLLER_STATE)?.let {
            fragmentStack.clear()

            for (tag in it) {
                routing.values.firstOrNull { fragment ->
                    tag == fragment.fragmentTag()
                }?.run {
                    fragmentStack.add(this)
                }
            }
        }
    }

    fun saveState(outState: Bundle?) {
        outState?.putStringArray(
            BOTTOM_NAVIGATION_CONTROLLER_STATE,
            fragmentStack.map {
                it.fragmentTag()
            }.toTypedArray()
        )
    }

    fun setBadgeCount(value: Int?) {
        // Zero hides the badge. Any other number shows it, and null shows it with empty text.
        wishListBadge?.visibility = (value == null || value != 0).toVisibility()
        wishListBadge?.text = value?.toString().orEmpty()
    }

    companion object {
        private const val BOTTOM_NAVIGATION_CONTROLLER_STATE = "BOTTOM_NAVIGATION_CONTROLLER_STATE"
    }

}
