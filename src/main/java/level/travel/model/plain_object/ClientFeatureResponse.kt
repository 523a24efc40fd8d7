/*
 * Gson wrapper that reads the "features" array as a ClientFeature list.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

class ClientFeatureResponse (
    @SerializedName("features")
    val features: List<ClientFeature>
)
