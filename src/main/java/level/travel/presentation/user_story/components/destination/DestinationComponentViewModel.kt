/*
 * Drives destination autocomplete by watching the query typed into the DestinationViewModel2
 * content, saving it in the SavedStateHandle and fetching suggestions on the IO dispatcher for the
 * tour request's search type. Query changes pass through throttleLatest into collectLatest, which
 * calls fetchAutocomplete. Each fetch cancels the previous job, waits 250 ms, then writes the
 * query and results, or the error, back into the same content object. TOUR_REQUEST must be in the
 * saved state before any fetch runs.
 */
package level.travel.presentation.user_story.components.destination

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import level.travel.TravelLogger
import level.travel.business_logic.extensions.throttleLatest
import level.travel.business_logic.use_case.search.destination.AutocompleteUseCase
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.components.view_model.BaseViewModel
import level.travel.presentation.components.view_model.NavigationState

class DestinationComponentViewModel(
   savedStateHandle: SavedStateHandle,
   private val searchAutocomplete: AutocompleteUseCase,
) : BaseViewModel<DestinationAction, DestinationUiState, NavigationState>() {

   // Kept in the saved state handle; must be present
   private var tourRequest: TourRequestPlainObject by object : ReadWriteProperty<Any, TourRequestPlainObject> {
      // Throws NullPointerException if TOUR_REQUEST was never put into the handle.
      override fun getValue(thisRef: Any, property: KProperty<*>): TourRequestPlainObject =
         savedStateHandle.get<TourRequestPlainObject>("TOUR_REQUEST")!!

      override fun setValue(thisRef: Any, property: KProperty<*>, value: TourRequestPlainObject) {
         savedStateHandle["TOUR_REQUEST"] = value
      }
   }

   // Last entered text, kept in the saved state handle
   private var query: String? by object : ReadWriteProperty<Any, String?> {
      override fun getValue(thisRef: Any, property: KProperty<*>): String? =
         savedStateHandle.get<String>("INPUT")

      override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
         savedStateHandle["INPUT"] = value
      }
   }
   /**
    * Read from saved state on each access, so a fetch uses the search type current when it runs.
    */
   private val currentSearchType get() = tourRequest.searchType

   private var fetchJob: Job? = null

   init {
      viewModelScope.launch {
         observeQueryChanges(this)
      }
   }


   private fun fetchAutocomplete(query: String) {
      // Results and errors are written to this captured content object.
      val oldState = state
      oldState.content.startLoading()
      fetchJob?.cancel()
      fetchJob = viewModelScope.launch(Dispatchers.IO) {
         // A newer fetch within these 250 ms cancels this job before the request is sent.
         delay(250)
         try {
            val result = searchAutocomplete(query, currentSearchType)
            oldState.content.onQueryChanged(query)
            oldState.content.onResult(result.getOrThrow())
         } catch (e: CancellationException) {
            // skip
         } catch (e: Exception) {
            // Covers request failures and a failed Result, which getOrThrow rethrows here.
            oldState.content.onError(e)
            TravelLogger.recordException(Exception("Failed to fetch autocomplete", e))
         }
      }
   }

   /**
    * stateIn suspends until the first value and then drops repeats of an equal query, so the
    * initial query fetches once at startup and an unchanged query never refetches.
    */
   private suspend fun observeQueryChanges(scope: CoroutineScope) {
      state.content
         .query
         .throttleLatest(250L)
         .stateIn(scope)
         .collectLatest { newQuery ->
            query = newQuery
            fetchAutocomplete(newQuery)
         }
   }

   private fun refreshAutocomplete() {
      // Bypasses the flow, since a StateFlow would not re-emit the same query.
      fetchAutocomplete(state.content.query.value)
   }

   override fun createInitialState(): DestinationUiState {
      // Restores the last saved input, or empty text if none, and starts in loading.
      return DestinationUiState(
         query = query ?: "",
         loading = true
      )
   }

   override fun handleEvent(event: DestinationAction) {
      when (event) {
         is DestinationAction.ClearQuery -> refreshAutocomplete()
      }
   }


}
