package api

import level.travel.model.plain_object.UserPolicyPlainObject
import tb.v_2

/**
 * Serves a fixed list of UserPolicyPlainObject constants and makes no HTTP call; callers get the
 * documents in the order listed.
 */
class LegalDocumentsApiImpl : LegalDocumentsApi {
    override fun getLegalConfirmations(): v_2<UserPoliciesResponse> =
        v_2.just(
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
