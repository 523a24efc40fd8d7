/*
 * API error holding an optional main error and a set of further messages. The exception message
 * lists the main error first, then the set, joined by commas, so error "bad" with messages {"a"}
 * gives "bad,a".
 */
package level.travel.model.exceptions

class ApiException(
    val errorMessages: Set<String>,
    val error: String? = null,
) : Exception(listOfNotNull(error).plus(errorMessages).joinToString(",")) {

    constructor(error: String?) : this(emptySet(), error)

    /**
     * Each text is passed through mapping and kept as it is when unmapped, with the main error
     * first. Mapping {"a" to "A"} with error "bad" and messages {"a"} gives "bad" and "A" joined
     * by the separator.
     */
    fun messageForUser(
        mapping: Map<String, String> = mapOf(),
        separator: CharSequence = "\n",
        defaultMessage: String
    ): String {
        // With neither an error nor messages, the default is returned instead of an empty string.
        return if (error == null && errorMessages.isEmpty()) {
            defaultMessage
        } else {
            mutableListOf<String>()
                .also {
                    error?.let { error -> it.add(mapping[error] ?: error) }
                }
                .also {
                    if (errorMessages.isNotEmpty()) {
                        it.addAll(
                            errorMessages.map { error ->
                                mapping[error] ?: error
                            }
                        )
                    }
                }
                .joinToString(separator = separator)
        }
    }
}
