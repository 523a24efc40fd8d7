/*
 * Groups a download's URL, target file name and StorageFileType into one immutable value.
 */
package level.travel.model.core

import level.travel.model.enums.StorageFileType

data class DownloadRequestDto(
    val url: String,
    val fileName: String,
    val fileType: StorageFileType
)
