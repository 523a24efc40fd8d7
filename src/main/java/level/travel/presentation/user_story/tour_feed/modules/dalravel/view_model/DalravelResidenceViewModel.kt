/*
 * Holds a residence form's checkbox flag and address sub-model, and turns both into one DTO.
 */
package level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model

import androidx.databinding.ObservableBoolean

import level.travel.R
import level.travel.model.dto.dalravel.DalravelResidenceAddressDto
import level.travel.presentation.components.view_model.Validatable

class DalravelResidenceViewModel {

    val checked = ObservableBoolean(false)

    val header = AddressViewModel(R.string.dalravel_residence_header)

    fun toDto() = DalravelResidenceAddressDto(
        checked.get(),
        header.toDto()
    )

    /**
     * A ticked box alone, or a valid address alone, is enough to report data.
     */
    fun hasData() = checked.get() || header.isAddressValid()

}
