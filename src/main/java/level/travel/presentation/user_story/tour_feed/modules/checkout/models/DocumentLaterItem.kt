/*
 * Computes, once at construction, the text for filling in documents later and whether to show it.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.models

import level.travel.R
import level.travel.model.enums.DocumentType
import level.travel.presentation.ResourceProvider

class DocumentLaterItem(
    resources: ResourceProvider,
    selectedDocumentType: DocumentType,
    filledLater: Boolean
) {
    val laterText: String = resources.getString(R.string.tourists_input_document_later_text)
    /**
     * True only for PASSPORT_INTERNATIONAL while the document is not yet marked as filled later;
     * filledLater true hides it.
     */
    val showLater: Boolean = selectedDocumentType == DocumentType.PASSPORT_INTERNATIONAL && !filledLater
}
