/*
 * Renders one hotel experience as a button card. The card shows the short name with a trailing
 * check icon, the short description, and a rounded thumbnail that Coil loads from the first
 * image's thumb URL. Its action button passes the whole experience to onExpandClicked. The item id
 * is derived from the experience id.
 */
package hotel.details

import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.content.ContextCompat
import app.binding.AbstractButtonCardBinding
import app.span.appendImageSpan
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import app.ui.list.context
import coil.Coil
import coil.request.ImageRequest
import coil.size.Scale
import level.travel.R
import level.travel.model.dto.HotelExperienceDto
import level.travel.presentation.util.extensions.loadImage
import coil.transform.RoundedCornersTransformation

internal class HotelExperienceItem(
    private val experience: HotelExperienceDto,
    private val onExpandClicked: (HotelExperienceDto) -> Unit
) : AbstractBindableItem<AbstractButtonCardBinding>() {

    /**
     * This is computed once at construction. It is null when the experience has no images, and
     * that null is then passed as the Coil request data.
     */
    private val thumbUrl: String? = experience.images.firstOrNull()?.thumb

    override fun getItemId() = experience.id.toLong()

    override fun getViewType() = R.layout.item_hotel_details_experience

    /**
     * The View parameter is ignored. It exists so the function matches a click listener and can be
     * passed by reference to setOnClickListener.
     */
    private fun expand(view: View) = onExpandClicked(experience)

    override fun bindItem(viewHolder: BindingViewHolder<out AbstractButtonCardBinding>, position: Int) {
        val context = viewHolder.context
        val checkCircleImg = ContextCompat.getDrawable(context, R.drawable.ic_experience)!!
        // The corner radius is read in pixels and converted to Float, as
        // RoundedCornersTransformation expects.
        val radius = context.resources.getDimensionPixelSize(R.dimen.corner_radius_default).toFloat()

        // Unlike ExperienceInfoItem, the icon keeps its intrinsic size here.
        checkCircleImg.setBounds(
            0,
            0,
            checkCircleImg.intrinsicWidth,
            checkCircleImg.intrinsicHeight
        )

        val checkAndNameSpan = SpannableStringBuilder(experience.shortName)
        checkAndNameSpan.appendImageSpan(checkCircleImg)

        viewHolder.binding.run {
            buttonCardSubtitleText.text = checkAndNameSpan
            buttonCardTitleText.text = experience.shortDescription
            actionButton.setOnClickListener(::expand)
            val imageLoader = Coil.imageLoader(buttonCardImage.context)
            // The request targets the image view directly. Scale.FIT and the rounded corners are
            // added before build, and enqueue starts the load.
            val request = ImageRequest.Builder(buttonCardImage.context).data(thumbUrl).target(buttonCardImage)
            request.scale(Scale.FIT)
            request.transformations(RoundedCornersTransformation(radius))
            imageLoader.enqueue(request.build())
        }
    }

    override fun unbind(viewHolder: BindingViewHolder<out AbstractButtonCardBinding>) {
        viewHolder.context.loadImage(thumbUrl)
    }
}
