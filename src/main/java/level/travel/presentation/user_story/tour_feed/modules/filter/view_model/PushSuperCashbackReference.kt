/*
 * Exposes TorlaVelDto.pushSuperCashback as a bound (Any, Boolean) function. invoke casts the
 * receiver to TorlaVelDto and forwards both arguments. The single super cashback group's setter
 * creates one per toggle.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter.view_model

import level.travel.presentation.user_story.tour_feed.modules.filter.view_model.FunctionReferenceBase as FunctionReferenceImpl
import level.travel.model.dto.TorlaVelDto

internal class PushSuperCashbackReference(receiver: Any) : FunctionReferenceImpl(2, receiver, TorlaVelDto::class.java, "pushSuperCashback", "pushSuperCashback(Ljava/lang/Object;Z)V", 0), Function2<Any, Boolean, Unit> {
    override fun invoke(value: Any, push: Boolean) {
        (this.receiver as TorlaVelDto).pushSuperCashback(value, push)
    }
}
