package level.travel.presentation.user_story.tour_feed.modules.checkout.items.util

import android.view.View
import level.travel.model.enums.DocumentType
import level.travel.model.plain_object.citizenship.CitizenshipPlainObject
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.CheckoutTouristDocumentsViewModel
import level.travel.presentation.util.extensions.createSpinnerAdapter

class CitizenshipsController(
    private val documentsViewModel: CheckoutTouristDocumentsViewModel,
    private val citizenships: List<CitizenshipPlainObject>
) {
    /**
     * Returns null when no id matches. If ids repeat, the first match in list order wins.
     */
    fun findCitizenshipById(id: Int): CitizenshipPlainObject? {
        return citizenships.firstOrNull { it.id == id }
    }

    fun attach(anchor: View, onChanged: (CitizenshipPlainObject, List<DocumentType>) -> Unit) {
        // Selection index i maps straight into citizenships, because the adapter is filled from
        // the same list in the same order.
        anchor.createSpinnerAdapter<CitizenshipPlainObject>(
            itemToSelect = {
                citizenships.indexOfFirst { it.id == documentsViewModel.citizenship.id }
            },
            onItemSelected = { _, i ->
                documentsViewModel.changeCitizenship(citizenships[i]) { citizenship, documentTypes ->
                    onChanged(citizenship, documentTypes)
                }
            },
            minChars = 3
        ).apply {
            addAll(citizenships)
        }
    }
}
