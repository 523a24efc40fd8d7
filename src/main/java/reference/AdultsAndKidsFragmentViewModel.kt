package reference

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import level.travel.model.dto.AdultsAndKidsDto
import level.travel.model.dto.DepartureDto
import level.travel.model.dto.DestinationDto
import level.travel.model.dto.ElroLiaDto

/**
 * Held by the screen that hosts a search form; its pickers write the chosen values here and the
 * form observes them.
 */
class AdultsAndKidsFragmentViewModel : ViewModel() {
    val destination = MutableLiveData<DestinationDto>()
    val departure = MutableLiveData<DepartureDto>()
    val elroLia = MutableLiveData<ElroLiaDto>()
    val adultsAndKids = MutableLiveData<AdultsAndKidsDto>()
}
