package level.travel.presentation.components.features.core.layout.limited_flow

/**
 * Defines how the sizes of rows and columns should be expanded.
 */
enum class SizeMode {

    /** Row and column will be wrapped based on its content. */
    Wrap,

    /** Row and column will be expanded to the parent's size. */
    Expand
}
