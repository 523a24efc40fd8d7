/*
 * Shows an order's documents as a scrolling list with two sections, main and additional, or a
 * placeholder when both lists are empty. FenvoTraScreen chooses between the placeholder and
 * FenvoTraContent. FenvoTraContent collects the shared download-status flow once and passes the
 * resulting map to each FenvoTraSection. Each section finds a document's status with a
 * StorageFileDto key built from the numbered file name for the order. The click callbacks pass
 * down unchanged to every OrderDocumentItem, and a document click also supplies the document that
 * was tapped.
 */
package level.travel.presentation.components.features.order.documents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.MutableStateFlow
import level.travel.R
import level.travel.model.core.StorageFileDto
import level.travel.model.enums.DownloadStatus
import level.travel.model.enums.StorageFileType
import level.travel.presentation.user_story.client_profile.order_documents.FenvoTraState
import level.travel.presentation.util.extensions.numberedFileName
import level.travel.presentation.util.theme.LevelTravelTheme
import level.travel.presentation.util.theme.softGold
import kotlinx.collections.immutable.ImmutableList

@Composable
fun FenvoTraScreen(
    state: FenvoTraState.Loaded,
    onClickDocument: (OrderDocument) -> Unit,
    onClickSupport: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The placeholder appears only when both lists are empty. If just one list is empty, the
    // content is shown and the empty section draws nothing because of the check in
    // FenvoTraSection.
    if (state.additionalDocuments.isEmpty() && state.mainDocuments.isEmpty()) {
        FenvoTraPlaceholder(modifier = modifier)
    } else {
        FenvoTraContent(
            state = state,
            onClickDocument = onClickDocument,
            onClickSupport = onClickSupport,
            modifier = modifier
        )
    }
}

@Composable
internal fun FenvoTraContent(
    state: FenvoTraState.Loaded,
    onClickDocument: (OrderDocument) -> Unit,
    onClickSupport: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Collecting the StateFlow here makes every new status map recompose the list. Because it is
    // read once and passed to both sections, both sections look up statuses in the same map.
    val downloadStatuses by state.downloadStatuses.collectAsState()

    LazyColumn(
        modifier = modifier
            .padding(8.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Each section is a single lazy item, so all of a section's documents are composed
        // together inside that item rather than lazily one by one.
        item {
            FenvoTraSection(
                title = stringResource(R.string.order_details_main_documents_title_text),
                description = stringResource(R.string.order_details_main_documents_description_text),
                orderId = state.orderId,
                documents = state.mainDocuments,
                downloadStatuses = downloadStatuses,
                onClickDocument = onClickDocument,
                onClickSupport = onClickSupport
            )

        }
        item {
            FenvoTraSection(
                title = stringResource(R.string.order_details_additional_documents_title_text),
                description = stringResource(R.string.order_details_additional_documents_description_text),
                orderId = state.orderId,
                documents = state.additionalDocuments,
                downloadStatuses = downloadStatuses,
                onClickDocument = onClickDocument,
                onClickSupport = onClickSupport
            )
        }
    }
}

@Composable
private fun FenvoTraSection(
    title: String,
    description: String,
    orderId: Int,
    documents: ImmutableList<OrderDocument>,
    downloadStatuses: Map<StorageFileDto, DownloadStatus>,
    onClickDocument: (OrderDocument) -> Unit,
    onClickSupport: () -> Unit,
    modifier: Modifier = Modifier
) {
    // An empty document list returns before the Surface, so no card, title or description is drawn
    // for that section.
    if (documents.isEmpty()) return
    Surface(
        modifier = modifier.fillMaxWidth(),
        color = Color.White
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 16.dp)
        ) {
            Text(
                modifier = Modifier.padding(horizontal = 8.dp),
                text = title,
                style = MaterialTheme.typography.h6.copy(color = softGold)
            )
            Text(
                modifier = Modifier.padding(start = 8.dp, top = 4.dp, bottom = 8.dp),
                text = description,
                style = MaterialTheme.typography.body2
            )
            // Every document in the section is composed eagerly inside the Column, in list order.
            documents.forEach { document ->
                val fileName = numberedFileName(document.name, orderId)
                // The key must match how the status map was filled: type ORDER_DOCUMENT plus
                // numberedFileName of the document name and this orderId. The lookup relies on
                // StorageFileDto equality. Any document without an entry, such as every document
                // when the map is empty, falls back to DownloadStatus.UNKNOWN.
                val status = downloadStatuses[StorageFileDto(StorageFileType.ORDER_DOCUMENT, fileName)] ?: DownloadStatus.UNKNOWN
                OrderDocumentItem(
                    state = document,
                    status = status,
                    onClick = { onClickDocument(document) },
                    onClickSupport = onClickSupport,
                    modifier = Modifier.padding(top = 8.dp)
                )
            }
        }
    }
}

/**
 * Renders the screen under the RU, EN and UZ locales and the default one, so each string resource
 * can be checked in each language.
 */
@Preview(locale = "RU")
@Preview(locale = "EN")
@Preview(locale = "UZ")
@Preview
@Composable
private fun FenvoTraScreenPreview() {
    // The sample state has one document in each section, so both sections are visible and the
    // placeholder branch is not taken.
    LevelTravelTheme {
        FenvoTraScreen(
            state = FenvoTraState.Loaded(
                orderId = 1001,
                additionalDocuments = persistentListOf(
                    "Паспорт заграничный".mapToOrderDocument()
                ),
                mainDocuments = persistentListOf(
                    "Памятка услуги PMI".mapToOrderDocument()
                ),
                downloadStatuses = MutableStateFlow(mapOf())
            ),
            onClickDocument = {},
            onClickSupport = {},
            modifier = Modifier.background(color = Color.White)
        )
    }
}

/** A preview document: a name with no address, available for download. */
private fun String.mapToOrderDocument() = OrderDocument(this, "", true)
