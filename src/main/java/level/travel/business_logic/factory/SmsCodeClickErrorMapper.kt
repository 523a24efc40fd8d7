/*
 * Returns a copy of the input map with an "error" entry; an existing entry is replaced, and a null
 * error throws.
 */
package level.travel.business_logic.factory

private class SmsCodeClickErrorMapper internal constructor(
    private val error: String?
) : (Map<String, String>) -> Map<String, String> {

    override fun invoke(it: Map<String, String>): Map<String, String> {
        return it + mapOf("error" to error!!)
    }

}
