/*
 * Sealed wrapper around a nullable integer resource id, read through getResourceId.
 */
package app.favorite

sealed class IconResource(private val resourceId: Int?) {
    fun getResourceId(): Int? = resourceId
}
