/*
 * Drives an order cancellation form. It loads cancellation reasons once into a StateFlow, lets the
 * user pick a reason through the option chooser, uploads attachment files after size and extension
 * checks, and submits the cancellation with the chosen reason id and the uploaded attachment ids.
 * handleEvent routes each CancellationAction to a private handler that either changes state or
 * emits a CancellationNavigation effect. A CancelOrder action must set the order first, because
 * cancelling, selecting a reason, showing the policy and isOrderCancelled all dereference it with
 * !!. A successful cancellation is stored in CacheService under a per-order key, which
 * isOrderCancelled reads back.
 */
package level.travel.presentation.user_story.client_profile.order_changing.cancellation

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.io.File
import level.travel.R
import level.travel.TravelLogger
import level.travel.business_logic.factory.AnalyticsEventFactory
import level.travel.business_logic.service.CacheService
import level.travel.business_logic.use_case.client.AttachmentSender
import level.travel.business_logic.use_case.common.EventLogger
import level.travel.business_logic.use_case.order.cancellation.CancellationReasonsFunction
import level.travel.business_logic.use_case.order.cancellation.OrderCancellationFunction
import level.travel.model.dto.client.ClientOrderDto
import level.travel.model.dto.order.OrderCancellationReasonDto
import level.travel.presentation.ResourceProvider
import level.travel.presentation.components.features.cancelation.policy.CancellationPolicyViewModel
import level.travel.presentation.components.features.order.changing.cancellation.orderCancellationState
import level.travel.presentation.components.view_model.BaseViewModel
import level.travel.presentation.user_story.popup.chooser.OptionChooser

