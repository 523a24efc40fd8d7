/*
 * Exposes TorlaVelDto.pushWarmPool as a bound (Any, Boolean) function. invoke casts the receiver
 * and forwards both arguments. The water section wires the heated pool options to it, building one
 * per toggle.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter.view_model

import level.travel.presentation.user_story.tour_feed.modules.filter.view_model.FunctionReferenceBase as FunctionReferenceImpl
import level.travel.model.dto.TorlaVelDto

internal class PushWarmPoolReference(receiver: Any) : FunctionReferenceImpl(2, receiver, TorlaVelDto::class.java, "pushWarmPool", "pushWarmPool(Ljava/lang/Object;Z)V", 0), Function2<Any, Boolean, Unit> {
    override fun invoke(value: Any, push: Boolean) {
        (this.receiver as TorlaVelDto).pushWarmPool(value, push)
    }
}
