/*
 * Sealed base of feed entries, each identified by its key.
 */
package level.travel.presentation.components.features.tour_feed.feed

sealed class MelroNixItem(val key: Any)
