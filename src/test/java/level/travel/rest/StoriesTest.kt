package level.travel.rest

import android.app.Application
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.storage2.PurchaseBannerPrefs
import level.travel.business_logic.factory.OnboardingTourBuyStoryFactory
import level.travel.business_logic.use_case.common.EventLogger
import level.travel.model.analytic_objects.Event
import level.travel.presentation.user_story.onboarding.tour_buy.OnboardingTourBuyViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import story.PurchaseBannerStories

/**
 * "How to buy a tour" stories: the five stories are shown in order; each is counted as
 * viewed once, across showings, and closing hands back to the screen that opened them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoriesTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val events = mutableListOf<Event>()
    private val logger = object : EventLogger {
        override fun logEvents(vararg events: Event, eventProvider: (suspend () -> Event)?) { this@StoriesTest.events += events }
    }

    private fun show(onClose: () -> Unit) = PurchaseBannerStories(PurchaseBannerPrefs(context)).let { stories ->
        OnboardingTourBuyViewModel(SavedStateHandle(), stories, stories, logger).apply {
            onClickStoriesClose = onClose
            storiesReady(OnboardingTourBuyStoryFactory.createAllStories())
        }.state.value
    }

    @Test
    fun storiesAreCountedOnceAndCloseTheScreen() {
        var closed = 0
        val first = show { closed++ }
        assertEquals(listOf(0, 1, 2, 3, 4), first.stories.map { it.pageNumber })
        first.onShowStory(0)
        first.onShowStory(1)
        first.onShowStory(0)
        assertEquals(2, events.size)

        // Shown again later: the stories seen before are not counted again.
        val again = show { closed++ }
        again.onShowStory(1)
        again.onShowStory(2)
        assertEquals(3, events.size)
        again.onClickStoriesClose()
        assertEquals(1, closed)
    }
}
