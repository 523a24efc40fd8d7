package level.travel.presentation.user_story.tour_feed.modules.checkout.core

import level.travel.model.dto.booking.PreBookRequestDto
import level.travel.model.dto.package_flights.PackageActualizeDto
import tb.v_2
import tb.z_2

internal class PreBookRequestFunction(
    private val model: CheckoutViewModel,
    private val params: PreBookRequestDto
) : (PackageActualizeDto) -> z_2<out String> {

    override fun invoke(packageActualize: PackageActualizeDto): z_2<out String> {
        return v_2.f {
            requestPreBook(model, params, packageActualize)
        }
    }

    companion object {
        /**
         * Takes the model explicitly because companion code cannot reach the instance's model
         * field.
         */
        private fun requestPreBook(
            model: CheckoutViewModel,
            params: PreBookRequestDto,
            packageActualize: PackageActualizeDto
        ): z_2<out String> {
            // Only misc comes from the actualize result; package, flight pair, client and tourists
            // always come from the params captured at construction.
            return model.checkoutFlow.enqueueBooking(
                packageId = params.packageId,
                flightPairId = params.flightPairId,
                client = params.client,
                misc = packageActualize.misc,
                tourists = params.tourists
            )
        }
    }
}
