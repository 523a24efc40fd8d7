/*
 * Read-only device and app details: user agent, screen size, locale, time zone and versions.
 */
package level.travel.presentation

interface DeviceMetadata {
    val userAgent: String
    val appVersion: String
    val timezoneOffsetMinutes: Int
    val screenSize: Pair<Int, Int>
    val language: String
    val versionCode: Int
}
