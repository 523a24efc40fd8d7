/*
 * Draws the calendar by rebuilding every month grid from scratch on each state change. Setters
 * store their state and call render(), which reads the selection, the distance and the filter to
 * build one TextView per day. setup() sets the date range but does not draw; withSelectionMode on
 * the FluentInitializer it returns sets the mode and does the first render.
 */
package level.travel.presentation.components.custom_view.calendar

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import app.defaults.SearchDateCalculator
import java.util.Date
import level.travel.model.enums.SearchType
import org.joda.time.LocalDate

/**
 * Month grids from the search type's first to last search day. A tap on an enabled day selects
 * it; in DISTANCE mode the day [distance] nights later is marked as the return.
 */
class CalendarPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * setDistance has an effect only in DISTANCE mode.
     */
    enum class SelectionMode { SINGLE, DISTANCE }

    interface OnDateSelectedListener {
        fun onDateSelected(date: Date)
        fun onDateUnselected(date: Date?)
    }

    inner class FluentInitializer {
        fun withSelectionMode(mode: SelectionMode): FluentInitializer {
            selectionMode = mode
            // Rendering here is what first draws the grid after setup().
            render()
            return this
        }
    }

    /** True for days that cannot be picked. */
    private var disabledFilter: (Date) -> Boolean = { false }
    private var listener: OnDateSelectedListener? = null
    private var selectionMode = SelectionMode.SINGLE
    /**
     * Both bounds are today until setup() replaces them from the search type.
     */
    private var firstDay = LocalDate.now()
    private var lastDay = LocalDate.now()
    /**
     * Nights from the selected day to the marked return day; null means no return day is marked.
     */
    private var distance: Int? = null

    var selectedDate: Date? = null
        private set

    init {
        orientation = VERTICAL
    }

    fun setDateSelectableFilter(filter: (Date) -> Boolean) {
        disabledFilter = filter
        render()
    }

    fun setOnDateSelectedListener(listener: OnDateSelectedListener) {
        this.listener = listener
    }

    fun setup(searchType: SearchType): FluentInitializer {
        firstDay = SearchDateCalculator.minSearchDate(searchType)
        lastDay = SearchDateCalculator.maxSearchDate(searchType)
        return FluentInitializer()
    }

    /**
     * Selects [date] when it lies in the shown range; the flags only ask for scrolling, which this
     * view leaves to its scrolling parent.
     */
    @Suppress("UNUSED_PARAMETER")
    fun selectDate(date: Date, smoothScroll: Boolean, notify: Boolean) {
        val day = LocalDate(date)
        // A date outside the range is ignored and the previous selection is kept; the listener is
        // not called from here.
        if (day < firstDay || day > lastDay) return
        selectedDate = date
        render()
    }

    fun clearSelectedDates() {
        val old = selectedDate
        selectedDate = null
        // Clearing also drops the distance, so a later selection shows no return day until
        // setDistance is called again.
        distance = null
        render()
        // The listener gets the previous date, which is null when nothing was selected.
        listener?.onDateUnselected(old)
    }

    fun setDistance(nights: Int) {
        // In SINGLE mode the call is ignored.
        if (selectionMode == SelectionMode.DISTANCE) {
            distance = nights
            render()
        }
    }

    private fun onDayClick(day: LocalDate) {
        val date = day.toDate()
        // A day the filter rejects is neither selected nor reported.
        if (disabledFilter(date)) return
        selectedDate = date
        render()
        listener?.onDateSelected(date)
    }

    private fun render() {
        removeAllViews()
        val selected = selectedDate?.let { LocalDate(it) }
        // Example: 10 June selected with a distance of 7 gives a return day of 17 June; with no
        // selection or no distance it is null.
        val returnDay = selected?.let { day -> distance?.let { day.plusDays(it) } }
        // Starts on the 1st of firstDay's month so the whole month is drawn; days before firstDay
        // are disabled by dayView.
        var month = firstDay.withDayOfMonth(1)
        while (month <= lastDay) {
            addView(TextView(context).apply { text = month.toString("MMMM yyyy") })
            var row: LinearLayout? = null
            // Joda's dayOfWeek runs from 1 for Monday to 7 for Sunday, so this is the number of
            // blank cells before the 1st in a Monday-first week; a month starting on a Wednesday
            // gets 2.
            val leading = month.dayOfWeek - 1
            // Days in this month, for example 29 for February of a leap year.
            val days = month.dayOfMonth().maximumValue
            for (cell in 0 until leading + days) {
                // A new row starts every 7 cells; cell 0 always starts one, so row is set before
                // row!! is first used.
                if (cell % 7 == 0) {
                    row = LinearLayout(context).apply { orientation = HORIZONTAL }
                    addView(row)
                }
                // Leading cells get null and are drawn blank.
                val day = if (cell < leading) null else month.plusDays(cell - leading)
                // Zero width with weight 1 gives each cell an equal share of its row; the last row
                // may hold fewer than 7 cells.
                row!!.addView(dayView(day, selected, returnDay), LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            }
            month = month.plusMonths(1)
        }
    }

    private fun dayView(day: LocalDate?, selected: LocalDate?, returnDay: LocalDate?) = TextView(context).apply {
        gravity = Gravity.CENTER
        if (day == null) return@apply
        text = day.dayOfMonth.toString()
        // A day can be picked only inside the range and when the filter does not reject it.
        val enabled = day >= firstDay && day <= lastDay && !disabledFilter(day.toDate())
        isEnabled = enabled
        alpha = if (enabled) 1f else 0.4f
        isSelected = day == selected
        // Activated marks the return day; both it and the selected day get the grey background.
        isActivated = day == returnDay
        if (isSelected || isActivated) setBackgroundColor(Color.LTGRAY)
        if (enabled) setOnClickListener { onDayClick(day) }
    }
}
