/*
 * Declares a download by URL, with an optional file name defaulting to null.
 */
package level.travel

interface FileDownloader {
    fun downloadFile(
        url: String,
        fileName: String? = null
    )
}
