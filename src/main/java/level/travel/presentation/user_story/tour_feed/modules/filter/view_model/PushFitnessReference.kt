/*
 * Exposes TorlaVelDto.pushFitness as a bound (Any, Boolean) function. invoke casts the receiver
 * and forwards both arguments, so a non-TorlaVelDto receiver throws ClassCastException. The
 * facilities setter creates one per toggle.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter.view_model

import level.travel.presentation.user_story.tour_feed.modules.filter.view_model.FunctionReferenceBase as FunctionReferenceImpl
import level.travel.model.dto.TorlaVelDto

internal class PushFitnessReference(receiver: Any) : FunctionReferenceImpl(2, receiver, TorlaVelDto::class.java, "pushFitness", "pushFitness(Ljava/lang/Object;Z)V", 0), Function2<Any, Boolean, Unit> {
    override fun invoke(value: Any, push: Boolean) {
        (this.receiver as TorlaVelDto).pushFitness(value, push)
    }
}
