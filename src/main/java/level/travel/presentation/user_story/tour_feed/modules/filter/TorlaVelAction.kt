/*
 * Sealed parcelable base for filter actions, each carrying a hotel filter payload and a tour
 * request.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter

import android.os.Parcelable
import level.travel.model.plain_object.TourRequestPlainObject

sealed class TorlaVelAction(
    open val filter: TorlaVelPayload,
    open val tourRequest: TourRequestPlainObject
) : Parcelable
