/*
 * Visa details read by Gson: whether a visa is needed, two integer prices and optional policy,
 * text, rules and type. The docs_price key maps to docPrice, so the property name differs from the
 * JSON key.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName
import level.travel.model.enums.PolicyType
import level.travel.model.enums.VisaType

class PackageVisaPlainObject(
	@SerializedName("needed") val needed: Boolean,
	@SerializedName("price") val price: Int,
	@SerializedName("docs_price") val docPrice: Int,
	@SerializedName("policy") val policy: PolicyType?,
	@SerializedName("text") val text: String?,
	@SerializedName("rules") val rules: String?,
	@SerializedName("type") val type: VisaType?
)
