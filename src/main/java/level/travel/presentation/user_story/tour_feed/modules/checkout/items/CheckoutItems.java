/*
 * Declares an empty final class that has no fields, constructors or methods.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.items;

public final class CheckoutItems {}
