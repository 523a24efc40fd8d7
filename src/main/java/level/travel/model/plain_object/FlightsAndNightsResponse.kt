/*
 * Map from string keys to integer lists, so the JSON keys need no fixed names.
 */
package level.travel.model.plain_object

import java.util.HashMap

class FlightsAndNightsResponse : HashMap<String, List<Int>>()
