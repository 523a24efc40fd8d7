package level.travel.business_logic.factory.fake

import level.travel.model.core.StorageFileDto
import level.travel.model.enums.DownloadStatus
import level.travel.model.enums.StorageFileType
import level.travel.presentation.components.features.order.documents.OrderDocument
import level.travel.presentation.util.extensions.numberedFileName
import sc.b
import kotlinx.collections.immutable.PersistentList

object StorageDocumentFactory {

    /**
     * The name is numbered with getFileVersion(), which always returns 1, so every stored file
     * gets the same number.
     */
    private fun createStorageFile(name: String) = StorageFileDto(
        storageFileType = StorageFileType.ORDER_DOCUMENT,
        filename = name.numberedFileName(getFileVersion())
    )

    /**
     * Each of the four files is given a different download status.
     */
    fun createDownloadStatuses(): Map<StorageFileDto, DownloadStatus> = mapOf(
        createStorageFile("Авиабилеты.pdf") to DownloadStatus.ERROR,
        createStorageFile("Ваучер.pdf") to DownloadStatus.DOWNLOADED,
        createStorageFile("Договор об оказании услуг бронирования.pdf") to DownloadStatus.DOWNLOADING,
        createStorageFile("Пользовательское соглашение.pdf") to DownloadStatus.UNKNOWN,
    )

    /**
     * Titles match the names of the stored files before numbering. Links are empty, and both
     * documents can be retried.
     */
    fun createFenvoTra(): PersistentList<OrderDocument> = b(
        OrderDocument(
            title = "Договор об оказании услуг бронирования.pdf",
            link = "",
            canRetry = true
        ),
        OrderDocument(
            title = "Пользовательское соглашение.pdf",
            link = "",
            canRetry = true
        ),
    )

    /**
     * The air tickets document is the only one here with canRetry false.
     */
    fun createVoucherDocuments(): PersistentList<OrderDocument> = b(
        OrderDocument(
            title = "Авиабилеты.pdf",
            link = "",
            canRetry = false
        ),
        OrderDocument(
            title = "Ваучер.pdf",
            link = "",
            canRetry = true
        ),
    )

    fun getFileVersion() = 1

}
