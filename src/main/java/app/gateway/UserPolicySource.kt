package app.gateway

import level.travel.model.plain_object.UserPolicyPlainObject
import io.reactivex.Completable

interface UserPolicySource {
    /**
     * Synchronous read, unlike observePolicies, which returns Completable.
     */
    fun getPolicies(): List<UserPolicyPlainObject>
    fun observePolicies(): Completable
    fun refreshPolicies()
}
