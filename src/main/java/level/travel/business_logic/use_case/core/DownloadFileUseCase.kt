/*
 * Runs a file download as WorkManager work and mirrors its progress in a shared status tracker
 * keyed by file type and name. A file already in storage is only marked DOWNLOADED, and one
 * already DOWNLOADING is skipped. Otherwise a network-constrained request carrying URL, name and
 * type is enqueued and marked DOWNLOADING. The call then suspends until the work ends, and
 * DOWNLOADED or ERROR is recorded.
 */
package level.travel.business_logic.use_case.core

import android.content.Context
import androidx.lifecycle.Observer
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.await
import level.travel.core.worker.DownloadFileWorker
import level.travel.model.core.DownloadRequestDto
import level.travel.model.core.StorageFileDto
import level.travel.model.enums.DownloadStatus
import level.travel.presentation.DownloadStatusTracker
import level.travel.presentation.util.extensions.getStorageFile
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class DownloadFileUseCase(
    private val context: Context,
    private val downloadStatusProvider: DownloadStatusTracker,
): DownloadFile {
    override suspend fun download(dto: DownloadRequestDto) {
        val storageDto = StorageFileDto(dto.fileType, dto.fileName)
        // An existing local file counts as done, so no work is queued and the tracker is set to
        // DOWNLOADED.
        if (context.getStorageFile(dto.fileType, dto.fileName).exists()) {
            downloadStatusProvider.setStatus(storageDto, DownloadStatus.DOWNLOADED)
            return
        }

        // Stops a second request for the same type and name from queuing duplicate work while one
        // is in progress.
        if (downloadStatusProvider.getStatus(storageDto) == DownloadStatus.DOWNLOADING) return

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val data = Data.Builder()
            .putString("DOWNLOAD_FILE_URL", dto.url)
            .putString("DOWNLOAD_FILE_NAME", dto.fileName)
            .putString("DOWNLOAD_FILE_TYPE", dto.fileType.name)
            .build()

        // With LINEAR backoff each retry waits 10,000 ms times the attempt number, for example 10
        // s, 20 s, then 30 s. The work starts only while a network is connected.
        val downloadWork = OneTimeWorkRequest.Builder(DownloadFileWorker::class.java)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS)
            .setConstraints(constraints)
            .setInputData(data)
            .build()

        // The status is set before enqueueing so that the check above sees it. The await only
        // covers WorkManager accepting the request, not the work finishing.
        downloadStatusProvider.setStatus(storageDto, DownloadStatus.DOWNLOADING)
        WorkManager.getInstance(context)
            .enqueue(downloadWork)
            .result
            .await()

        // Waits until the work reaches a final state; LiveData is observed on the main thread
        val status = withContext(Dispatchers.Main) { suspendCoroutine { continuation ->
            val workInfo = WorkManager.getInstance(context)
                .getWorkInfoByIdLiveData(downloadWork.id)
            workInfo.observeForever(object : Observer<WorkInfo?> {
                override fun onChanged(value: WorkInfo?) {
                    // Only SUCCEEDED, FAILED and CANCELLED resume the coroutine; states such as
                    // ENQUEUED or RUNNING are ignored.
                    val result = when (value?.state) {
                        WorkInfo.State.SUCCEEDED -> DownloadStatus.DOWNLOADED
                        WorkInfo.State.FAILED, WorkInfo.State.CANCELLED -> DownloadStatus.ERROR
                        else -> null
                    }
                    if (result != null) {
                        // observeForever has no lifecycle owner, so the observer must be removed
                        // here. Removing it before resuming keeps a later final-state emission
                        // from resuming the continuation twice.
                        workInfo.removeObserver(this)
                        continuation.resume(result)
                    }
                }
            })
        } }
        downloadStatusProvider.setStatus(storageDto, status)
    }
}
