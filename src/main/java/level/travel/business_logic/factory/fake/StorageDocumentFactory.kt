/*
 * Provides fixed order documents and download states built on the same four file names.
 */
package level.travel.business_logic.factory.fake

import level.travel.model.core.StorageFileDto
import level.travel.model.enums.DownloadStatus
import level.travel.model.enums.StorageFileType
import level.travel.presentation.components.features.order.documents.OrderDocument
import level.travel.presentation.util.extensions.numberedFileName
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.PersistentList

object StorageDocumentFactory {

    /**
     * Every file gets the ORDER_DOCUMENT type and a name from numberedFileName, using
     * getFileVersion, which is 1.
     */
    private fun createStorageFile(name: String) = StorageFileDto(
        type = StorageFileType.ORDER_DOCUMENT,
        name = numberedFileName(name, getFileVersion())
    )

    /**
     * Four files, each with a different status: ERROR, DOWNLOADED, DOWNLOADING and UNKNOWN.
     */
    fun createDownloadStatuses(): Map<StorageFileDto, DownloadStatus> = mapOf(
        createStorageFile("Авиабилеты.pdf") to DownloadStatus.ERROR,
        createStorageFile("Ваучер.pdf") to DownloadStatus.DOWNLOADED,
        createStorageFile("Договор об оказании услуг бронирования.pdf") to DownloadStatus.DOWNLOADING,
        createStorageFile("Пользовательское соглашение.pdf") to DownloadStatus.UNKNOWN,
    )

    /**
     * Holds the two agreement documents, both available. Every document in this file has an empty
     * url.
     */
    fun createFenvoTra(): PersistentList<OrderDocument> = persistentListOf(
        OrderDocument(
            name = "Договор об оказании услуг бронирования.pdf",
            url = "",
            available = true
        ),
        OrderDocument(
            name = "Пользовательское соглашение.pdf",
            url = "",
            available = true
        ),
    )

    /**
     * Air tickets are marked unavailable and the voucher available, so the list holds both states.
     */
    fun createVoucherDocuments(): PersistentList<OrderDocument> = persistentListOf(
        OrderDocument(
            name = "Авиабилеты.pdf",
            url = "",
            available = false
        ),
        OrderDocument(
            name = "Ваучер.pdf",
            url = "",
            available = true
        ),
    )

    fun getFileVersion() = 1

}
