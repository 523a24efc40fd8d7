package level.travel.presentation.user_story.reference.modules.adults_and_kids_old.view

import android.os.Bundle

/**
 * What the legacy adults-and-kids screen asks of its presenter.
 */
interface AdultsAndKidsPresenterInputOld {
    fun loadInitialState(state: Bundle)
    fun onShow()
    fun onCancel()
    fun incrementAdults()
    fun decrementAdults()
    fun openKidSheet()
    fun onKidAgeSelected(age: Int)
    fun closeKidSheet()
    fun onConfirm()
}
