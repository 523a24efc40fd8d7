/*
 * Maps UserPolicySource onto UserPolicies: getPolicies reads introPolicies, observePolicies calls
 * refreshPolicies, and refreshPolicies calls markIntroDone.
 */
package app.gateway

import level.travel.business_logic.service.UserPolicies
import level.travel.model.plain_object.UserPolicyPlainObject

class UserPolicyRepository(
    private val service: UserPolicies
) : UserPolicySource {
    /**
     * Reads the property on every call, with no caching here.
     */
    override fun getPolicies(): List<UserPolicyPlainObject> = service.introPolicies
    override fun observePolicies() = service.refreshPolicies()
    override fun refreshPolicies() = service.markIntroDone()
}
