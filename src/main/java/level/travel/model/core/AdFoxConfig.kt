/*
 * Feed-injection config that hands its enabled flag and position straight to
 * ItemFeedInjectedConfig.
 */
package level.travel.model.core

class AdFoxConfig(enabled: Boolean, position: Int) : ItemFeedInjectedConfig(enabled, position)
