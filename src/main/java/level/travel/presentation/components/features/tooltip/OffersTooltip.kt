/*
 * Tooltip content that lists Pension offers under a title with an optional description, and passes
 * the chosen Pension to onClickOffer.
 */
package level.travel.presentation.components.features.tooltip

import level.travel.model.dto.Pension

class OffersTooltip(
    val title: String,
    val description: String?,
    val offers: List<Pension>,
    val onClickOffer: (Pension) -> Unit
) : TooltipContent()
