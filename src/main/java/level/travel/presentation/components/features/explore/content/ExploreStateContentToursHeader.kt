/*
 * Wraps ExploreHeader in a class whose invoke takes a LazyItemScope, so the header can be placed
 * as one lazy-list item.
 */
package level.travel.presentation.components.features.explore.content

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import level.travel.model.dto.explore.ExploreMetadataDto
import level.travel.presentation.components.features.explore.components.header.ExploreHeader

/**
 * Header row. It is built only from the metadata DTO.
 */
@Suppress("FunctionName")
private class ExploreStateContentToursHeader(
    private val metadata : ExploreMetadataDto
){
    /**
     * The LazyItemScope argument is not used, and the metadata captured at construction is passed
     * on unchanged at every composition.
     */
    @Composable
    operator fun invoke(item: LazyItemScope) {
        /** Header */
        ExploreHeader(
            metadata
        )
    }
}
