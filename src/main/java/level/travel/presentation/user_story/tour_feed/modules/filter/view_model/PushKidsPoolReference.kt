/*
 * Exposes TorlaVelDto.pushKidsPool as a bound (Any, Boolean) function. invoke casts the receiver
 * to TorlaVelDto and forwards value and flag unchanged. The family setter creates one per toggle.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter.view_model

import level.travel.presentation.user_story.tour_feed.modules.filter.view_model.FunctionReferenceBase as FunctionReferenceImpl
import level.travel.model.dto.TorlaVelDto

internal class PushKidsPoolReference(receiver: Any) : FunctionReferenceImpl(2, receiver, TorlaVelDto::class.java, "pushKidsPool", "pushKidsPool(Ljava/lang/Object;Z)V", 0), Function2<Any, Boolean, Unit> {
    override fun invoke(value: Any, push: Boolean) {
        (this.receiver as TorlaVelDto).pushKidsPool(value, push)
    }
}
