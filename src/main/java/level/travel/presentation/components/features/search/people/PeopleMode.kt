/*
 * Defines two values, NORMAL and EDIT, with no extra data or behavior.
 */
package level.travel.presentation.components.features.search.people

enum class PeopleMode {
    NORMAL,
    EDIT
}
