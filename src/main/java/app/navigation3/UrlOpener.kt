/*
 * Contract for opening a URL with an optional title, where inNewTab defaults to false.
 */
package app.navigation3

interface UrlOpener {
    fun openUrl(title: String?, url: String, inNewTab: Boolean = false)
}
