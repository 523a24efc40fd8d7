package app.gateway

import level.travel.model.plain_object.UserPolicyPlainObject
import tb.a_2

interface UserPolicySource {
    /**
     * Synchronous read, unlike observePolicies, which returns a_2.
     */
    fun getPolicies(): List<UserPolicyPlainObject>
    fun observePolicies(): a_2
    fun refreshPolicies()
}
