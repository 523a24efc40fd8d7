/*
 * Two fixed lists of ISO country codes; the extended list also includes AM.
 */
package app.defaults

object CountryCodeLists {
    val extendedCountryCodes = listOf("BY", "RU", "AB", "AM", "KZ")
    val countryCodes = listOf("BY", "RU", "AB", "KZ")
}
