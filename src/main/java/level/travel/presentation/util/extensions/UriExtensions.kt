/*
 * Helpers for Android Uri values. getFilePath turns document, content and file URIs into a
 * filesystem path by rewriting provider document URIs and then querying the MediaStore DATA
 * column. getLinkType sorts deep links into LinkType values by checking query parameters, the host
 * and path patterns in a fixed priority order. The other functions read query parameters, undo
 * HTML-escaped ampersands and find the first regex match in the path.
 */
package level.travel.presentation.util.extensions

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import app.config3.AppConstants
import level.travel.model.enums.LinkType
import level.travel.model.enums.LinkType.*
import java.net.URLEncoder
import java.util.regex.Pattern

fun String.encodeUtf8(): String {
    return URLEncoder.encode(this, Charsets.UTF_8.name())
}

/**
 * Document URIs from the three system storage providers are rewritten first. External storage maps
 * straight to a path, downloads become a content URI with a numeric id, and media become a
 * MediaStore collection filtered by _id. After that, content URIs are queried for the DATA column
 * and file URIs return their path. Anything else, or a failed query, gives null.
 */
fun   Uri.getFilePath(context: Context): String? {
    var uri = this
    var selection: String? = null
    var selectionArgs: Array<String>? = null
    if (DocumentsContract.isDocumentUri(
            context.applicationContext,
            uri
        )
    ) {
        when {
            isExternalStorageDocument() -> {
                val docId = DocumentsContract.getDocumentId(uri)
                // The document id is split on colons, so an id such as "primary:Pictures/a.jpg"
                // gives split[1] = "Pictures/a.jpg", which is appended to the external storage
                // directory.
                val split =
                    docId.split(Pattern.quote(":").toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
            }
            isDownloadsDocument() -> {
                val id = DocumentsContract.getDocumentId(uri)
                // The document id is parsed as a Long and appended to the public downloads URI. It
                // is then resolved by the content query below.
                uri = ContentUris.withAppendedId(
                    Uri.parse("content://downloads/public_downloads"),
                    java.lang.Long.valueOf(id)
                )
            }
            isMediaDocument() -> {
                val docId = DocumentsContract.getDocumentId(uri)
                val split =
                    docId.split(Pattern.quote(":").toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                // An id such as "image:42" selects the images collection and restricts the query
                // to _id = 42.
                val type = split[0]
                when (type) {
                    "image" -> {
                        uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    }
                    "video" -> {
                        uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    }
                    "audio" -> {
                        uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    }
                }
                selection = "_id=?"
                selectionArgs = arrayOf(
                    split[1]
                )
            }
        }
    }
    if (ContentResolver.SCHEME_CONTENT.equals(uri.scheme!!, ignoreCase = true)) {
        // URIs from this authority return their last path segment instead of going through the
        // content query.
        if (uri.isGooglePhotosUri()) {
            return uri.lastPathSegment
        }
        val projection = arrayOf(
            MediaStore.Images.Media.DATA
        )
        var cursor: Cursor? = null
        // Any exception here, including a null cursor or a missing DATA column, is printed and the
        // method falls through to null. The finally block still closes the cursor.
        try {
            cursor = context.contentResolver.query(uri, projection, selection, selectionArgs, null)!!
            val column_index: Int = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            if (cursor.moveToFirst()) {
                return cursor.getString(column_index)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
    } else if (ContentResolver.SCHEME_FILE.equals(uri.scheme!!, ignoreCase = true)) {
        return uri.path
    }
    return null
}

private fun Uri.isExternalStorageDocument(): Boolean {
    return "com.android.externalstorage.documents" == authority
}

private fun Uri.isDownloadsDocument(): Boolean {
    return "com.android.providers.downloads.documents" == authority
}

private fun Uri.isMediaDocument(): Boolean {
    return "com.android.providers.media.documents" == authority
}

private fun Uri.isGooglePhotosUri(): Boolean {
    return "com.google.android.apps.photos.content" == authority
}

/**
 * Turns HTML-escaped separators back into real ones, so "a=1&amp;b=2" becomes "a=1&b=2" and both
 * parameters can be read.
 */
fun Uri.normalizeAmpersands(): Uri {
    return Uri.parse(toString().replace("&amp;", "&"))
}

/**
 * Opaque URIs such as mailto: have no query, so they give an empty map. For repeated names
 * getQueryParameter keeps the first value, and parameters whose value is null are dropped.
 */
fun Uri.getQueryParameters() : Map<String, String> {
    if (!isHierarchical) return emptyMap()
    return queryParameterNames
        .mapNotNull {
            val queryValue = getQueryParameter(it)
            if (queryValue == null) null
            else it to queryValue
        }.toMap()
}

fun Uri.getHostOrEmpty() = host ?: ""

private fun Uri.getPathOrEmpty() = path ?: ""

/**
 * Gives false when the parameter is absent; the values "false" and "0" also read as false.
 */
fun Uri.hasMobileAppRoomOffers() = getBooleanQueryParameter("mobile_app_room_offers", false)

/**
 * The first matching branch wins. A reset token beats everything else. Any host containing a main
 * domain is UNKNOWN before the path is looked at. The room-offers hotel rule comes before plain
 * HOTEL, and ORDER_PAY comes before ORDER, because "/orders/5/pay/x" also matches
 * "/orders/[0-9]+.*". Each path regex must match the whole path.
 */
fun Uri.getLinkType(): LinkType {
    val path = getPathOrEmpty()
    return when {
        hasQueryParameters("reset_password_token") -> RESET_PASSWORD
        getHostOrEmpty().let { host -> AppConstants.mainDomains.any { it in host } } -> UNKNOWN
        path.matches(Regex("/login/tinkoff")) -> TINKOFF
        path.matches(Regex("/coupons/.*")) -> COUPON
        path.matches(Regex("/packages/[0-9]+.*")) -> PACKAGE
        path.matches(Regex("/search/.+")) -> SEARCH
        // Allows an optional leading slash and an optional two-letter pair prefix. For example,
        // "/en-us/explore/x" and "explore/x" both match, and at least one character must follow
        // "explore".
        path.matches(Regex("^\\/?([a-zA-Z]{2}-(?:[a-zA-Z]{2}))?\\/explore.+")) -> EXPLORE
        path.matches(Regex("^\\/?([a-zA-Z]{2}-(?:[a-zA-Z]{2}))?\\/tophotels.+")) -> TOP_HOTELS
        path.matches(Regex("/hotels/[0-9]+-.*")) && hasMobileAppRoomOffers() -> TOUR
        path.matches(Regex("/hotels/[0-9]+-.*")) -> HOTEL
        path.matches(Regex("/orders/[0-9]+/pay/.*")) -> ORDER_PAY
        path.matches(Regex("/orders/[0-9]+.*")) -> ORDER
        path.matches(Regex("/contacts.*")) -> CONTACTS
        path.matches(Regex("/landing/search.*")) -> FAST_LINK
        path.matches(Regex("/price_alerts_subscription.*")) -> PRICE_ALERT
        path.matches(Regex("/client.*")) -> CLIENT
        hasQueryParameters("wish") -> WISH_LIST
        hasQueryParameters("action_type", "action_data") -> ACTIONS
        pathSegments.isEmpty() -> MAIN
        else -> UNKNOWN
    }
}

// True when every given query parameter is present
private fun Uri.hasQueryParameters(vararg names: String): Boolean {
    return names.all { getQueryParameter(it) != null }
}

/**
 * Uses find, so it returns the first matching substring anywhere in the text, not a full match.
 * For example, "[0-9]+" on "/hotels/123-x" gives "123". It returns null when nothing matches, and
 * the pattern is compiled on each call.
 */
private fun findMatch(text: String, regex: String): String? {
    val compiledPattern = Pattern.compile(regex)
    val matcher = compiledPattern.matcher(text)
    return if (matcher.find()) matcher.group()
    else null
}

fun Uri.findPathMatch(pattern: String) = findMatch(getPathOrEmpty(), pattern)
