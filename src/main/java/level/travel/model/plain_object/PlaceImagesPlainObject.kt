/*
 * Holds one optional string for each named image variant of a place. Unlike most models here, its
 * JSON keys are camelCase words or x-prefixed size names such as x400x310, and SerializedName must
 * match them exactly.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

class PlaceImagesPlainObject(
	@SerializedName("thumb") val thumb: String?,
	@SerializedName("widget") val widget: String?,
	@SerializedName("smallWidget") val smallWidget: String?,
	@SerializedName("orderMail") val orderMail: String?,
	@SerializedName("x400x310") val x400x310: String?,
	@SerializedName("x543x285") val x543x285: String?,
	@SerializedName("x712x477") val x712x477: String?,
	@SerializedName("x800x620") val x800x620: String?,
	@SerializedName("x1600x500") val x1600x500: String?,
	@SerializedName("x1600x1200") val x1600x1200: String?
)
