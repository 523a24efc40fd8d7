package level.travel.model.enums

/** Статусы загрузки файла */
enum class DownloadStatus {
    DOWNLOADING,
    DOWNLOADED,
    ERROR,
    /**
     * UNKNOWN is its own state, not a kind of ERROR.
     */
    UNKNOWN
}
