/*
 * Breaks a string into lines that fit a pixel width, as measured by an Android Paint. wrapText
 * splits the text into words and cuts any word too wide for one line into pieces with
 * splitLongWord. Each word or piece goes to appendWord, which grows the current line in the shared
 * linePartList and moves finished lines into result. A newline ends a line early.
 */
package level.travel.presentation.components.features.utils

import android.graphics.Paint
import android.text.TextUtils

object TextWrapper {

fun wrapText(source: String, maxWidth: Float, paint: Paint): List<String> {
    // have to split text also by new line, others behaves as with whitespace
    val wordsFromText = source.replace("\n", "\n ")
        .split(" ")

    // return result
    val result = mutableListOf<String>()

    val linePartList = mutableListOf<String>()

    wordsFromText.forEach { word ->
        if (paint.measureText(word) < maxWidth) {
            appendWord(
                maxWidth = maxWidth,
                paint = paint,
                result = result,
                linePartList = linePartList,
                word = word,
            )
        } else {
            val splitWordList = splitLongWord(word, maxWidth, paint)
            splitWordList.forEach { splitWord ->
                    appendWord(
                        maxWidth = maxWidth,
                        paint = paint,
                        result = result,
                        linePartList = linePartList,
                        word = splitWord,
                    )
            }
        }
    }

    //add the rest of them
    if (linePartList.isNotEmpty()) {
        val str = TextUtils.join(" ", linePartList)
        result.add(str)
    }
    return result
}

private fun splitLongWord(word: String, maxWidth: Float, paint: Paint): List<String> {
    // Safe check
    if (TextUtils.isEmpty(word) || (paint.measureText(word) <= maxWidth))
        return listOf(word)

    val list = mutableListOf<String>()
    var startIndex = 0
    var endIndex =1
    repeat(word.length) {
        val subString = word.substring(startIndex, endIndex)
        // Example at 10px per character with maxWidth 25: for abcdef, the prefix abc reaches 30px,
        // so ab is emitted and c starts the next piece. Then cd is emitted, and ef is added at the
        // last index.
        if (paint.measureText(subString) >= maxWidth) {
            list.add(word.substring(startIndex, endIndex - 1))
            startIndex = endIndex - 1
        }
        if (endIndex == word.length) {
            list.add(word.substring(startIndex, endIndex))
        }
        endIndex++
    }
    return list
}

private fun appendWord(
    maxWidth: Float,
    paint: Paint,
    result : MutableList<String>,
    linePartList : MutableList<String>,
    word : String,
) {
    linePartList += word

    // Example with a 5px space and maxWidth 50: aa bb measures 45, but adding cc reaches 70, so aa
    // bb becomes a line and cc starts the next one.
    if (paint.measureText(TextUtils.join(" ", linePartList)) >= maxWidth) {
        // If line reach max width then last word is bad, should be removed to separate line.
        linePartList.removeAt(linePartList.size - 1)

        result += TextUtils.join(" ", linePartList)

        linePartList.clear()
        linePartList += word

    }

    // The newline stays attached to its word after the split in wrapText, so the line ending with
    // it is flushed here, with the newline still inside the result string.
    if (word.contains('\n')) {
        result += TextUtils.join(" ", linePartList)
        linePartList.clear()
    }
}
}
