/*
 * Observable set of selected integer ids that callers can add to.
 */
package level.travel.business_logic.service

import io.reactivex.Observable

interface SelectedIdsStore {
    fun observeSelectedIds(): Observable<Set<Int>>
    fun addSelectedId(id: Int)
}
