/*
 * Describes a legal document with a key name, a display title, an optional hint, a URL and a
 * version number, all mapped by Gson. The companion object holds six fixed instances built in code
 * rather than read from JSON, each with a null hint and version 0. introPolicy compares only the
 * name field against appLicenseAgreement, so any object with that name matches whatever its other
 * fields hold.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

class UserPolicyPlainObject(
    @SerializedName("name") val name: String,
    @SerializedName("title") val title: String,
    @SerializedName("hint") val hint: String?,
    @SerializedName("url") val url: String,
    @SerializedName("version") val version: Int
) {
    /**
     * Returns true only when name equals "app_license_agreement"; title, url, hint and version are
     * not compared.
     */
    fun introPolicy(): Boolean {
        return name == appLicenseAgreement.name
    }

    /**
     * Preset documents. Renaming appLicenseAgreement changes which objects introPolicy accepts,
     * because that method matches on its name alone.
     */
    companion object {
        val partnerLicenseAgreement = UserPolicyPlainObject(
            name = "partner_license_agreement",
            title = "Пользовательское соглашение платформа Example.Tours",
            hint = null,
            url = "https://tours.example/articles/partner_license_agreement",
            version = 0
        )

        val licenseAgreement: UserPolicyPlainObject = UserPolicyPlainObject(
            name = "license_agreement",
            title = "Пользовательское соглашение сайт Example.Tours",
            hint = null,
            url = "https://tours.example/articles/license_agreement",
            version = 0
        )

        val privacyPolicyLevelTravel: UserPolicyPlainObject = UserPolicyPlainObject(
            name = "Privacy_Policy_Level_Travel",
            title = "Политика конфиденциальности ООО «Пример Турс»",
            hint = null,
            url = "https://tours.example/articles/privacy_policy_example_tours",
            version = 0
        )

        val privacyPolicy: UserPolicyPlainObject = UserPolicyPlainObject(
            name = "Privacy_Policy",
            title = "Политика конфиденциальности ООО «Пример Поездки»",
            hint = null,
            url = "https://tours.example/articles/Privacy_Policy",
            version = 0
        )

        val agreement = UserPolicyPlainObject(
            name = "agreement",
            title = "Договор оферты",
            hint = null,
            url = "https://tours.example/articles/agreement",
            version = 0
        )

        val appLicenseAgreement = UserPolicyPlainObject(
            name = "app_license_agreement",
            title = "Пользовательское соглашение приложения Example.Tours",
            hint = null,
            url = "https://tours.example/articles/app_license_agreement",
            version = 0
        )
    }
}
