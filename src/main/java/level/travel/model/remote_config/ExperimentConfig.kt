/*
 * Generic Gson shape of an experiment: a variant name plus a value of any type.
 */
package level.travel.model.remote_config

import com.google.gson.annotations.SerializedName

class ExperimentConfig<T>(
    @SerializedName("variant") val variant: String,
    @SerializedName("value") val value: T
)
