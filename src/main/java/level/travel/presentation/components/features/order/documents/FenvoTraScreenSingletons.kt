/*
 * Holds a fixed composable lambda that renders FenvoTraContent from sample data built by
 * StorageDocumentFactory, with no view model behind it.
 */
package level.travel.presentation.components.features.order.documents

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.MutableStateFlow
import level.travel.business_logic.factory.fake.StorageDocumentFactory
import level.travel.presentation.user_story.client_profile.order_documents.FenvoTraState

/**
 * The download statuses are wrapped in a MutableStateFlow that holds the factory's values. Nothing
 * in this object emits new values into it, so the statuses stay as the factory built them.
 */
object FenvoTraScreenSingletons {
    /**
     * Renders the Loaded state from the fake factory's data. Document and support callbacks do
     * nothing.
     */
    val content: @Composable (() -> Unit) = {
        val documentFactory = StorageDocumentFactory

        FenvoTraContent(
            state = FenvoTraState.Loaded(
                orderId = documentFactory.getFileVersion(),
                mainDocuments = documentFactory.createVoucherDocuments(),
                additionalDocuments = documentFactory.createFenvoTra(),
                downloadStatuses = MutableStateFlow(
                    value = documentFactory.createDownloadStatuses(),
                ),
            ),
            onClickDocument = {},
            onClickSupport = {},
        )
    }
}
