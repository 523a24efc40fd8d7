/*
 * Turns a cancellation policy, made of refund stages and an optional cancellation timestamp, into
 * a banner summary and a tooltip timeline. updatePolicy first picks the summary case. Unless the
 * policy is a single zero-refund stage or has no stages, it then walks the stages once, adding one
 * period row and one timeline cell per stage. It stores the tooltip and finally publishes the
 * summary through summaryState, which the view collects. setDateState feeds a separate flow that
 * every summary carries as its insurance text, so that text can change without rebuilding the
 * policy.
 */
package level.travel.presentation.components.features.cancelation.policy

import dateformat.DateFormats
import kotlinx.coroutines.flow.MutableStateFlow
import level.travel.R
import level.travel.model.dto.CancellationPolicyDto
import level.travel.model.dto.CancellationPolicyStageDto
import level.travel.presentation.ResourceProvider
import level.travel.presentation.components.features.cancelation.tooltip.CancellationTooltipState
import level.travel.presentation.components.features.cancelation.tooltip.timeline.CancellationTooltipPeriod
import level.travel.presentation.components.features.cancelation.tooltip.timeline.CancellationTooltipTime
import java.util.Date

class CancellationPolicyViewModel(
        private val resources: ResourceProvider,
) {
    /**
     * The same flow object goes into every summary as insuranceText, so later setDateState calls
     * reach the summary already on screen.
     */
    private val dateState = MutableStateFlow<String?>(null)

    /**
     * Plain properties, not observed state: the view reads them when it composes the banner.
     */
    var onShowDetailsClick: () -> Unit = {}
    var onInsuranceClick: () -> Unit = {}

    /**
     * Null until the first updatePolicy call.
     */
    val summaryState = MutableStateFlow<CancellationPolicyState?>(null)

    /**
     * Replaced on each updatePolicy call. Its period and time lists are empty when the timeline
     * condition below fails.
     */
    var tooltip: CancellationTooltipState? = null
        private set

    enum class Type(val value: String, val res: Int) {
        Full("full", R.drawable.ic_cancellation_full),
        Partial("partial", R.drawable.ic_cancellation_partial),
        Nothing("nothing", R.drawable.ic_cancellation_nothing),
        Cancelled("cancelled", R.drawable.ic_cancellation_cancelled);

        companion object {
            /**
             * Any return type string other than the four values falls back to Nothing.
             */
            fun fromValue(value: String): Type {
                return values().firstOrNull { it.value == value } ?: Nothing
            }
        }
    }

    /**
     * Reformats a date from isoDateFormat to defaultDateFormat for titles and hints.
     */
    private fun formatShortDate(date: String): String {
        return DateFormats.convertDate(
                date,
                DateFormats.isoDateFormat(),
                DateFormats.defaultDateFormat()
        )
    }

    /**
     * Same conversion, but to dayMonthFormat, for tooltip ranges and timeline labels.
     */
    private fun formatLongDate(date: String): String {
        return DateFormats.convertDate(
                date,
                DateFormats.isoDateFormat(),
                DateFormats.dayMonthFormat()
        )
    }

    /**
     * Only updates the shared flow. It neither rebuilds the summary nor the tooltip.
     */
    fun setDateState(date: String?) {
        dateState.value = date
    }

    fun updatePolicy(cancellationPolicyDto: CancellationPolicyDto) {
        // Today in the same isoDateFormat layout as the stage dates, because the <= and in checks
        // below compare plain strings.
        val today = DateFormats.isoDateFormat().format(Date())

        // Of the full-refund stages whose end date is today or later, the one listed last.
        val fullRefundPeriod = cancellationPolicyDto.stages
                .lastOrNull {
                    (it.returnType == Type.Full.value) && today <= it.endDate
                }
        // Of the partial-refund stages whose end date is today or later, the one listed first.
        val partialRefundPeriod = cancellationPolicyDto.stages
                .firstOrNull {
                    (it.returnType == Type.Partial.value) && today <= it.endDate
                }
        // The cancellation timestamp, converted to the stage date layout so it can be compared
        // with startDate and endDate. Null means there is no cancellation.
        val cancellationDate = cancellationPolicyDto.cancelledAt
                ?.let {
                    DateFormats.convertDate(
                            date = it,
                            from = DateFormats.unpatternedFormat(),
                            to = DateFormats.isoDateFormat()
                    )
                }
        val refundPeriods = arrayListOf<CancellationTooltipPeriod>()
        val refundTimes = arrayListOf<CancellationTooltipTime>()

        // Set only in the cancelled branch below. The timeline uses it to mark the stage holding
        // the cancellation date.
        var cancellationStage: CancellationPolicyStageDto? = null

        // Cases are tried in order: cancellation, then a full-refund stage, then a partial one,
        // else no refund. Example: stages full, partial, nothing, with today inside the partial
        // stage and no cancellation, give the partial summary because the full stage has ended.
        val policyState = when {
            cancellationDate != null -> {
                val formattedDate = String.format(
                        resources.getString(R.string.tour_cancellation_date_text),
                        formatShortDate(cancellationDate)
                )

                // Get stage containing cancellation date
                cancellationStage = cancellationPolicyDto.stages
                        .firstOrNull { stage ->
                            cancellationDate in stage.startDate..stage.endDate
                        }
                        .let {
                            //  If date is appeared before first stage range, show hint for whole first range
                            it ?: if (cancellationDate < cancellationPolicyDto.stages.first().startDate) {
                                cancellationPolicyDto.stages.first()
                            } else {
                                // Else show hint for whole last range
                                cancellationPolicyDto.stages.last()
                            }
                        }

                // The refund figure comes from the stage holding the cancellation date, not from
                // today's stage.
                CancellationPolicyState(
                        dateTitle = formattedDate,
                        description = String.format(
                                resources.getString(R.string.tour_cancellation_refund_value_text),
                                DateFormats.numberFormat().format(cancellationStage.refundAmount)
                        ),
                        clickableText = resources.getString(R.string.common_show_details_action),
                        typeImage = Type.Cancelled.res,
                        insuranceText = dateState
                )
            }
            fullRefundPeriod != null -> {
                CancellationPolicyState(
                        dateTitle = String.format(
                                resources.getString(R.string.tour_cancellation_full_refund_until_text),
                                formatShortDate(fullRefundPeriod.endDate)
                        ),
                        description = String.format(
                                resources.getString(R.string.tour_cancellation_full_refund_until_hint_text),
                                formatShortDate(fullRefundPeriod.endDate),
                                DateFormats.numberFormat().format(fullRefundPeriod.refundAmount)
                        ),
                        clickableText = resources.getString(R.string.common_show_details_action),
                        typeImage = Type.Full.res,
                        insuranceText = dateState
                )
            }
            partialRefundPeriod != null -> {
                CancellationPolicyState(
                        dateTitle = String.format(
                                resources.getString(R.string.tour_cancellation_partial_refund_until_text),
                                formatShortDate(partialRefundPeriod.endDate)
                        ),
                        description = String.format(
                                resources.getString(R.string.tour_cancellation_partial_refund_until_hint_text),
                                formatShortDate(partialRefundPeriod.endDate),
                                DateFormats.numberFormat().format(partialRefundPeriod.refundAmount)
                        ),
                        clickableText = resources.getString(R.string.common_show_details_action),
                        typeImage = Type.Partial.res,
                        insuranceText = dateState
                )
            }
            else -> {
                CancellationPolicyState(
                        dateTitle = resources.getString(R.string.tour_cancellation_no_refund_text),
                        description = resources.getString(R.string.tour_cancellation_no_refund_hint_text),
                        clickableText = resources.getString(R.string.common_show_details_action),
                        typeImage = Type.Nothing.res,
                        insuranceText = dateState
                )
            }
        }

        // The timeline is built only for two or more stages, or for a single stage refunding more
        // than 0. One stage refunding 0 leaves both lists empty.
        if (
                cancellationPolicyDto.stages.size > 1 ||
                (cancellationPolicyDto.stages.firstOrNull()?.refundAmount ?: 0f) > 0f
        ) {
            for ((index, stage) in cancellationPolicyDto.stages.withIndex()) {
                val refundValue = DateFormats.numberFormat().format(stage.refundAmount)
                val type = Type.fromValue(stage.returnType)

                // Nothing, Cancelled and unknown types all get the no-refund hint.
                val toDateHint = when (type){
                    Type.Full -> {
                        String.format(
                                resources.getString(R.string.tour_cancellation_full_refund_until_hint_text),
                                formatShortDate(stage.endDate),
                                refundValue
                        )
                    }
                    Type.Partial -> {
                        String.format(
                                resources.getString(R.string.tour_cancellation_partial_refund_until_hint_text),
                                formatShortDate(stage.endDate),
                                refundValue
                        )
                    }
                    else -> {
                        resources.getString(R.string.tour_cancellation_no_refund_hint_text)
                    }
                }

                val formattedRefund = DateFormats.numberFormat().format(stage.refundAmount)
                val dateRange = "${formatLongDate(stage.startDate)} - ${formatLongDate(stage.endDate)}"

                // active marks stages whose end date is today or later.
                val dto = CancellationTooltipPeriod(
                        refundValue = formattedRefund,
                        dates = dateRange,
                        description = toDateHint,
                        active = today <= stage.endDate
                )

                refundPeriods.add(dto)

                run {
                    // Today lies within this stage, bounds included.
                    val isCurrentPeriod = today in stage.startDate..stage.endDate
                    val isLastStage = index == cancellationPolicyDto.stages.size - 1
                    // Always false without a cancellation, since cancellationStage then stays
                    // null.
                    val isCancellationStage = stage == cancellationStage

                    // The first match wins. An ended stage is hatched unless it ends on or after
                    // the cancellation date. With a cancellation, every other stage is Cancelled.
                    // Otherwise the running full or partial stage is Green and the rest are
                    // Upcoming. Example: a cancellation inside the second of three stages, with
                    // today past all of them, gives hatched, cancelled, cancelled.
                    val background = when {
                        !dto.active && (cancellationDate == null || stage.endDate < cancellationDate) -> CancellationTooltipTime.Background.Hatched
                        cancellationDate != null -> CancellationTooltipTime.Background.Cancelled
                        type == Type.Partial && isCurrentPeriod -> CancellationTooltipTime.Background.Green
                        type == Type.Full && isCurrentPeriod -> CancellationTooltipTime.Background.Green
                        else -> CancellationTooltipTime.Background.Upcoming
                    }

                    // The plane marker goes only on the last stage, and only when there is no
                    // cancellation.
                    val showPlane = cancellationDate == null && isLastStage

                    // The !! holds because isCancellationStage can be true only when
                    // cancellationDate was set. A cancellation stage takes the date tip even if it
                    // is also today's stage.
                    val tipText = when {
                        isCancellationStage -> String.format(
                                resources.getString(R.string.tour_cancellation_date_text),
                                formatShortDate(cancellationDate!!)
                        )
                        isCurrentPeriod -> resources.getString(R.string.common_today_text)
                        else -> String()
                    }

                    // Other cells show the refund only when they come first or follow a cell with
                    // a tip; lastOrNull() returning null also differs from "". Example with three
                    // stages and today in the first: that cell shows the full-refund text or its
                    // refund, and the second shows its refund. The last shows the departure text
                    // if the second refunds 0f, else its refund.
                    val amountText = when {
                        isCancellationStage -> refundValue
                        isCurrentPeriod && type == Type.Full -> resources.getString(R.string.tour_cancellation_full_refund_text)
                        isCurrentPeriod -> refundValue
                        else -> when {
                            refundTimes.lastOrNull()?.tipText != "" -> refundValue
                            isLastStage -> if (cancellationPolicyDto.stages.getOrNull(cancellationPolicyDto.stages.size - 2)?.refundAmount == 0f) {
                                resources.getString(R.string.common_departure_text)
                            } else refundValue
                            else -> String()
                        }
                    }

                    // The last cell shows its end date. Other cells after the first show their
                    // start date only while it lies after today.
                    val cancelDateText = when {
                        isLastStage -> formatLongDate(stage.endDate)
                        index > 0 && stage.startDate > today -> formatLongDate(stage.startDate)
                        else -> String()
                    }

                    refundTimes.add(
                            CancellationTooltipTime(
                                    background = background,
                                    plane = showPlane,
                                    tipText = tipText,
                                    text = amountText,
                                    date = cancelDateText
                            )
                    )
                }
            }
        }

        // Assigned before summaryState below, so code reacting to the new summary reads the
        // matching tooltip.
        tooltip = CancellationTooltipState(
                refundDate = policyState.dateTitle,
                topDescription = policyState.description,
                periods = refundPeriods,
                times = refundTimes
        )

        this.summaryState.value = policyState
    }

}
