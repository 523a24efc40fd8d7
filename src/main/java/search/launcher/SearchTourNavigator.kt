/*
 * Opens the tour search screen by retargeting the current activity's own intent, so its extras and
 * data carry over, then finishes the current activity so it leaves the back stack.
 */
package search.launcher

import android.app.Activity
import android.content.ComponentName

import level.travel.presentation.user_story.search_tour.modules.search.view.SearchTourActivity

/**
 * Реализация навигации к экрану поиска туров
 */
class SearchTourNavigator(private val activity: Activity) : SearchTourRouter {

    override fun openSearchTour() {
        val intent = activity.intent
        intent.setComponent(
            ComponentName(
                activity,
                SearchTourActivity::class.java
            )
        )
        activity.startActivity(intent)
        activity.finish()
    }
}
