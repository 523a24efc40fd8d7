/*
 * Holds whether a package is unavailable, and its price.
 */
package level.travel.presentation.user_story.client_profile.order_feed.interactor

class PackageAvailability(val unavailable: Boolean, val price: Int)
