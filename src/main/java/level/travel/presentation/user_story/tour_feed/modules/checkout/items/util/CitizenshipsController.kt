/*
 * Connects a filterable citizenship picker on a view to the tourist documents view model. attach
 * fills the adapter and preselects the current citizenship. A choice goes to changeCitizenship,
 * whose callback passes the citizenship and its document types to the caller.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.items.util

import android.view.View
import android.widget.ArrayAdapter
import level.travel.model.enums.DocumentType
import level.travel.model.plain_object.citizenship.CitizenshipPlainObject
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.CheckoutTouristDocumentsViewModel
import level.travel.presentation.util.extensions.createSpinnerAdapter

class CitizenshipsController(
    private val documentsViewModel: CheckoutTouristDocumentsViewModel,
    private val citizenships: List<CitizenshipPlainObject>
) {
    /**
     * Linear search: returns null when no entry has that id, and the first match if ids repeat.
     */
    fun findCitizenshipById(id: Int): CitizenshipPlainObject? {
        return citizenships.firstOrNull { it.id == id }
    }

    fun attach(anchor: View, onChanged: (CitizenshipPlainObject, List<DocumentType>) -> Unit) {
        // Selection index i is the option's place in the adapter's current list, which typing
        // filters, so the option is read from the adapter.
        lateinit var adapter: ArrayAdapter<CitizenshipPlainObject>
        // The lateinit local lets the selection lambda read adapter; that lambda can only run
        // after this assignment has finished.
        adapter = anchor.createSpinnerAdapter<CitizenshipPlainObject>(
            itemToSelect = {
                citizenships.indexOfFirst { it.id == documentsViewModel.citizenship.id }
            },
            onItemSelected = { _, i ->
                documentsViewModel.changeCitizenship(adapter.getItem(i)) { citizenship, documentTypes ->
                    onChanged(citizenship, documentTypes)
                }
            },
            minChars = 3
        ).apply {
            // Added in the same order as citizenships, which the preselect index from indexOfFirst
            // relies on.
            addAll(citizenships)
        }
    }
}
