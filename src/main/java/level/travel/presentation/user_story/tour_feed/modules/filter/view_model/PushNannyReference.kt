/*
 * Exposes TorlaVelDto.pushNanny as a bound (Any, Boolean) function. invoke casts the receiver and
 * forwards both arguments, so any other receiver type throws ClassCastException. The family setter
 * creates one per toggle.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter.view_model

import level.travel.presentation.user_story.tour_feed.modules.filter.view_model.FunctionReferenceBase as FunctionReferenceImpl
import level.travel.model.dto.TorlaVelDto

internal class PushNannyReference(receiver: Any) : FunctionReferenceImpl(2, receiver, TorlaVelDto::class.java, "pushNanny", "pushNanny(Ljava/lang/Object;Z)V", 0), Function2<Any, Boolean, Unit> {
    override fun invoke(value: Any, push: Boolean) {
        (this.receiver as TorlaVelDto).pushNanny(value, push)
    }
}
