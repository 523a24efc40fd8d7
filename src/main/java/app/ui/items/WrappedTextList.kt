/*
 * Splits a text into lines that fit the screen width minus twice a margin dimension, measured with
 * the text view's typeface and size. getLines builds a Paint from those values and hands it to
 * wrapLines. wrapLines fills lines word by word through appendWord, and first cuts any word too
 * wide for a line into pieces with splitWord.
 */
package app.ui.items

import android.graphics.Paint
import android.text.TextUtils
import android.widget.TextView

class WrappedTextList(
    private val text: String,
    textView: TextView,
    marginResId: Int
) : TextListBase() {

    /**
     * Width, size and typeface are read once at construction, so later changes to the TextView do
     * not affect the wrapping.
     */
    private val width = textView.context.resources.displayMetrics.widthPixels - textView.context.resources.getDimensionPixelSize(marginResId) * 2f
    private val textSize = textView.textSize
    private val typeface = textView.typeface

    private fun appendWord(
        width: Float,
        paint: Paint,
        truncatedTextLines: ArrayList<String>,
        currentLineWords: ArrayList<String>,
        currentWord: String) {

        currentLineWords.add(currentWord)
        // With a width of 10 units, the line ab cd at 5 units plus efghij measures 12, so ab cd is
        // emitted and efghij starts the next line.
        if (paint.measureText(TextUtils.join(" ", currentLineWords)) >= width) {
            currentLineWords.removeAt(currentLineWords.lastIndex)
            truncatedTextLines.add(TextUtils.join(" ", currentLineWords))

            currentLineWords.clear()
            currentLineWords.add(currentWord)
        }
    }

    private fun splitWord(word: String, width: Float, paint: Paint): List<String> {

        if (TextUtils.isEmpty(word) || paint.measureText(word) <= width) {
            return listOf(word)
        }

        val words = ArrayList<String>()
        var start = 0
        var end = 1
        val wordLength = word.length

        while (end <= wordLength) {

            // With characters one unit wide and a width of 3.5, abcdefg is cut when abcd reaches 4
            // and again when defg does, giving abc, def and g.
            val subStart = word.substring(start, end)
            if (paint.measureText(subStart) >= width) {
                words.add(word.substring(start, end - 1))
                start = end - 1
            }

            if (end == word.length) {
                words.add(word.substring(start, end))
            }

            end++
        }

        return words
    }

    private fun wrapLines(text: String, width: Float, paint: Paint): List<String> {

        val truncatedTextLines = ArrayList<String>()
        val currentLineWords = ArrayList<String>()

        // Splitting on single whitespace characters leaves empty words between runs of spaces;
        // only the trailing empty ones are dropped.
        val words = text.split("\\s".toRegex()).dropLastWhile { it.isEmpty() }
        for (currentWord in words) {

            if (paint.measureText(currentWord) < width) {
                appendWord(width, paint, truncatedTextLines, currentLineWords, currentWord)
            } else {
                val splited = splitWord(currentWord, width, paint)
                for (currentPart in splited) {
                    appendWord(width, paint, truncatedTextLines, currentLineWords, currentPart)
                }
            }
        }
        if (currentLineWords.isNotEmpty()) {
            truncatedTextLines.add(TextUtils.join(" ", currentLineWords))
        }

        return truncatedTextLines
    }

    /**
     * Gets list of lines.
     *
     * @return List of lines
     */
    override fun getLines(): List<String> {

        val paint = Paint()
        paint.typeface = typeface
        paint.textSize = textSize

        return wrapLines(text, width, paint)
    }

}
