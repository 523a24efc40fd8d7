/*
 * Exposes TorlaVelDto.pushAircon as an (Any, Boolean) function bound to one receiver. invoke casts
 * that receiver and forwards both arguments. The facilities checkbox setter creates one of these
 * on each toggle.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter.view_model

import level.travel.presentation.user_story.tour_feed.modules.filter.view_model.FunctionReferenceBase as FunctionReferenceImpl
import level.travel.model.dto.TorlaVelDto

internal class PushAirconReference(receiver: Any) : FunctionReferenceImpl(2, receiver, TorlaVelDto::class.java, "pushAircon", "pushAircon(Ljava/lang/Object;Z)V", 0), Function2<Any, Boolean, Unit> {
    override fun invoke(value: Any, push: Boolean) {
        (this.receiver as TorlaVelDto).pushAircon(value, push)
    }
}
