package level.travel.presentation.components

/**
 * Lets a screen ask the user for a picture; the picked image comes back to the screen's activity
 * result under the same request code.
 */
interface ImageProvider {
    fun pickImage(requestCode: Int)
}
