/*
 * Tracks a download status per storage file as an observable map, and separately answers whether a
 * file is already present.
 */
package level.travel.presentation

import kotlinx.coroutines.flow.StateFlow
import level.travel.model.core.StorageFileDto
import level.travel.model.enums.DownloadStatus

interface DownloadStatusTracker {
    val statuses: StateFlow<Map<StorageFileDto, DownloadStatus>>
    fun setStatus(file: StorageFileDto, status: DownloadStatus)
    fun getStatus(file: StorageFileDto): DownloadStatus?
    fun isDownloaded(file: StorageFileDto): Boolean
}
