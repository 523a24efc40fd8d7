package app.http.headers

import okhttp3.Headers
import okio.BufferedSource

class HeaderReader(private val source: BufferedSource) {
    /** Number of bytes that header lines may still take up. */
    private var limit : Long = (256 * 1024).toLong()

    fun readHeaders() : Headers {
        val builder = Headers.Builder()
        while (true) {
            val line = readLine()
            // The empty terminating line is consumed but not added.
            if (line.isEmpty()) break
            builder.add(line)
        }
        return builder.build()
    }

    /**
     * Reads a single line such as "NAME: value". An empty line marks the end of the headers.
     */
    fun readLine(): String {
        val line = source.readUtf8LineStrict(limit)
        // The budget spans every line read by this reader, not each line separately.
        limit -= line.length
        return line
    }

    companion object {

    }
}