class OrderCancellationViewModel(private val savedStateHandle: SavedStateHandle,
                                 private val sendAttachment: AttachmentSender,
                                 private val cancelOrder: OrderCancellationFunction,
                                 private val resources: ResourceProvider,
                                 private val optionChooserRouter: OptionChooser,
                                 private val receiveCancellationReasons: CancellationReasonsFunction,
                                 private val cacheService: CacheService,
                                 private val logEvents: EventLogger)
    : BaseViewModel<CancellationAction, CancellationFormState, CancellationNavigation>() {

    companion object

    /**
     * No explicit key is passed, so the value is stored in savedStateHandle under the property
     * name "order".
     */
    private var order: ClientOrderDto? by SavedStateProperty(savedStateHandle = savedStateHandle)

    /**
     * An empty list means the reasons are not loaded yet. selectReason indexes into this list with
     * the chooser's position, so the chooser titles and this list share the same order.
     */
    private val _featureCancellationReasons = MutableStateFlow<List<OrderCancellationReasonDto>>(listOf())

    /**
     * Holds the collector started by launchReasonsPicker. It is cancelled before each new launch,
     * so only one collector shows the chooser at a time.
     */
    private var reasonsPickerJob: Job? = null

    init {
        // Prefetches the reasons so that a later picker launch can show them straight from the
        // current value.
        refreshCancellationReasons()
    }

    private fun cancelOrder() = viewModelScope.launch {
        state.expanded = true
        val order = order!!
        // Sends the order id, the selected reason id and the ids of all uploaded attachments,
        // taken from the first element of each options pair.
        cancelOrder.invoke(
                order.id,
                state.selectedIndex,
                state.options.map { it.first })
                .onSuccess {
                    logEvents.logEvents(AnalyticsEventFactory.trackOrderChangeCancellationConfirmed())
                    state.expanded = false
                    // This key matches the one isOrderCancelled reads; for example, order 42 gives
                    // CANCELLED_ORDER_KEY_42.
                    cacheService.put("CANCELLED_ORDER_KEY_${order.id}", true)
                    setEffect { CancellationNavigation.Idle }
                }
                .onFailure {
                    // A failure only clears the flag and sets no error message.
                    state.expanded = false
                }
    }

    override fun createInitialState() = CancellationFormState()

    override fun handleEvent(event: CancellationAction) {
        when (event) {
            is CancellationAction.CancelOrder -> {
                order = event.order
            }
            is CancellationAction.Dismiss -> cancelOrder()
            is CancellationAction.Retry -> {
                showCancellationPolicy()
            }
            is CancellationAction.Close -> {
                // Cancelling the previous collector first stops each Close from adding another
                // collector that would show the chooser again.
                reasonsPickerJob?.cancel()
                reasonsPickerJob = launchReasonsPicker()
            }
            is CancellationAction.SelectIndex -> {
                selectReason(event)
            }
            is CancellationAction.ExportFile -> {
                selectFile(event.file)
            }
            is CancellationAction.ShowError -> showFileUploadError(event.message)
            is CancellationAction.SetEnabled -> setProgressVisible(event.enabled)
            is CancellationAction.SelectOption -> selectReasonByTitle(event.name)
            is CancellationAction.Submit -> {
                setEffect { CancellationNavigation.OpenDirectory("documents") }
            }
        }
    }

    private fun setProgressVisible(visible: Boolean) {
        state.loading = visible
    }

    private fun showCancellationPolicy() {
        val model = CancellationPolicyViewModel(resources)
        // This throws if no order is set or the order has no cancellation policy;
        // hasCancellationPolicy lets callers check the policy first.
        model.updatePolicy(order!!.cancellationPolicyDto!!)
        setEffect { CancellationNavigation.ShowTooltip(model.tooltip!!) }
    }

    private fun launchReasonsPicker() = viewModelScope.launch {
        // The fetch runs as a separate coroutine, so the collector below starts before the fetch
        // finishes.
        refreshCancellationReasons()

        // The StateFlow emits its current value at once and again when the fetch completes. The
        // picker appears for each non-empty emission, and this collector runs until viewModelScope
        // is cancelled or the picker is launched again.
        _featureCancellationReasons.collect {
            val arr = it.map { it.title }.toTypedArray()

            if (arr.isNotEmpty()) {
                logEvents.logEvents(AnalyticsEventFactory.trackOrderChangeReasonView())
                // The chosen index goes back through setEvent, so selectReason handles it like any
                // other action.
                optionChooserRouter.show(arr) { index ->
                    setEvent(CancellationAction.SelectIndex(index))
                }
            }
        }
    }

    private fun refreshCancellationReasons() = viewModelScope.launch {
        // The fetch is skipped once reasons are loaded. A failed fetch leaves the list empty, so
        // the next call tries again.
        if (_featureCancellationReasons.value.isNotEmpty()) {
            return@launch
        }
        receiveCancellationReasons
                .invoke()
                .onSuccess { reasons ->
                    _featureCancellationReasons.value = reasons
                }
    }

    // Removes the attached document with the given file name
    private fun selectReasonByTitle(name: String) {
        val options = state.options
        // first throws when no attachment has this file name; when two attachments share a name,
        // only the first one is removed.
        val option = options.first { it.second == name }
        state.options -= option
    }

    private fun selectReason(event: CancellationAction.SelectIndex) {
        // position must lie within the current reasons list, which is the list the chooser was
        // built from.
        val selectedReason = _featureCancellationReasons.value[event.position]
        state.selectedIndex = selectedReason.id
        // The reason's needsDoc flag is copied directly into state.enabled.
        state.enabled = selectedReason.needsDoc
        state.message = selectedReason.title
        logEvents.logEvents(AnalyticsEventFactory.trackOrderChangeReasonCancellationSubmit(orderId = order!!.id, reason = selectedReason.title))
    }

    private fun selectFile(file: File) = viewModelScope.launch {
        // The limit is 1024 * 1024 * 10 = 10,485,760 bytes; a file one byte larger is rejected
        // before any upload.
        if (file.length() > 1024 * 1024 * 10) {
            val message = resources.getString(R.string.error_file_size_exceed_text)
            setEvent(CancellationAction.ShowError(message))
            return@launch
        }
        // The pattern must match the whole name and is case-sensitive, so "scan.pdf" passes while
        // "scan.PDF" and "scan.pdf.txt" fail.
        val formatRegex = ".*\\.(heic|png|jpg|pdf)"
        if (!formatRegex.toRegex().matches(file.name)) {
            val message = resources.getString(R.string.error_wrong_file_format_text)
            setEvent(CancellationAction.ShowError(message))
            return@launch
        }
        // Clears any earlier error message before the upload starts.
        state.error = null
        state.expanded = true

        sendAttachment.sendAttachment(file)
                .onSuccess { id ->
                    state.expanded = false
                    // A successful call that returns no id is treated as an upload error.
                    if (id == null) {
                        val message = resources.getString(R.string.error_file_upload_text)
                        setEvent(CancellationAction.ShowError(message))
                        return@onSuccess
                    }

                    // Stores a pair of attachment id and file name; cancelOrder sends the ids, and
                    // selectReasonByTitle removes entries by name.
                    state.options += id to file.name
                }
                .onFailure {
                    TravelLogger.recordException(it)
                    val message = resources.getString(R.string.error_file_upload_text)
                    setEvent(CancellationAction.ShowError(message))
                }
    }

    /**
     * Errors from both file validation and upload arrive here through the ShowError action.
     */
    private fun showFileUploadError(message: String) {
        state.expanded = false
        state.error = message
    }

    fun isOrderCancelled(): Boolean {
        val key = "CANCELLED_ORDER_KEY_${order!!.id}"
        // Returns false when nothing has been stored for this order.
        return cacheService.getBoolean(key, false)
    }

    /**
     * Unlike isOrderCancelled, this returns false instead of throwing when no order is set.
     */
    fun hasCancellationPolicy() = order?.cancellationPolicyDto != null

    /**
     * Passes the order, which may be null, and the current state to the composable builder.
     */
    @Composable
    fun composeState() = orderCancellationState(
            dto = order,
            currentState = state,
            resources = resources)
}
