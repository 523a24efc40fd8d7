/*
 * Trims a list to its first three items, or fewer when the list is shorter.
 */
package level.travel.presentation.components.features.search.destination

internal object ExpandableListTake3 : (List<*>) -> List<*> {
    override fun invoke(directions: List<*>): List<*> {
        return directions.take(3)
    }
}
