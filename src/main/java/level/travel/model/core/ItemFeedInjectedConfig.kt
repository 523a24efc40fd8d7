/*
 * Sealed base that gives each injected item config an enabled flag and an integer position.
 */
package level.travel.model.core

sealed class ItemFeedInjectedConfig(
    val enabled: Boolean,
    val position: Int
)
