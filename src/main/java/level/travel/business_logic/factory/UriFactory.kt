/*
 * Builds the Android Uri values the app opens or shares: site pages, S3 assets, agreements, search
 * and explore links, maps, phone, chat apps and YouTube. Site links either get the https scheme
 * and tours.example host set on a Uri.Builder, or have that host prefixed to a relative path.
 * exploreLinkUri first builds the path and modifiers through exploreSourceUri. It then moves that
 * onto the site host and appends filters, travellers and date ranges. The object keeps no state,
 * so calls can come in any order.
 */
package level.travel.business_logic.factory

import android.net.Uri
import androidx.core.net.toUri
import com.mapbox.mapboxsdk.geometry.LatLng
import dateformat.DateFormats
import level.travel.model.dto.DeepLinkTrafficSourceDto
import level.travel.model.dto.explore.ExploreTourRequest
import level.travel.model.enums.SearchType
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.util.extensions.applyIf
import level.travel.presentation.util.extensions.daysBetween

object UriFactory {

    fun levelTravelUri(url: String): Uri =
            if (!url.startsWith("https://tours.example")) {
                Uri.parse("https://tours.example$url")
            } else {
                Uri.parse(url)
            }

    /** An image path from the API: kept when it has a scheme, "//host/…" gets https, a bare path the site host. */
    fun absoluteImageUri(path: String): Uri = when {
        // This branch must come before the scheme check, because "//cdn/a.jpg" has no scheme and
        // would otherwise get the site host prefixed.
        path.startsWith("//") -> Uri.parse("https:$path")
        Uri.parse(path).scheme != null -> Uri.parse(path)
        else -> levelTravelUri(path)
    }

    fun s3Uri(url: String): Uri {
        return if (!url.startsWith("https://api.tours.example/s3/")) {
            Uri.parse("https://api.tours.example/s3/$url")
        } else {
            Uri.parse(url)
        }
    }

    fun agreementUri(operatorId: Int?): Uri {
        // A null operatorId gives the plain agreement page, and 5 gives
        // ".../agreement?operator_id=5".
        val additionalInfo = operatorId?.let { "?operator_id=$it" } ?: ""
        return Uri.parse("https://tours.example/articles/agreement$additionalInfo")
    }

    fun mapLocationUri(): Uri = Uri.parse("geo:55.779117,37.692914?q=55.779117,37.692914(Tours.Example)&z=16")

    fun viberChatUri(chat: String) = Uri.parse("viber://pa?chatURI=$chat")

    fun searchSourceUri(source: String, searchType: SearchType): Uri {
        // Swaps the listing segment for the other search type. String.replace changes every
        // occurrence, so "/tophotels/x" with PACKAGE becomes "/explore/x", and a source with
        // neither word comes back unchanged.
        val (from, to) = when (searchType) {
            SearchType.PACKAGE -> "tophotels" to "explore"
            SearchType.HOTEL -> "explore" to "tophotels"
        }
        return Uri.parse(source.replace(from, to))
    }

    fun exploreLinkUri(exploreRequest: ExploreTourRequest, filters: Map<String, String>): Uri {
        // The scheme and authority set below replace whatever the API path carried, so the link
        // always points at the site. Query order is filters in map iteration order, then adults,
        // kids and dates, with each value encoded by appendQueryParameter.
        return exploreSourceUri(exploreRequest.path, exploreRequest.modifiers).toString()
                .toUri()
                .buildUpon()
                .scheme("https")
                .authority("tours.example")
                .apply {
                    filters.forEach { appendQueryParameter(it.key, it.value) }
                }
                .applyIf(exploreRequest.adults != null) {
                    it.appendQueryParameter("adults", exploreRequest.adults.toString())
                }
                .applyIf(exploreRequest.kids != null) {
                    // The ages are joined with commas, so [3, 7] becomes "3,7". An empty list
                    // still adds kids_ages, with an empty value.
                    it.appendQueryParameter("kids_ages", exploreRequest.kids?.joinToString(","))
                }
                .applyIf(exploreRequest.startDateFrom != null && exploreRequest.startDateTo != null
                        && exploreRequest.endDateFrom != null && exploreRequest.endDateTo != null) {
                    val startFrom = DateFormats.isoDateFormat().format(exploreRequest.startDateFrom!!)
                    val startTo = DateFormats.isoDateFormat().format(exploreRequest.startDateTo!!)
                    // The shortest stay pairs the latest start with the earliest end, and the
                    // longest pairs the earliest start with the latest end. Both ranges are
                    // written as "from...to".
                    val minNights = exploreRequest.endDateFrom!!.daysBetween(exploreRequest.startDateTo)
                    val maxNights = exploreRequest.endDateTo!!.daysBetween(exploreRequest.startDateFrom)
                    it.appendQueryParameter("start_date", "$startFrom...$startTo")
                    it.appendQueryParameter("nights", "$minNights...$maxNights")
                }
                .build()
    }

