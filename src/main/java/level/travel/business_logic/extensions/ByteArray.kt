/*
 * Turns bytes into lowercase hex, two digits each: [10, -1] gives "0aff".
 */
package level.travel.business_logic.extensions

fun ByteArray.toHexString(): String = joinToString("") {
    "%02x".format(it)
}
