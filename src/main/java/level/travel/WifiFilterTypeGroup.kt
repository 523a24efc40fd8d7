/*
 * Groups WifiType values into filter choices; FREE_WIFI is a subset of ANY_WIFI.
 */
package level.travel

import level.travel.model.plain_object.WifiType

enum class WifiFilterTypeGroup(val types: List<WifiType>) {
    /**
     * ALL lists no types at all rather than every WifiType.
     */
    ALL(emptyList()),
    ANY_WIFI(
        listOf(
            WifiType.FREE,
            WifiType.LOBBY_FREE,
            WifiType.LOBBY_PAID,
            WifiType.LOBBY_UNKNOWN,
            WifiType.PAID
        )
    ),
    FREE_WIFI(
        listOf(
            WifiType.FREE,
            WifiType.LOBBY_FREE
        )
    )
}
