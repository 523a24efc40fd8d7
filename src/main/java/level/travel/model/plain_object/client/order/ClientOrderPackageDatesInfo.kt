/*
 * Serializable pair of night counts for an order package, read from nights_count and
 * original_nights.
 */
package level.travel.model.plain_object.client.order

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ClientOrderPackageDatesInfo(
    @SerializedName("nights_count")
    val nightsCount: Int,

    @SerializedName("original_nights")
    val originalNights: Int
) : Serializable
