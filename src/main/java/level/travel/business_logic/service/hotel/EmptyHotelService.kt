/*
 * Declares a class with no members that implements the HotelServiceMarker interface.
 */
package level.travel.business_logic.service.hotel

class EmptyHotelService : HotelServiceMarker
