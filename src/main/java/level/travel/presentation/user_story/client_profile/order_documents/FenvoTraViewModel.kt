/*
 * Drives the order documents screen. The initial event turns the order data into a Loaded state,
 * marks documents the status tracker already reports as downloaded, and may start background
 * downloads. A download click fetches one document and passes its file name to the router only
 * once the tracker reports it DOWNLOADED. Requests and status lookups both key files by
 * numberedFileName(document name, order id), so the two must stay in step.
 */
package level.travel.presentation.user_story.client_profile.order_documents

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch
import level.travel.R
import level.travel.business_logic.use_case.core.DownloadFile
import level.travel.model.analytic_objects.order.OrderDetailsAnalyticObject
import level.travel.model.core.DownloadRequestDto
import level.travel.model.core.StorageFileDto
import level.travel.model.enums.DownloadStatus
import level.travel.model.enums.StorageFileType
import level.travel.presentation.DownloadStatusTracker
import level.travel.presentation.ResourceProvider
import level.travel.presentation.components.features.order.documents.OrderDocument
import level.travel.presentation.components.view_model.BaseViewModel
import level.travel.presentation.components.view_model.NavigationState
import level.travel.presentation.util.extensions.numberedFileName
import analytics2.AnalyticsTracker

class FenvoTraViewModel(
    private val router: FenvoTraRouter,
    private val resources: ResourceProvider,
    private val analyticsFacade: AnalyticsTracker,
    private val downloadFile: DownloadFile,
    private val downloadStatusProvider: DownloadStatusTracker,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel<FenvoTraEvent, FenvoTraState, NavigationState>() {

    override fun createInitialState(): FenvoTraState = FenvoTraState.Loading

    override fun handleEvent(event: FenvoTraEvent) {
        when (event) {
            is FenvoTraEvent.LoadInitialState -> handleLoadInitialState(event)
            is FenvoTraEvent.ClickDownloadDocument -> onClickDownloadDocument(event.document)
            FenvoTraEvent.BackClicked -> router.navigateBack()
            FenvoTraEvent.ContactsClicked -> router.openContacts()
        }
    }

    /**
     * Seeds the status flow: for each document whose numbered file the tracker already reports as
     * downloaded, it sets DOWNLOADED so the screen shows it without a new download.
     */
    private fun markDownloadedDocuments(orderId: Int, documents: List<OrderDocument>) {
        documents.forEach { document ->
            val storageFile = createStorageFileDto(document, orderId)
            if (downloadStatusProvider.isDownloaded(storageFile)) {
                downloadStatusProvider.setStatus(storageFile, DownloadStatus.DOWNLOADED)
            }
        }
    }

    private fun handleLoadInitialState(event: FenvoTraEvent.LoadInitialState) {
        updateState {
            val orderId = event.orderId
            // Main documents follow the locked flag, so for a locked order the available filter
            // below skips them.
            val mainDocuments = event.documents
                    .map {
                        OrderDocument(
                            name = it.title,
                            url = it.url,
                            available = !event.locked
                        )
                    }
                    .toImmutableList()
            // Agreement and licence entries get localized names and stay available even when the
            // order is locked.
            val additionalDocuments = persistentListOf(
                OrderDocument(
                    name = resources.getString(R.string.order_details_agreement_doc_name_text),
                    url = event.agreementDoc,
                    available = true
                ),
                OrderDocument(
                    name = resources.getString(R.string.order_details_agreement_license_name_text),
                    url = event.agreementLicence,
                    available = true
                )
            )
            // The state carries the tracker's statuses flow, so later status changes reach the
            // screen without building a new state.
            val downloadStatuses = downloadStatusProvider.statuses

            FenvoTraState
                .Loaded(orderId, mainDocuments, additionalDocuments, downloadStatuses)
                .also { state ->
                    val allDocuments = state.mainDocuments + state.additionalDocuments
                    // Marking runs over main and agreement documents together, before any of the
                    // downloads below are launched.
                    markDownloadedDocuments(state.orderId, allDocuments)

                    if (!event.autoDownload) {
                        allDocuments
                            .filter(OrderDocument::available)
                            .forEach { document ->
                                viewModelScope.launch {
                                    // Each available document downloads in its own viewModelScope
                                    // coroutine, so downloads can overlap and end with the view
                                    // model; the returned name is dropped, so nothing is opened
                                    // here.
                                    downloadDocument(document, state.orderId)
                                }
                            }
                    }
                }
        }

        analyticsFacade.logEventWithParams(
            "screen_view",
            "FenvoTra" to OrderDetailsAnalyticObject(event.orderId)
        )
    }

    private fun onClickDownloadDocument(document: OrderDocument) {
        analyticsFacade.logApplyButtonClick(screenName = "FenvoTra")
        // Without a Loaded state there is no order id to build the file name, so the click does
        // nothing beyond the analytics event.
        val state = uiState.value as? FenvoTraState.Loaded ?: return
        viewModelScope.launch {
            // Opens the file only when downloadDocument returns a name; a null result means the
            // tracker did not show DOWNLOADED.
            downloadDocument(document, state.orderId)?.let(router::openFile)
        }
    }

    /**
     * Requests the file, then checks the tracker once, returning the numbered file name if the
     * status is DOWNLOADED and null otherwise. For example, a document named X in order 42 is both
     * requested and looked up under numberedFileName(X, 42).
     */
    private suspend fun downloadDocument(document: OrderDocument, orderId: Int): String? {
        val fileName = numberedFileName(document.name, orderId)
        val downloadRequest = DownloadRequestDto(document.url, fileName, StorageFileType.ORDER_DOCUMENT)
        downloadFile.download(downloadRequest)

        // Must build the name with the same numberedFileName(name, orderId) as the request, or the
        // status lookup misses the file just requested.
        val storageFile = createStorageFileDto(document, orderId)
        return fileName.takeIf { downloadStatusProvider.getStatus(storageFile) == DownloadStatus.DOWNLOADED }
    }

    /**
     * Status key for a document: the ORDER_DOCUMENT type plus the same order-numbered name that
     * downloadDocument requests.
     */
    private fun createStorageFileDto(document: OrderDocument, orderId: Int) = StorageFileDto(
        StorageFileType.ORDER_DOCUMENT,
        numberedFileName(document.name, orderId)
    )
}
