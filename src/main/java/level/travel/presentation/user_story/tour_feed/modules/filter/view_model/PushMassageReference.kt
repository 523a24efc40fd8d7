/*
 * Exposes TorlaVelDto.pushMassage as an (Any, Boolean) function bound to one receiver. invoke
 * casts it and forwards both arguments. The facilities checkbox setter builds a new one on each
 * toggle.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter.view_model

import level.travel.presentation.user_story.tour_feed.modules.filter.view_model.FunctionReferenceBase as FunctionReferenceImpl
import level.travel.model.dto.TorlaVelDto

internal class PushMassageReference(receiver: Any) : FunctionReferenceImpl(2, receiver, TorlaVelDto::class.java, "pushMassage", "pushMassage(Ljava/lang/Object;Z)V", 0), Function2<Any, Boolean, Unit> {
    override fun invoke(value: Any, push: Boolean) {
        (this.receiver as TorlaVelDto).pushMassage(value, push)
    }
}
