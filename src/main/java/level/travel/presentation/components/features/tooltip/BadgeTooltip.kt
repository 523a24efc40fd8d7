/*
 * Tooltip content that carries a badge count, which may be null.
 */
package level.travel.presentation.components.features.tooltip

class BadgeTooltip(
    val badgeCount: Int?
) : TooltipContent()
