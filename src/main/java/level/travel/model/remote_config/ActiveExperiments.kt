/*
 * Two independent string checks on an experiment's value, one on its prefix and one on its suffix.
 */
package level.travel.model.remote_config

fun Experiment<String>.isNewSearch() = value.startsWith("new_search_")

fun Experiment<String>.isNewCompactSearch(): Boolean {
    return value.endsWith("_new_components")
}
