package level.travel.presentation

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.binding.ClickableTextBindingImpl
import app.ui.list.AbstractLayoutItem
import app.ui.list.CardItems
import app.ui.list.ToggleGroup
import level.travel.BR
import level.travel.R
import level.travel.presentation.components.view_model.ObservableFieldHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import text.filter.CompositeFilter
import text.filter.CyrillicFilter
import text.filter.DashFilter
import text.filter.SpacesFilter

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SharedUiTest {

    @Test
    fun sharedLayoutBindingRunsItsBindings() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val view = LayoutInflater.from(context).inflate(R.layout.layout_loading, null, false)
        val binding = ClickableTextBindingImpl(null, view)
        val model = ObservableFieldHolder()
        // 235 is the variable id this layout's binding takes its view model under.
        assertTrue(binding.setVariable(235, model))
        assertFalse(binding.setVariable(BR.visible, model))
        model.valueObservable.set("Загрузка")
        binding.executePendingBindings()
        val root = binding.root as ViewGroup
        assertEquals("Загрузка", (root.getChildAt(0) as TextView).text.toString())
        assertEquals(View.GONE, root.visibility)

        // An observable change reaches the view through the binding's field listener.
        model.highlightObservable.set(true)
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, root.visibility)
    }

    @Test
    fun sectionsReportRowChangesAtAdapterPositions() {
        val adapter = CardItems(spanCount = 2)
        val changes = mutableListOf<String>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { changes += "+$positionStart,$itemCount" }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { changes += "-$positionStart,$itemCount" }
        })
        val header = AbstractLayoutItem(R.layout.layout_loading, payload = "header")
        adapter.add(header)
        val group = ToggleGroup(
            AbstractLayoutItem(R.layout.layout_loading, payload = "title"),
            listOf(AbstractLayoutItem(R.layout.layout_loading, 1), AbstractLayoutItem(R.layout.layout_loading, 2)),
        )
        adapter.add(group)
        // Collapsed: the group shows only its title row.
        assertEquals(2, adapter.itemCount)
        group.toggle()
        assertEquals(4, adapter.itemCount)
        assertEquals(R.layout.layout_loading, adapter.getItemViewType(3))
        group.toggle()
        assertEquals(listOf("+0,1", "+1,1", "+2,2", "-2,2"), changes)
        assertEquals(1, adapter.indexOf(group))
        assertEquals(2, adapter.spanSizeLookup.getSpanSize(1))
    }

    @Test
    fun nameFilterAcceptsCyrillicWithSpacesAndDashesOnly() {
        val name = CompositeFilter(listOf(CyrillicFilter, SpacesFilter, DashFilter))
        assertTrue(name.isValid("Анна-Мария Петрова"))
        assertFalse(name.isValid("Anna"))
        // A leading space is kept by the letter filter, so the name stays invalid.
        assertFalse(CyrillicFilter.isValid(" Анна"))
        assertEquals("Q", CyrillicFilter.filter("АQ").text)
        assertTrue(name.isValid(null))
    }
}
