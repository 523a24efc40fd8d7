/*
 * Contract for loading the list of FAQ links, with failures reported as a Result.
 */
package level.travel.business_logic.use_case.contacts

import level.travel.model.plain_object.FaqLink

interface FaqLinksSource {

    suspend fun fetchFaqLinks(): Result<List<FaqLink>>

}
