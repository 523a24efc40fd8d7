/*
 * Screen state that is Loading until the initial event arrives, then Loaded with the order's
 * documents split into two immutable lists plus a flow of download statuses.
 */
package level.travel.presentation.user_story.client_profile.order_documents

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.StateFlow
import level.travel.model.core.StorageFileDto
import level.travel.model.enums.DownloadStatus
import level.travel.presentation.components.features.order.documents.OrderDocument
import level.travel.presentation.components.view_model.NavigationMarker

sealed class FenvoTraState : NavigationMarker {
    /**
     * Status map keys are StorageFileDto values, so the screen finds a document's status only by
     * rebuilding the same type and numbered file name.
     */
    class Loaded(
        val orderId: Int,
        val mainDocuments: ImmutableList<OrderDocument>,
        val additionalDocuments: ImmutableList<OrderDocument>,
        val downloadStatuses: StateFlow<Map<StorageFileDto, DownloadStatus>>
    ) : FenvoTraState()

    object Loading : FenvoTraState()
}
