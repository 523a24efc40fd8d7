/*
 * Builds placeholder strings from random Cyrillic letters. generate joins a random number of
 * words, each a run of random letters, then may lowercase and capitalize the result with the
 * locale. The companion factories fix the length settings.
 */
package level.travel.presentation.components.text.random

import java.util.Locale
import kotlin.random.Random
import level.travel.presentation.util.extensions.capitalize

class RandomText(
    private val minSyllables: Int,
    private val maxSyllables: Int,
    private val wordsRange: IntRange? = null,
    private val lowercase: Boolean = true,
    private val capitalized: Boolean = true,
    private val locale: Locale = Locale.getDefault()
) : TextGenerator {

    override fun generate(): String {
        // With a range, the count runs from first to last minus one, so 0..4 gives 0 to 3. Without
        // a range it is 0. last must exceed first, because nextInt rejects a zero bound.
        val wordsCount = wordsRange?.let { range ->
            Random.nextInt(range.last - range.first) + range.first
        } ?: 0

        // The range is inclusive, so there is one more word than wordsCount: a null range gives
        // one word.
        return (0..wordsCount)
            .joinToString(separator = " ") { randomWord() }
            .let { if (lowercase) it.lowercase(locale) else it }
            .let { if (capitalized) it.capitalize(locale) else it }
    }

    private fun randomWord(): String {
        // Each syllable is one letter. The count runs from minSyllables to maxSyllables minus one,
        // e.g. 5 to 9 for createShort.
        val syllables = Random.nextInt(maxSyllables - minSyllables) + minSyllables
        return (1..syllables)
            .map { Random.nextInt(UNALIASED_RUSSIAN_CHARSET.length) }
            .map { UNALIASED_RUSSIAN_CHARSET[it] }
            .joinToString(separator = "")
    }

    companion object {
        private const val UNALIASED_RUSSIAN_CHARSET = "абвгдеёжзийклмнопрстуфхцчшщъыьэюя" +
                "АБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯ"

        fun createShort(): RandomText {
            return RandomText(
                minSyllables = 5,
                maxSyllables = 10
            )
        }

        fun createMedium(): RandomText {
            return RandomText(
                minSyllables = 6,
                maxSyllables = 9,
                wordsRange = 0..4
            )
        }

        fun createLong(): RandomText {
            return RandomText(
                minSyllables = 5,
                maxSyllables = 15
            )
        }
    }
}
