/*
 * Names a stored file with its StorageFileType; equality compares both fields.
 */
package level.travel.model.core

import androidx.compose.runtime.Stable
import level.travel.model.enums.StorageFileType

@Stable
data class StorageFileDto(
    val type: StorageFileType,
    val name: String,
)
