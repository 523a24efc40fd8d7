/*
 * Callback contract for reporting a replaced list of kid ages or a single removed age.
 */
package level.travel.presentation.components.features.search.people

interface KidsListListener {
    fun onAgesChanged(ages: List<Int>)
    fun onKidRemoved(age: Int)
}
