/*
 * Traffic source fields, all nullable; creationDate defaults to the current time at construction.
 */
package level.travel.model.dto

import java.util.Date

class TrafficSourceDto(
    val campaign: String?,
    val content: String?,
    val medium: String?,
    val referrer: String?,
    val source: String?,
    val term: String?,
    val creationDate: Date? = Date()
)
