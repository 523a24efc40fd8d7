/*
 * Sends file downloads to the system DownloadManager after asking for storage permissions.
 * downloadFile queues the url. Only one permission request runs at a time, and when it is granted
 * the whole queue is drained. Each item then goes through downloadFileAsync: the file name is
 * worked out on an io thread, then the download is queued and a toast shown on the main thread.
 * The activity and DownloadManager are held weakly, so once they are collected those steps are
 * skipped.
 */
package level.travel

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.widget.Toast

import com.google.firebase.perf.network.FirebasePerfOkHttpClient

import androidx.fragment.app.FragmentActivity

import okhttp3.OkHttpClient
import okhttp3.Request

import permissions.PermissionRequester

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.Single

import level.travel.presentation.util.delegate.weakReference
import level.travel.presentation.util.extensions.subscribeByError

class DownloadController(activityInput: Activity) : FileDownloader {
    private val activity by weakReference(activityInput)
    private val downloadManager by weakReference(activityInput.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
    /**
     * True while a permission request is open. Calls made during that time only add to
     * pendingRequests, which the open request's callback then drains.
     */
    private var downloading = false
    /**
     * Pairs of url and optional file name. Every access locks on the list itself.
     */
    private val pendingRequests = ArrayList<Pair<String, String?>>()

    private fun requestStoragePermission(callback: () -> Unit) {
        // A later call returns here, and its url waits in the queue for the current request.
        if (downloading) return
        downloading = true
        (activity as? FragmentActivity)?.let {
            activity?.let { it1 ->
                PermissionRequester.from(it).permissions(
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE")
                        .request { granted: Boolean,
                             _: List<String>,
                             _: List<String> ->

                            if (granted) {
                                callback.invoke()
                                downloading = false
                            } else {
                                // On denial the queue is not cleared, so its entries are sent on
                                // the next granted request.
                                downloading = false
                            }
                        }
            }
        }
    }

    private fun downloadFileAsync(url: String, nameCandidate: String?) {
        // subscribeOn puts this block on Schedulers.io, since resolveFileName may make a blocking
        // network call. The map and doOnSuccess steps then run on the main thread.
        Single.create<String> { emitter ->
            emitter.onSuccess(nameCandidate ?: resolveFileName(url))
        }.observeOn(AndroidSchedulers.mainThread())
                .map { name -> url.toRequest(name) }
                .doOnSuccess {
                    downloadManager?.enqueue(it)
                    activity?.let { Toast.makeText(it, R.string.common_document_downloading_text, Toast.LENGTH_SHORT).show() }
                }
                .subscribeOn(Schedulers.io())
                .subscribeByError { TravelLogger.recordException(it) }
    }

    /**
     * The download's title and its file name in the public Downloads folder are the same name.
     */
    private fun String.toRequest(filename: String) = DownloadManager.Request(Uri.parse(this)).apply {
        setTitle(filename)
        setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename)
    }

    /**
     * Makes a full GET request that follows redirects, then closes the response. Header names are
     * lowercased so a lookup works in any case, and with duplicate names the last value wins. An
     * IOException reaches the Single's error path.
     */
    private fun fetchHeaders(url: String): Map<String, String> = FirebasePerfOkHttpClient.execute(OkHttpClient.Builder()
            .followRedirects(true)
            .build()
            .newCall(Request.Builder()
                    .url(url)
                    .build())
    ).use { it.headers }.map { it.first.lowercase() to it.second }.toMap()

    /**
     * A last path segment that matches the pattern is used as it is. Otherwise a part of the
     * Content-Type value is appended to the fallback after a dot. If there is no such header or
     * part, the fallback alone is returned.
     */
    private fun resolveFileName(url: String): String {
        val path = Uri.parse(url).lastPathSegment
        if (path != null && Regex("").matches(path)) {
            return path
        }
        // With no path segment the name is, for example, "File_123" when the clock reads 123.
        val fallback = path ?: "File${'_'}${System.currentTimeMillis()}"

        return fetchHeaders(url)["content-type"]
                ?.split(*charArrayOf())?.get(0)
                ?.split(*charArrayOf())
                ?.getOrNull(1)
                ?.let { "$fallback.$it" } ?: fallback
    }

    override fun downloadFile(url: String, filename: String?) {
        synchronized(pendingRequests) {
            pendingRequests.add(url to filename)
        }
        requestStoragePermission {
            // The copy and clear happen under the lock, so an add from another call cannot slip
            // between them.
            val requests = synchronized(pendingRequests) {
                ArrayList(pendingRequests).also {
                    pendingRequests.clear()
                }
            }
            requests.forEach {
                downloadFileAsync(it.first, it.second)
            }
        }
    }
}
