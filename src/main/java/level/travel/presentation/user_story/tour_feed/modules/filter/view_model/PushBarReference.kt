package level.travel.presentation.user_story.tour_feed.modules.filter.view_model

import level.travel.presentation.user_story.tour_feed.modules.filter.view_model.FunctionReferenceBase as FunctionReferenceImpl
import level.travel.model.dto.TorlaVelDto

internal class PushBarReference(receiver: Any) : FunctionReferenceImpl(2, receiver, TorlaVelDto::class.java, "pushBar", "pushBar(Ljava/lang/Object;Z)V", 0), Function2<Any, Boolean, Unit> {
    /**
     * Throws ClassCastException when the bound receiver is not a TorlaVelDto at call time.
     */
    override fun invoke(value: Any, push: Boolean) {
        (this.receiver as TorlaVelDto).pushBar(value, push)
    }
}
