/*
 * Drives the explore-another screen, where the content state is read from the saved-state handle
 * and events become navigation. The initial ui state is built once from that saved entry, and
 * nothing here replaces it afterwards. Back goes straight to the router, while a chosen section is
 * emitted as a NavigateToSection effect for the host to act on.
 */
package level.travel.presentation.user_story.tour_feed.modules.explore_another

import androidx.lifecycle.SavedStateHandle
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import level.travel.business_logic.use_case.common.EventLogger
import level.travel.model.enums.explore.ExploreSectionType
import level.travel.presentation.components.features.explore.components.another.ExploreAnotherState
import level.travel.presentation.components.view_model.BaseViewModel
import level.travel.presentation.user_story.tour_feed.modules.explore.ExploreRouter

class ExploreAnotherViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val router: ExploreRouter,
    private val logEvent: EventLogger,
) : BaseViewModel<ExploreAnotherEvent, ExploreAnotherUiState, ExploreAnotherEffect>() {

    /**
     * Each read goes through the delegate to the STATE entry, so that entry must already be in the
     * handle; otherwise the non-null assertion throws.
     */
    private val anotherState by SavedStateDelegate<ExploreAnotherState>(STATE_KEY, savedStateHandle)

    override fun createInitialState(): ExploreAnotherUiState {
        return ExploreAnotherUiState(anotherState = anotherState)
    }

    override fun handleEvent(event: ExploreAnotherEvent) {
        when(event){
            is ExploreAnotherEvent.Back -> navigateBack()
            is ExploreAnotherEvent.SectionSelected -> onApply(event.type, event.link)
        }
    }

    /**
     * Only emits an effect and calls no router method, so opening the section is left to whoever
     * collects effects.
     */
    private fun onApply(type: ExploreSectionType, link: String) {
        setEffect { ExploreAnotherEffect.NavigateToSection(type, link) }
    }

    private fun navigateBack() {
        router.navigateBack()
    }

    /**
     * Backs a property with a saved-state entry, so values survive process recreation through the
     * handle.
     */
    class SavedStateDelegate<T : Any>(
        private val key: String?,
        private val savedStateHandle: SavedStateHandle
    ) : ReadWriteProperty<Any, T> {

        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: Any, property: KProperty<*>): T {
            // A null key falls back to the property name, so with no key a property named
            // anotherState would use the entry "anotherState".
            val keyValue = key ?: property.name
            return savedStateHandle.get<T>(keyValue)!!
        }

        @Suppress("UNCHECKED_CAST")
        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            val keyValue = key ?: property.name
            savedStateHandle[keyValue] = value
        }
    }

    companion object{
        private const val STATE_KEY = "STATE"
    }

}
