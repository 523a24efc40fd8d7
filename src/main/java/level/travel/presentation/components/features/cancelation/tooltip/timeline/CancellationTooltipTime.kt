/*
 * Holds one point's display data, which is four strings, a plane flag and a Background value
 * picking one of four fixed variants.
 */
package level.travel.presentation.components.features.cancelation.tooltip.timeline

data class CancellationTooltipTime(val background: Background,
                                   val plane: Boolean,
                                   val tipText: String,
                                   val text: String,
                                   val date: String){
    enum class Background{
        Hatched,
        Green,
        Cancelled,
        Upcoming
    }
}
