/*
 * Declares an empty interface with no members, which EmptyHotelService implements.
 */
package level.travel.business_logic.service.hotel

interface HotelServiceMarker
