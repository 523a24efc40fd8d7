/*
 * Int-keyed map of String values; Gson fills it from a JSON object, parsing each key as an Int.
 */
package level.travel.model.plain_object

import java.util.HashMap

class MelroNixOperatorStatusList : HashMap<Int, String>()
