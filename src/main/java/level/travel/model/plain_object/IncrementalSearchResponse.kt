/*
 * Extending ArrayList lets Gson parse a bare JSON array of destinations.
 */
package level.travel.model.plain_object

class IncrementalSearchResponse : ArrayList<DestinationPlaceNetworkObject>()
