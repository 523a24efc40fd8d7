/*
 * Storage file kinds; folder is the lowercased name, e.g. ORDER_DOCUMENT -> "order_document".
 */
package level.travel.model.enums

enum class StorageFileType {
    ORDER_DOCUMENT;

    val folder: String
        get() = name.lowercase()
}
