package level.travel.model.remote_config

import f8.c_2

/**
 * Unlike Experiment, T has no Serializable bound and there is no name.
 */
class ExperimentConfig<T>(
    @c_2("variant") val variant: String,
    @c_2("value") val value: T
)
