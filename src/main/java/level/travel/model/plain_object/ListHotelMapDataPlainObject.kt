/*
 * Extending ArrayList lets Gson parse a bare JSON array of map data.
 */
package level.travel.model.plain_object

class ListHotelMapDataPlainObject : ArrayList<HotelMapDataPlainObject>()
