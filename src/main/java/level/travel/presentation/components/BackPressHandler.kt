package level.travel.presentation.components

/** A screen that may consume a back press before its host handles it. */
interface BackPressHandler {
    /** True when the press was consumed. */
    fun onBackPressed(): Boolean
}
