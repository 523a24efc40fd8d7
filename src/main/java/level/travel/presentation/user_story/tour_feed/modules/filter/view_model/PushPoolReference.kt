package level.travel.presentation.user_story.tour_feed.modules.filter.view_model

import level.travel.presentation.user_story.tour_feed.modules.filter.view_model.FunctionReferenceBase as FunctionReferenceImpl
import level.travel.model.dto.TorlaVelDto

internal class PushPoolReference(receiver: Any) : FunctionReferenceImpl(2, receiver, TorlaVelDto::class.java, "pushPool", "pushPool(Ljava/lang/Object;Z)V", 0), Function2<Any, Boolean, Unit> {
    /**
     * Forwards both arguments unchanged; throws ClassCastException if the receiver is not a
     * TorlaVelDto.
     */
    override fun invoke(value: Any, push: Boolean) {
        (this.receiver as TorlaVelDto).pushPool(value, push)
    }
}
