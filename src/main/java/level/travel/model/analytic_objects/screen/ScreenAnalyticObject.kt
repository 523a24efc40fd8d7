/*
 * Carries the name of a shown screen as a one-field analytics value.
 */
package level.travel.model.analytic_objects.screen

data class ScreenAnalyticObject(val screenName: String) {
}