    fun exploreSourceUri(path: String, modifiers: String?): Uri {
        // The path is parsed as is, so a relative path stays relative here. exploreLinkUri adds
        // the host later.
        return path.toUri().buildUpon()
                .applyIf(modifiers != null) {
                    it.appendQueryParameter("modifiers", modifiers)
                }
                .build()
    }

    fun geoUri(latLng: LatLng, note: String?): Uri {
        // A non-null note becomes the parenthesised label after the query coordinates, and a null
        // note leaves only the coordinates.
        return "geo:${latLng.latitude},${latLng.longitude}?q=${latLng.latitude},${latLng.longitude}${note?.let { "($note)" }
                ?: ""}"
                .toUri()
    }

    fun bestPriceGuaranteeUri(): Uri {
        return "https://tours.example/packages/best_price_guarantee.pdf".toUri()
    }

    /**
     * search_type carries the enum constant name, such as PACKAGE or HOTEL.
     */
    fun searchResultsUri(path: String?, requestId: String, searchType: SearchType) = Uri.Builder()
            .scheme("https")
            .authority("tours.example")
            .path(path)
            .appendQueryParameter("request_id", requestId)
            .appendQueryParameter("search_type", searchType.name)
            .build()

    /**
     * This matches searchResultsUri but uses the hotel's public path and always adds
     * mobile_app_room_offers=true.
     */
    fun norreNoUri(hotelPublicUrl: String, requestId: String, searchType: SearchType) = Uri.Builder()
            .scheme("https")
            .authority("tours.example")
            .path(hotelPublicUrl)
            .appendQueryParameter("request_id", requestId)
            .appendQueryParameter("search_type", searchType.name)
            .appendQueryParameter("mobile_app_room_offers", "true")
            .build()

    fun instagramUri(account: String) = Uri.parse("https://www.instagram.com/$account")

    fun insurancePdfUri() = Uri.parse("https://tours.example/s3/renins/insurance.pdf")

    fun clientUri(): Uri = Uri.Builder()
            .scheme("https")
            .authority("tours.example")
            .appendPath("client")
            .build()

    fun packageUri(packageId: Int): Uri {
        return Uri.Builder()
                .scheme("https")
                .authority("tours.example")
                .appendPath("packages")
                .appendPath(packageId.toString())
                .build()
    }

    /**
     * The link has no path, only ?wish=<id> on the site root.
     */
    fun wishListUri(wishListId: String): Uri {
        return Uri.Builder()
                .scheme("https")
                .authority("tours.example")
                .appendQueryParameter("wish", wishListId)
                .build()
    }

    /**
     * Uri.fromParts encodes the number as the scheme-specific part, so characters such as '#' are
     * escaped.
     */
    fun telUri(number: String): Uri = Uri.fromParts("tel", number, null)

    fun trafficSourceUri(url: String, trafficSource: DeepLinkTrafficSourceDto): Uri {
        // Any query already in url is kept, and the tracking parameters are appended after it.
        return url.toUri()
                .buildUpon()
                .apply {
                    // campaign and medium are added only when non-null, while source and aflt are
                    // always appended.
                    trafficSource.campaign?.let { appendQueryParameter("utm_campaign", it) }
                    trafficSource.medium?.let { appendQueryParameter("utm_medium", it) }
                    appendQueryParameter("utm_source", trafficSource.source)
                    appendQueryParameter("aflt", trafficSource.aflt)
                }
                .build()
    }

    fun telegramUri(chat: String) = Uri.parse("https://telegram.me/$chat")

    fun searchUri(request: TourRequestPlainObject): Uri {
        return Uri.Builder()
                .scheme("https")
                .authority("tours.example")
                .path("/search/${request.query}")
                .apply {
                    // A null value leaves flex_dates out. Otherwise the value is sent as the
                    // string of its toInt() result.
                    request.flexElroLia?.let {
                        appendQueryParameter("flex_dates", it.toInt().toString())
                    }
                }
                .build()
    }

    fun vkChatUri(chat: String) = Uri.parse("https://vk.com/im?sel=$chat")

    fun whatsAppUri(phone: String) = Uri.parse("https://api.whatsapp.com/send?phone=$phone")

    /**
     * The query string is set raw with fixed player flags, and only the video id varies.
     */
    fun youtubeEmbedUri(videoId: String) = Uri.Builder()
            .scheme("https")
            .authority("www.youtube.com")
            .path("embed/$videoId")
            .query("autoplay=1&disablekb=1&iv_load_policy=3")
            .build()

    fun youtubeThumbnailUri(videoId: String) = Uri.Builder()
            .scheme("https")
            .authority("img.youtube.com")
            .path("vi/$videoId/hqdefault.jpg")
            .build()
}
