/*
 * Returns one word from WordBuilder with upperCase set. Its syllable count is drawn from the
 * inclusive range, 2 to 4 when built with create.
 */
package level.travel.presentation.components.text.random

class SyllableText(private val syllablesRange: IntRange) : TextGenerator {
    override fun generate(): String {
        return WordBuilder.create().build(upperCase = true, syllablesCount = syllablesRange.random())
    }

    companion object {

        fun create(): SyllableText {
            return SyllableText(
                syllablesRange = 2..4,
            )
        }
    }
}
