/*
 * Bundles a collapsed flag, a button-visibility flag, a list of upsale options and a count of more
 * options.
 */
package level.travel.presentation.components.features.checkout.upsale_options

import level.travel.model.dto.package_upsale.PackageUpsaleOptionDto

internal data class HierarchyUpsaleOptionsState(
    val isCollapsed: Boolean,
    val isButtonVisible: Boolean,
    val options: List<PackageUpsaleOptionDto>,
    val moreOptionsCount: Int
)
