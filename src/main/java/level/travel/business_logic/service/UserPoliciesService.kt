/*
 * Keeps legal policies in the cache as JSON under three keys: all fetched documents, intro
 * documents waiting for acceptance, and accepted intro documents. refreshPolicies stores every
 * fetched document, then stores as waiting only the intro documents newer than their accepted
 * version. markIntroDone overwrites the accepted list with the waiting list, so it records nothing
 * new until a refresh has filled the waiting list.
 */
package level.travel.business_logic.service

import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import level.travel.GsonJsonConverter
import level.travel.model.plain_object.UserPolicyPlainObject
import api.LegalDocumentsApi

class UserPoliciesService(
    private val cacheService: CacheService,
    private val network: LegalDocumentsApi
) : UserPolicies {

    private val gson = GsonJsonConverter()

    private companion object {
        const val USER_POLICIES = "USER_POLICIES"
        const val USER_POLICIES_INTRO_DONE = "USER_POLICIES_INTRO_DONE"
        const val USER_POLICIES_INTRO_WAIT = "USER_POLICIES_INTRO_WAIT"
    }

    override val introPolicies: List<UserPolicyPlainObject>
        get() = readPolicies(USER_POLICIES_INTRO_WAIT)

    override val policies: List<UserPolicyPlainObject>
        get() = readPolicies(USER_POLICIES)

    override fun refreshPolicies(): Completable =
        network.getLegalConfirmations()
            .map { it.getDocuments() }
            .doOnSuccess { cacheService.put(USER_POLICIES, gson.gson.toJson(it)) }
            .map { documents ->
                documents.filter { it.introPolicy() }
            }
            .map { documents ->
                val policiesDone = readPolicies(USER_POLICIES_INTRO_DONE)
                    .associate { it.name to it.version }

                // Documents never accepted before always count as newer
                documents.filter { document ->
                    val currentVersion = policiesDone.getOrElse(document.name) { document.version - 1 }
                    // Example: accepted version 2 makes document version 3 pass and version 2
                    // fail, while an unaccepted document compares against its own version minus 1
                    // and passes.
                    document.version > currentVersion
                }
            }
            .doOnSuccess { cacheService.put(USER_POLICIES_INTRO_WAIT, gson.gson.toJson(it)) }
            .ignoreElement()

    override fun markIntroDone() {
        cacheService.put(USER_POLICIES_INTRO_DONE, gson.gson.toJson(readPolicies(USER_POLICIES_INTRO_WAIT)))
        // An empty JSON array makes introPolicies read as empty until the next refresh.
        cacheService.put(USER_POLICIES_INTRO_WAIT, "[]")
    }

    /**
     * A missing key yields an empty list; otherwise Gson reads the JSON as an ArrayList of
     * UserPolicyPlainObject.
     */
    private fun readPolicies(key: String): List<UserPolicyPlainObject> =
        cacheService.getString(key, null)?.let { json ->
            gson.gson.fromJson(json, TypeToken.getParameterized(ArrayList::class.java, UserPolicyPlainObject::class.java).type) as List<UserPolicyPlainObject>
        } ?: emptyList()
}
