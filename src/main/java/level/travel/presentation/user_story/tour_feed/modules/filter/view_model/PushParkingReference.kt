/*
 * Exposes TorlaVelDto.pushParking as an (Any, Boolean) function bound to one receiver. invoke
 * casts it to TorlaVelDto and forwards both arguments. The facilities setter builds one on each
 * toggle.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter.view_model

import level.travel.presentation.user_story.tour_feed.modules.filter.view_model.FunctionReferenceBase as FunctionReferenceImpl
import level.travel.model.dto.TorlaVelDto

internal class PushParkingReference(receiver: Any) : FunctionReferenceImpl(2, receiver, TorlaVelDto::class.java, "pushParking", "pushParking(Ljava/lang/Object;Z)V", 0), Function2<Any, Boolean, Unit> {
    override fun invoke(value: Any, push: Boolean) {
        (this.receiver as TorlaVelDto).pushParking(value, push)
    }
}
