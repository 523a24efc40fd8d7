/*
 * Downloads a file from a URL into app storage as a coroutine WorkManager job. doWork reads the
 * URL, file name and storage type from input data and fails if any of them is missing. If the
 * target file already exists, it succeeds without downloading. Otherwise downloadToFile streams
 * the body into a sibling .part file and renames it into place only after a full copy. I/O errors
 * ask WorkManager to retry until the attempt count reaches 3; any other error is recorded and
 * fails the work.
 */
package level.travel.core.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import kotlinx.coroutines.coroutineScope
import level.travel.model.enums.StorageFileType
import level.travel.presentation.util.extensions.getStorageFile
import level.travel.TravelLogger.recordException

class DownloadFileWorker(
    context: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(context, workerParams) {
    override suspend fun doWork(): Result = coroutineScope {
        val fileUrl = inputData.getString("DOWNLOAD_FILE_URL")
            ?: return@coroutineScope Result.failure()
        val fileName = inputData.getString("DOWNLOAD_FILE_NAME")
            ?: return@coroutineScope Result.failure()
        val fileType = StorageFileType.valueOf(
            inputData.getString("DOWNLOAD_FILE_TYPE") ?: return@coroutineScope Result.failure()
        )

        // Treating an existing target as finished holds only because partial data is kept under
        // the .part name.
        if (resolveStorageFile(fileType, fileName).exists())
            return@coroutineScope Result.success()

        try {
            downloadToFile(fileType, fileUrl, fileName)
        } catch (e: IOException) {
            // runAttemptCount is 0 on the first run, so runs 0, 1 and 2 retry and an I/O error on
            // the fourth run fails the work.
            return@coroutineScope if (runAttemptCount >= 3) {
                Result.failure()
            } else {
                Result.retry()
            }
        } catch (t: Throwable) {
            recordException(t)
            return@coroutineScope Result.failure()
        }

        Result.success()
    }

    private fun downloadToFile(
        fileType: StorageFileType,
        fileUrl: String,
        name: String,
    ) {
        FirebasePerfUrlConnection.openStream(URL(fileUrl)).use { oi ->
            val targetFile = resolveStorageFile(fileType, name)
            val partFile = File(targetFile.parentFile, targetFile.name + ".part")
            try {
                FileOutputStream(partFile).use { fo ->
                    oi.copyTo(fo)
                }
                // renameTo returns false instead of throwing, so this turns that case into an
                // IOException; the worker then retries, and the catch below deletes the part file.
                if (!partFile.renameTo(targetFile)) {
                    throw IOException("Could not move downloaded file into place")
                }
            } catch (e: Throwable) {
                // A partial file would be taken for a finished download on the next attempt
                partFile.delete()
                throw e
            }
        }
    }

    private fun resolveStorageFile(type: StorageFileType, name: String): File =
        applicationContext.getStorageFile(type, name)
}
