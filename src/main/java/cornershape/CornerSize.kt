package cornershape

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density

interface CornerSize {
    /**
     * Gets the shape size so relative sizes can scale with it.
     */
    fun toPx(size: Size, density: Density): Float
}
