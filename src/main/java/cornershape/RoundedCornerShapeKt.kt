package cornershape

/**
 * 50% on every corner: a square becomes a circle, and 200×100 gets a 50 px radius on each end.
 */
val defaultShape: RoundedCornerShape = percentCornerShape(percent = 50)

fun percentCornerShape(percent: Int): RoundedCornerShape = cornerShape(percentCornerSize(percent))

/**
 * Each value must lie in 0..100, or construction throws.
 */
fun percentCornersShape(topStart: Int, topEnd: Int, bottomEnd: Int, bottomStart: Int) = RoundedCornerShape(
    topStart = percentCornerSize(topStart),
    topEnd = percentCornerSize(topEnd),
    bottomEnd = percentCornerSize(bottomEnd),
    bottomStart = percentCornerSize(bottomStart)
)

/**
 * The same CornerSize instance is used for all four corners.
 */
fun cornerShape(corner: CornerSize) = RoundedCornerShape(corner, corner, corner, corner)

fun dpCornerShape(size: Float) = cornerShape(dpCornerSize(size))

// Support just for topEnd, topStart, bottomEnd, bottomStart corners  and dp sizes
fun dpCornersShape(
    topStart: Float = 0F,
    topEnd: Float = 0F,
    bottomEnd: Float = 0F,
    bottomStart: Float = 0F
) =
    RoundedCornerShape(
        topStart = dpCornerSize(topStart),
        topEnd = dpCornerSize(topEnd),
        bottomEnd = dpCornerSize(bottomEnd),
        bottomStart = dpCornerSize(bottomStart)
    )
