/*
 * Serves the legal confirmations locally, with no network call, from six fixed policy objects.
 */
package api

import level.travel.model.plain_object.UserPolicyPlainObject
import io.reactivex.Single

class LegalDocumentsApiImpl : LegalDocumentsApi {
    /**
     * The list is built when the method is called, and the Single emits it in this order to each
     * subscriber, then succeeds.
     */
    override fun getLegalConfirmations(): Single<UserPoliciesResponse> =
        Single.just(
            UserPoliciesResponse(
                arrayOf(
                    UserPolicyPlainObject.privacyPolicyLevelTravel,
                    UserPolicyPlainObject.privacyPolicy,
                    UserPolicyPlainObject.licenseAgreement,
                    UserPolicyPlainObject.partnerLicenseAgreement,
                    UserPolicyPlainObject.appLicenseAgreement,
                    UserPolicyPlainObject.agreement
                ).asList()
            )
        )
}
