/*
 * Because it extends ArrayList<CountryPlainObject>, Gson can parse a top-level JSON array of
 * countries by naming this class alone.
 */
package level.travel.model.plain_object

class CountriesResponse : ArrayList<CountryPlainObject>()
