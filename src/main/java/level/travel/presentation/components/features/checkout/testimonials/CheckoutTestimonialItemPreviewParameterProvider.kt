/*
 * Feeds two fake testimonials into the checkout testimonial item's preview.
 */
package level.travel.presentation.components.features.checkout.testimonials

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import level.travel.business_logic.factory.fake.FakeTestimonialFactory
import level.travel.model.dto.RandomTestimonialDto

/** The sample testimonials the item's preview is drawn with. */
class CheckoutTestimonialItemPreviewParameterProvider : PreviewParameterProvider<RandomTestimonialDto> {
    /**
     * The preview tool renders once per element, so this gives two previews, both built by
     * FakeTestimonialFactory.
     */
    override val values: Sequence<RandomTestimonialDto> = sequenceOf(
        FakeTestimonialFactory.createFirstTestimonial(),
        FakeTestimonialFactory.createSecondTestimonial(),
    )
}
