/*
 * Checks FenvoTraViewModel's download and open rules with a fake DownloadFile that writes no file:
 * it only records the URL and sets a status in the shared LocalDownloadStatusTracker. It also
 * checks DownloadFileUseCase against a real WorkManager. The view model gets one order's documents
 * through LoadInitialState, and the main looper is idled so that work finishes before uiState is
 * read. Requested URLs and opened names are compared after sorting, so the order of the downloads
 * does not matter.
 */
package level.travel.account

import analytics2.AnalyticsTracker
import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.work.Configuration
import androidx.work.WorkManager
import kotlinx.coroutines.runBlocking
import level.travel.TestLevelTravelApp
import level.travel.business_logic.use_case.core.DownloadFile
import level.travel.business_logic.use_case.core.DownloadFileUseCase
import level.travel.core.worker.DownloadFileWorker
import level.travel.model.core.DownloadRequestDto
import level.travel.model.core.StorageFileDto
import level.travel.model.dto.client.ClientOrderDocumentDto
import level.travel.model.enums.DownloadStatus
import level.travel.model.enums.StorageFileType
import level.travel.presentation.AppResourceProvider
import level.travel.presentation.LocalDownloadStatusTracker
import level.travel.presentation.user_story.client_profile.order_documents.FenvoTraEvent
import level.travel.presentation.user_story.client_profile.order_documents.FenvoTraRouter
import level.travel.presentation.user_story.client_profile.order_documents.FenvoTraState
import level.travel.presentation.user_story.client_profile.order_documents.FenvoTraViewModel
import level.travel.presentation.util.extensions.getStorageFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The rules the order documents screen rests on: which documents a locked or a past order
 * downloads by itself, that only a downloaded document opens, and that a stored file or a download
 * in flight starts no second work.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderDocumentsTest {
    private val context: Application get() = RuntimeEnvironment.getApplication()
    /**
     * Lazy, so it is built from the running application; one instance per test is shared by the
     * fake download, the view model and the use case.
     */
    private val tracker by lazy { LocalDownloadStatusTracker(context) }
    private val requested = mutableListOf<String>()
    private val opened = mutableListOf<String>()

    /** The documents screen's view model over a download that succeeds except for "broken" addresses. */
    private fun screen(locked: Boolean, past: Boolean): FenvoTraViewModel {
        // Any URL containing "broken" gets ERROR and every other URL gets DOWNLOADED, so here only
        // the licence's download fails.
        val download = object : DownloadFile {
            override suspend fun download(dto: DownloadRequestDto) {
                requested += dto.url
                tracker.setStatus(StorageFileDto(dto.fileType, dto.fileName), if ("broken" in dto.url) DownloadStatus.ERROR else DownloadStatus.DOWNLOADED)
            }
        }
        val router = object : FenvoTraRouter {
            override fun navigateBack() = Unit
            override fun openContacts() = Unit
            override fun openFile(fileName: String) { opened += fileName }
        }
        val analytics = object : AnalyticsTracker {
            override fun logEvent(eventName: String, params: Map<String, Any>) = Unit
            override fun logSafeEvent(actionRequiresLogging: String, objectWithParams: Any?, parametersListKey: String?, lastFilterKey: String?) = Unit
        }
        return FenvoTraViewModel(router, AppResourceProvider(context), analytics, download, tracker, SavedStateHandle()).apply {
            // Order id 7, the agreement and licence URLs, one main document, and the locked and
            // past flags.
            setEvent(FenvoTraEvent.LoadInitialState(7, "https://docs/agreement", "https://docs/broken-licence",
                listOf(ClientOrderDocumentDto("Ваучер.pdf", "https://docs/voucher")), locked, past))
            // Idling runs the work the event posted on the main thread, including any automatic
            // downloads, before the caller reads the state.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun aLockedOrderDownloadsOnlyTheAgreementsAndAPastOrderNothingByItself() {
        // Locked: the single main document, the voucher, is unavailable and the additional
        // documents are available, while both the agreement and licence URLs are fetched with no
        // tap.
        val locked = screen(locked = true, past = false).uiState.value as FenvoTraState.Loaded
        assertFalse(locked.mainDocuments.single().available)
        assertTrue(locked.additionalDocuments.all { it.available })
        assertEquals(listOf("https://docs/agreement", "https://docs/broken-licence"), requested.sorted())

        requested.clear()
        // Unlocked but past: loading requests nothing, so these documents download only when
        // tapped.
        screen(locked = false, past = true)
        assertTrue(requested.isEmpty())
    }

    @Test
    fun onlyADownloadedDocumentOpens() {
        val screen = screen(locked = false, past = true)
        val state = screen.uiState.value as FenvoTraState.Loaded
        // Each tap downloads first, and only files that end DOWNLOADED reach openFile. The DTO
        // name "Ваучер.pdf" opens as "Ваучер 7.pdf", with the order id put before the extension.
        for (document in state.mainDocuments + state.additionalDocuments) screen.setEvent(FenvoTraEvent.ClickDownloadDocument(document))
        shadowOf(Looper.getMainLooper()).idle()
        // The licence's download fails: its tap opens nothing
        assertEquals(listOf("Ваучер 7.pdf", "Договор 7.pdf"), opened.sorted())
    }

    @Test
    fun aStoredFileOrADownloadInFlightStartsNoWork() = runBlocking {
        // WorkManager.initialize throws when WorkManager is already initialized, so the app's
        // instance is dropped first.
        TestLevelTravelApp.dropWorkManager()
        WorkManager.initialize(context, Configuration.Builder().build())
        val use = DownloadFileUseCase(context, tracker)
        // A file already in storage: the download marks it DOWNLOADED straight away.
        context.getStorageFile(StorageFileType.ORDER_DOCUMENT, "Договор 7.pdf").writeText("%PDF")
        use.download(DownloadRequestDto("https://docs/agreement", "Договор 7.pdf", StorageFileType.ORDER_DOCUMENT))
        assertEquals(DownloadStatus.DOWNLOADED, tracker.getStatus(StorageFileDto(StorageFileType.ORDER_DOCUMENT, "Договор 7.pdf")))

        val inFlight = StorageFileDto(StorageFileType.ORDER_DOCUMENT, "Ваучер 7.pdf")
        // Marked as downloading before the call, as a download in flight would be.
        tracker.setStatus(inFlight, DownloadStatus.DOWNLOADING)
        use.download(DownloadRequestDto("https://docs/voucher", "Ваучер 7.pdf", StorageFileType.ORDER_DOCUMENT))
        // After both calls, no work carries the DownloadFileWorker class-name tag, so neither call
        // enqueued a worker under it.
        assertTrue(WorkManager.getInstance(context).getWorkInfosByTag(DownloadFileWorker::class.java.name).get().isEmpty())
    }
}
