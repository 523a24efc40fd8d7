/*
 * Declares the events the fragment sends its presenter, including loading the fragment's argument
 * bundle.
 */
package level.travel.presentation.user_story.reference.modules.flight_dates.view

import android.os.Bundle
import java.util.Date

interface ElroLiaPresenterContract {

    fun loadArguments(args: Bundle)
    fun onResume()
    fun onDateSelected(flightDate: Date)
    fun onNightSelected(nightsCount: Int)
    fun onResetClicked()
    fun onApplyClicked()
}
