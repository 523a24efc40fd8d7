/*
 * Lets the presenter drive its screen without knowing the fragment. The fragment implements it,
 * and the presenter reaches it only through a weak reference.
 */
package level.travel.presentation.user_story.reference.modules.adults_and_kids_old.view

import level.travel.model.dto.AdultsAndKidsDto
import level.travel.presentation.user_story.reference.modules.adults_and_kids_old.view_model.AdultsAndKidsViewModel

interface AdultsAndKidsViewInputOld {
    fun showResult(data: AdultsAndKidsDto)
    fun bindViewModel(viewModel: AdultsAndKidsViewModel)
    fun setKidsSheetExpanded(isExpanded: Boolean)
    fun scrollToKidAge(age: Int)
}
