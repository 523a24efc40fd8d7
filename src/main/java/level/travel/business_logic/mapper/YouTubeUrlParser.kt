/*
 * Extracts a YouTube video id from text that may be an iframe embed or a plain link. It first
 * takes an iframe's src value, up to a question mark or quote, then searches that for a YouTube
 * address and returns the id group. If nothing matches, the input comes back unchanged.
 */
package level.travel.business_logic.mapper

import java.util.regex.Matcher
import java.util.regex.Pattern

internal object YouTubeUrlParser {
    private val IFRAME_PATTERN = Pattern.compile(
        "(?<=src=\").*?(?=[\\?\"])",
        Pattern.CASE_INSENSITIVE
    )
    private val YOUTUBE_PATTERN = Pattern.compile(
        "http(?:s)?:\\/\\/(?:m.)?(?:www\\.)?youtu(?:\\.be\\/|be\\.com\\/(?:watch\\?(?:feature=youtu.be\\&)?v=|v\\/|embed\\/|user\\/(?:[\\w#]+\\/)+))([^&#?\\n]+)",
        Pattern.CASE_INSENSITIVE
    )

    fun extractYouTubeId(from: String): String {
        val iframe = findGroup(
            matcher = IFRAME_PATTERN.matcher(from),
            group = 0
        )
        // Without an iframe the whole input is searched for the link.
        val url = iframe ?: from
        return findGroup(
            matcher = YOUTUBE_PATTERN.matcher(url),
            group = 1
        ) ?: from
    }

    /**
     * Only the first match is used.
     */
    private fun findGroup(matcher: Matcher, group: Int): String? {
        if (matcher.find()) {
            return matcher.group(group)
        }
        return null
    }
}
