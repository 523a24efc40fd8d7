/*
 * Formats a byte as two uppercase hex digits; -1 gives "FF".
 */
package level.travel.presentation.util.extensions

internal object ByteToHexFormatter : (Byte) -> CharSequence {
    override fun invoke(b: Byte) = "%02X".format(b)
}
