/*
 * Shared contract for the random text sources: each generate call returns a string.
 */
package level.travel.presentation.components.text.random

interface TextGenerator {
    fun generate(): String
}
