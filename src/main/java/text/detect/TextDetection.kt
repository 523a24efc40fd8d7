package text.detect

import java.io.EOFException

import okio.Buffer

/**
 * Returns whether the first code points of this buffer look like text rather than binary data.
 */
fun Buffer.isProbablyText(): Boolean {
    try {
        val prefix = Buffer()
        // 16 code points of at most 4 UTF-8 bytes each fit in 64 bytes. Only a buffer that itself
        // ends mid-character can throw.
        val byteCount = size.coerceAtMost(64)
        copyTo(prefix, 0, byteCount)
        for (i in 0 until 16) {
            if (prefix.exhausted()) {
                break
            }
            val codePoint = prefix.readUtf8CodePoint()
            // Tab, newline and carriage return are control characters but also whitespace, so they
            // pass.
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                return false
            }
        }
        return true
    } catch (_: EOFException) {
        return false // Not readable as UTF-8.
    }
}
