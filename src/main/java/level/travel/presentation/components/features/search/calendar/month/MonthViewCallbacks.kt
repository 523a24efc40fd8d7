/*
 * Callbacks interface passed to MonthView; it declares no members.
 */
package level.travel.presentation.components.features.search.calendar.month

interface MonthViewCallbacks {

}
