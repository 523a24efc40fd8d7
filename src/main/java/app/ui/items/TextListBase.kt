package app.ui.items

/** A text broken into display lines. */
abstract class TextListBase {
    abstract fun getLines(): List<String>

    /** Number of lines; each read wraps the text again. */
    val size: Int get() = getLines().size
}
