/*
 * Gson fills the private list from the documents key; getDocuments is the only way to read it.
 */
package api

import com.google.gson.annotations.SerializedName
import level.travel.model.plain_object.UserPolicyPlainObject

class UserPoliciesResponse(
    @field:SerializedName("documents")
    private val documents: List<UserPolicyPlainObject>
) {

    fun getDocuments() = documents
}
