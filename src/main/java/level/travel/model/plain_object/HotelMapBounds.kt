/*
 * Holds map bounds as a list of lists of Double values.
 */
package level.travel.model.plain_object

class HotelMapBounds : ArrayList<ArrayList<Double>>()
