/*
 * Lists the known endpoints, each pairing a display sign with a base URL.
 */
package level.travel.network.endpoint

enum class Endpoint(val sign: String, val url: String) {
    PROD("☭", "https://api.tourbooking.example"),
}
