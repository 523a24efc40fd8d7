/*
 * Events the document screen's view model handles: one initial load carrying the order's data, a
 * download click for one document, and two clicks that go straight to navigation.
 */
package level.travel.presentation.user_story.client_profile.order_documents

import level.travel.model.dto.client.ClientOrderDocumentDto
import level.travel.presentation.components.features.order.documents.OrderDocument
import level.travel.presentation.components.view_model.NavigationAction

sealed class FenvoTraEvent : NavigationAction {
    /**
     * When locked is true, every entry in documents is listed as unavailable, while the two
     * agreement URLs are listed as available regardless.
     */
    class LoadInitialState(
        val orderId: Int,
        val agreementDoc: String,
        val agreementLicence: String,
        val documents: List<ClientOrderDocumentDto>,
        val locked: Boolean,
        val autoDownload: Boolean
    ) : FenvoTraEvent()

    class ClickDownloadDocument(val document: OrderDocument) : FenvoTraEvent()
    object BackClicked : FenvoTraEvent()
    object ContactsClicked : FenvoTraEvent()
}
