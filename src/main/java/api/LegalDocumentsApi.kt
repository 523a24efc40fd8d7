package api

import retrofit2.http.GET
import tb.v_2

interface LegalDocumentsApi {

    /**
     * LegalDocumentsApiImpl implements this locally and answers without making a request.
     */
    @GET("legal_documents/confirmations")
    fun getLegalConfirmations(): v_2<UserPoliciesResponse>
}
