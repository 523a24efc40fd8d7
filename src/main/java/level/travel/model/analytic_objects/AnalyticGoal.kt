/*
 * Goal identifiers, each embedding a screen key as a literal string, so renaming screen keys does
 * not update them.
 */
package level.travel.model.analytic_objects

enum class AnalyticGoal(val value: String) {
    TOUR_FEED("goal-1_MelroNix"),
    HOTEL_DETAILS("goal-2_HotelDetails"),
    HOTEL_ROOM_OFFERS("goal-3_HotelRoomOffers"),
    HOTEL_ROOM_OFFERS_PANSION_OFFERS ("goal-4_HotelRoomOffers.PansionOffers(BottomSheet)"),
    HOTEL_PACKAGE("goal-5_HotelPackage");
}
