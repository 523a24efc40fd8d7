package app.filepicker

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import java.util.Date

/**
 * A null cursor or null input stream gives success(null). Anything thrown becomes failure.
 */
fun copyUriToFile(context: Context, uri: Uri, parent: File): Result<File?> {
    return try {
        // get file uri content information cursor
        val cursor = context.contentResolver.query(uri, null, null, null, null)
            ?: return Result.success(null)

        cursor.use {
            runCatching {
                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)

                // get file name, falling back to the current time
                var filename: String = Date().time.toString()
                if (nameIndex != -1 && cursor.moveToFirst()) {
                    cursor.getString(nameIndex)?.let { name ->
                        val baseName = File(name).name
                        if (baseName.isNotEmpty() && baseName != "." && baseName != "..") {
                            filename = baseName
                        }
                    }
                }

                // open the file buffer for reading
                context.contentResolver.openInputStream(uri)?.use { inputStream ->
                    // create a local file for copying
                    val file = File(parent, filename)
                    val parentDir = parent.canonicalFile
                    // Rejects names that resolve outside parent once canonicalized. The throw
                    // becomes a failure.
                    if (file.canonicalFile.parentFile != parentDir) {
                        throw SecurityException("File name resolves outside of $parentDir")
                    }

                    // An existing file with the same name is overwritten.
                    file.outputStream().use { outputStream ->
                        // copy them over
                        // this is using Kotlin's IO interop methods
                        inputStream.copyTo(outputStream)
                    }

                    file
                }
            }
        }
    } catch (e: Throwable) {
        Result.failure(e)
    }
}
