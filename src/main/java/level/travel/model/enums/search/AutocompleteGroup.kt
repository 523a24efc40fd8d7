/*
 * Autocomplete result groups, each carrying its lowercase string value.
 */
package level.travel.model.enums.search

enum class AutocompleteGroup(val value: String) {
    Hotels("hotels"),
    Metaregions("metaregions"),
    Regions("regions"),
    Countries("countries");
}
