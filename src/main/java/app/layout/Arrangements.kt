package app.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * One shared instance serves every call, since the arrangement holds no state.
 */
private val singularSpaceBetweenArrangement = SingularSpaceBetween()

/**
 * Place children such that if more than 1 children is provided, the free space between children will be equal,
 * with no space at the edges, like [Arrangement.SpaceBetween].
 *
 * If there's only 1 placeable, then place it in the center.
 *
 * @see SingularSpaceBetween
 * @see Arrangement.spacedBy
 */
fun Arrangement.singularSpaceBetween(): Arrangement.HorizontalOrVertical {
  return singularSpaceBetweenArrangement
}

private class SingularSpaceBetween : Arrangement.HorizontalOrVertical {

  override val spacing = 0.dp

  private fun placeElements(
    totalSize: Int,
    sizes: IntArray,
    outPositions: IntArray,
    reverseInput: Boolean
  ) {
    when (sizes.size) {
      0 -> return
      1 -> {
        // A single child is centred, and an odd leftover rounds down: totalSize 101 with size 50
        // puts it at 25.
        outPositions[0] = (totalSize - sizes[0]) / 2
        return
      }
    }
    val consumedSize = sizes.sum()
    var current = 0f
    // The gap is kept as a float so rounding doesn't build up across children: totalSize 100 with
    // sizes 20, 20, 20 gives gap 20 and positions 0, 40, 80. If the children overflow, the gap
    // goes negative and they overlap.
    val gap = (totalSize - consumedSize).toFloat() / (sizes.size - 1)

    if (!reverseInput) {
      sizes.forEachIndexed { index, size ->
        outPositions[index] = current.roundToInt()
        current += size.toFloat() + gap
      }
    } else {
      // In right-to-left layout the last index is placed first, at position 0.
      for (index in sizes.size - 1 downTo 0) {
        outPositions[index] = current.roundToInt()
        current += sizes[index].toFloat() + gap
      }
    }
  }

  override fun Density.arrange(totalSize: Int, sizes: IntArray, outPositions: IntArray) {
    placeElements(totalSize, sizes, outPositions, false)
  }

  override fun Density.arrange(
    totalSize: Int,
    sizes: IntArray,
    layoutDirection: LayoutDirection,
    outPositions: IntArray
  ) {
    if (layoutDirection == LayoutDirection.Ltr) {
      placeElements(totalSize, sizes, outPositions, false)
    } else {
      placeElements(totalSize, sizes, outPositions, true)
    }
  }

  override fun toString(): String {
    return "Arrangement#SingularSpaceBetween"
  }
}
