package app.service

import analytics2.AnalyticsTracker

/**
 * Analytics of the legacy adults-and-kids picker: opened with a selection, cancelled or applied.
 */
class AdultsAndKidsInteractor(private val analytics: AnalyticsTracker) {

    /**
     * The picker opened with this selection.
     */
    @Suppress("UNUSED_PARAMETER")
    fun restore(adults: Int, kids: List<Int>?) = analytics.logScreenView(SCREEN)

    fun cancel() = analytics.logBackButtonClick(SCREEN)

    fun confirm() = analytics.logApplyButtonClick(SCREEN)

    private companion object {
        const val SCREEN = "SelectAdultsAndKids"
    }
}
