/*
 * Holds cached policies and those awaiting intro acceptance, refreshes them, and marks the intro
 * done.
 */
package level.travel.business_logic.service

import io.reactivex.Completable
import level.travel.model.plain_object.UserPolicyPlainObject

interface UserPolicies {
    val introPolicies: List<UserPolicyPlainObject>
    val policies: List<UserPolicyPlainObject>
    fun refreshPolicies(): Completable
    fun markIntroDone()
}
