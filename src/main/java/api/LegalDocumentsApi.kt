/*
 * Retrofit GET that fetches legal-document confirmations as a Single.
 */
package api

import retrofit2.http.GET
import io.reactivex.Single

interface LegalDocumentsApi {

    @GET("legal_documents/confirmations")
    fun getLegalConfirmations(): Single<UserPoliciesResponse>
}
