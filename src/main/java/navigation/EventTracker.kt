package navigation

/**
 * Where the credit form leads: links it shows (documents, terms), and leaving the form once the
 * application is sent.
 */
interface EventTracker {

    fun openLink(title: String?, url: String, inNewTab: Boolean = false)

    fun closeEvent()
}
