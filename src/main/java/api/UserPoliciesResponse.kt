package api

import f8.c_2
import level.travel.model.plain_object.UserPolicyPlainObject

class UserPoliciesResponse(
    @field:c_2("documents")
    private val documents: List<UserPolicyPlainObject>
) {

    /**
     * Returns the stored list itself, not a copy.
     */
    fun getDocuments() = documents
}
