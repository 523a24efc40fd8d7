/*
 * Sealed parcelable base for search actions, each exposing its filter.
 */
package level.travel.presentation.user_story.tour_feed.modules.search_hotels

import android.os.Parcelable

import level.travel.model.dto.TorlaVelDto

sealed class SearchHotelsAction(
    open val filter: TorlaVelDto
) : Parcelable
