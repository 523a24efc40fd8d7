/*
 * Exposes TorlaVelDto.pushSkiIn as a bound (Any, Boolean) function. invoke casts the receiver and
 * forwards value and flag unchanged. The facilities section's setter creates a fresh one per
 * toggle.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter.view_model

import level.travel.presentation.user_story.tour_feed.modules.filter.view_model.FunctionReferenceBase as FunctionReferenceImpl
import level.travel.model.dto.TorlaVelDto

internal class PushSkiInReference(receiver: Any) : FunctionReferenceImpl(2, receiver, TorlaVelDto::class.java, "pushSkiIn", "pushSkiIn(Ljava/lang/Object;Z)V", 0), Function2<Any, Boolean, Unit> {
    override fun invoke(value: Any, push: Boolean) {
        (this.receiver as TorlaVelDto).pushSkiIn(value, push)
    }
}
