/*
 * Sealed root, so a when over Event can be exhaustive without an else branch.
 */
package level.travel.model.analytic_objects

sealed class Event
