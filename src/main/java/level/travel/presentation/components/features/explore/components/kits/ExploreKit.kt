/*
 * Sealed base for kit cards; each new subclass needs a branch in ExploreKitItem's when.
 */
package level.travel.presentation.components.features.explore.components.kits

sealed class ExploreKit
