/*
 * Keeps an in-memory set of selected ids and publishes it through a BehaviorSubject, so a new
 * subscriber gets the current set at once.
 */
package level.travel.business_logic.service

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

internal class SelectedIdsHolder : SelectedIdsStore {

    private val selectedIds = mutableSetOf<Int>()
    private val selectedIdsSubject = BehaviorSubject.create<Set<Int>>()

    init {
        selectedIdsSubject.onNext(selectedIds)
    }

    override fun observeSelectedIds(): Observable<Set<Int>> = selectedIdsSubject

    override fun addSelectedId(id: Int) {
        // Adding an id already present leaves the set unchanged but still emits.
        selectedIds += id
        selectedIdsSubject.onNext(selectedIds)
    }
}
