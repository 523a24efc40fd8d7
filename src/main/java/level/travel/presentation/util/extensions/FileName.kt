/*
 * Inserts a space and an index before the extension, e.g. "photo.jpg" with 2 gives "photo 2.jpg",
 * and "notes" gives "notes 2".
 */
package level.travel.presentation.util.extensions

import java.io.File

fun numberedFileName(fileName: String, index: Int): String {
    val file = File(fileName)
    return "${file.nameWithoutExtension} $index" + if (file.extension.isEmpty()) "" else ".${file.extension}"
}
