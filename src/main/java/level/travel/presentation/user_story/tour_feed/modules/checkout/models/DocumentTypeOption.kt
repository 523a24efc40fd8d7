/*
 * Pairs a display name with a document type. toString returns the name, so anything that renders
 * the option as text shows that name.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.models

import level.travel.model.enums.DocumentType

class DocumentTypeOption(private val name: String, val type: DocumentType) {

    override fun toString() = name

    val documentType get() = type
}
