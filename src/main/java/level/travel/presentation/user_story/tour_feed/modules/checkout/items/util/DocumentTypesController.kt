/*
 * Document-type picker for a tourist form. bind creates the adapter on a view and reports the
 * chosen type. updateDocumentTypes later replaces the options with localized labels, and
 * getDocumentType reads one by position. bind must run before getDocumentType, or the lateinit
 * adapter throws.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.items.util

import android.view.View
import android.widget.ArrayAdapter
import level.travel.model.enums.DocumentType
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.DocumentTypeOption
import level.travel.presentation.util.delegate.weakReference
import level.travel.presentation.util.extensions.createSpinnerAdapter
import level.travel.presentation.util.extensions.documentTypeDescription

class DocumentTypesController {
    /**
     * Held weakly so the controller does not keep the view alive; once the view is collected,
     * updates are skipped.
     */
    private var anchor by weakReference<View?>(null)

    private lateinit var documentTypesAdapter: ArrayAdapter<DocumentTypeOption>

    fun getDocumentType(index: Int): DocumentTypeOption? {
        return documentTypesAdapter.getItem(index)
    }

    fun bind(anchor: View, onChanged: (DocumentType) -> Unit) {
        this.anchor = anchor

        documentTypesAdapter = anchor.createSpinnerAdapter(
            onItemSelected = { _, i ->
                val answer = documentTypesAdapter.getItem(i) ?: return@createSpinnerAdapter

                onChanged(answer.type)
            }
        )
    }

    fun updateDocumentTypes(documents: List<DocumentType>) {
        // Also returns when bind has never run, so the lateinit adapter is not touched in that
        // case.
        val anchor = anchor ?: return
        documentTypesAdapter.clear()
        documentTypesAdapter.addAll(documents.map { type ->
            DocumentTypeOption(anchor.context.getString(type.documentTypeDescription()), type)
        })
    }
}
