package level.travel.presentation.components.features.core.layout.limited_flow

/**
 * Cross axis alignment behaviour for flow.
 */
enum class FlowCrossAxisAlignment {

    /** Items are aligned at the center. */
    Center,

    /** Items are aligned at the start. */
    Start,

    /** Items are aligned at the end. */
    End
}
