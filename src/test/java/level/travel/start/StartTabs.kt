package level.travel.start

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import level.travel.R
import level.travel.presentation.user_story.client_profile.host.view.ClientProfileHostFragment
import level.travel.presentation.user_story.search_tour.modules.host.view.SearchTourHostFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.api.ApiServer
import wishlist.WishListFeedScreen

/**
 * Each bottom tab of the main screen, reached from the app's start (splash -> SearchTourActivity)
 * over the API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class StartTabs {

    companion object {
        private lateinit var api: ApiServer

        @JvmStatic
        @BeforeClass
        fun startApi() {
            api = StartDriver.startApi()
        }

        @JvmStatic
        @AfterClass
        fun stopApi() {
            api.stop()
        }
    }

    /**
     * Reads only the tab's own view tree, so the bottom navigation's titles never count here. It
     * is called anew for each assertion, so the text is read again every time rather than cached.
     */
    private fun shown(tab: Fragment) = StartDriver.visibleText(tab.requireView())

    @Test
    fun searchTabShowsTheSearchForm() {
        val main = StartDriver.launchApp()
        val tab = StartDriver.openTab(main, R.id.navigation_search_tour)
        assertTrue(tab is SearchTourHostFragment)
        // The list of shown text is the failure message, so a failing run prints what the tab
        // actually showed.
        assertTrue(shown(tab).toString(), shown(tab).containsAll(listOf("Дата вылета", "Город вылета", "Выбрать тур")))
        // No blank button on the form.
        fun buttons(v: View): List<Button> = if (v is Button) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { buttons(g.getChildAt(it)) } } ?: emptyList()
        // Hidden buttons are skipped, and a form with no shown button passes, since all() holds on
        // an empty list.
        assertTrue(buttons(tab.requireView()).filter { it.isShown }.all { it.text.isNotBlank() })
        // The bottom tabs show their titles and icons.
        val menu = main.findViewById<BottomNavigationView>(R.id.navigation).menu
        assertEquals(listOf("Поиск", "Заказы", "Контакты", "Избранное"), (0 until menu.size()).map { menu.getItem(it).title.toString() })
        // findText searches the whole activity and returns only shown views, so a title that is
        // present but hidden fails, as does an item with no icon.
        assertTrue((0 until menu.size()).all { menu.getItem(it).icon != null && StartDriver.findText(main, menu.getItem(it).title.toString()) != null })
    }

    @Test
    fun ordersTabAsksAGuestToSignIn() {
        val main = StartDriver.launchApp()
        val tab = StartDriver.openTab(main, R.id.navigation_orders)
        assertTrue(tab is ClientProfileHostFragment)
        // The in check needs an element equal to the whole string; a line that only contains it
        // does not match.
        assertTrue(shown(tab).toString(), "Телефон или эл. почта" in shown(tab))
    }

    @Test
    fun contactsTabListsTheQuestionsFromTheApi() {
        val main = StartDriver.launchApp()
        val tab = StartDriver.openTab(main, R.id.navigation_contacts)
        // All three titles must appear as exact lines of shown text; the order is not checked.
        assertTrue(shown(tab).toString(), shown(tab).containsAll(listOf("Как оплатить тур", "Документы для поездки", "Отмена и возврат")))
    }

    @Test
    fun wishListTabShowsAGuestItsEmptyListWithNoFilters() {
        val main = StartDriver.launchApp()
        val tab = StartDriver.openTab(main, R.id.navigation_wish_list)
        // openTab returns the last visible fragment in the placeholder, so this checks that the
        // wish-list screen itself is that host.
        assertTrue(tab is WishListFeedScreen)
        // The country and sort rows show only while there is a list to sort (a signed-in client's).
        assertTrue(shown(tab).toString(), "Найти туры" in shown(tab) && "Все страны" !in shown(tab))
    }
}
