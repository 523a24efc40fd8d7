/*
 * Keeps download statuses in memory in a state flow map. isDownloaded checks the file on disk
 * instead of reading that map, so the two answers can differ.
 */
package level.travel.presentation

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import level.travel.model.core.StorageFileDto
import level.travel.model.enums.DownloadStatus
import level.travel.presentation.util.extensions.getStorageFile

class LocalDownloadStatusTracker(
    private val context: Context
) : DownloadStatusTracker {
    override val statuses = MutableStateFlow(mapOf<StorageFileDto, DownloadStatus>())
    override fun setStatus(file: StorageFileDto, status: DownloadStatus) {
        // Skips writes that would not change the status; otherwise it publishes a new map with the
        // entry added or replaced.
        if (statuses.value[file] != status) {
            statuses.value += file to status
        }
    }

    override fun getStatus(file: StorageFileDto): DownloadStatus? {
        return statuses.value[file]
    }

    override fun isDownloaded(file: StorageFileDto): Boolean {
        return context.getStorageFile(file.type, file.name).exists()
    }
}
