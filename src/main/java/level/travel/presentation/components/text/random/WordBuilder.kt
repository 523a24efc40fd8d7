package level.travel.presentation.components.text.random

import kotlin.random.Random

/**
 * Builds a made-up word from consonant-vowel syllables, e.g. "Маропу" for three syllables. Words
 * are random on every call.
 */
class WordBuilder private constructor(private val random: Random) {

    fun build(upperCase: Boolean, syllablesCount: Int): String {
        val word = (1..syllablesCount).joinToString(separator = "") {
            "${CONSONANTS[random.nextInt(CONSONANTS.length)]}${VOWELS[random.nextInt(VOWELS.length)]}"
        }
        return if (upperCase) word.replaceFirstChar { it.uppercaseChar() } else word
    }

    companion object {
        private const val CONSONANTS = "бвгдклмнпрстх"
        private const val VOWELS = "аеиоу"

        fun create(): WordBuilder = WordBuilder(Random.Default)
    }
}
