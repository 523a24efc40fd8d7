/*
 * Shows one hotel's experiences in a data-bound layout driven by HotelExperienceViewModel.
 * newInstance packs the hotel name, URL, chosen experience, full list and a padding flag into the
 * arguments, and onCreate unpacks them into the view model. onCreateView inflates the layout,
 * hands it the view model and wires the image clicks, and onViewCreated resets the list scroll
 * whenever the selected experience changes. The two Bundle helpers at the end read Parcelable
 * values through the getter that fits the running API level.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_experience

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.binding.HotelExperienceBaseBinding
import level.travel.R
import level.travel.model.dto.HotelExperienceDto
import level.travel.presentation.ViewModelLayoutFragment
import level.travel.presentation.util.extensions.openHotelUrl

class HotelExperienceFragment : ViewModelLayoutFragment() {
    companion object {
        fun newInstance(
            hotelName: String,
            hotelUrl: Uri,
            experience: HotelExperienceDto,
            experiences: List<HotelExperienceDto>,
            withNavBarPadding: Boolean
        ): HotelExperienceFragment {
            // These key strings must match the ones read back in onCreate, because each helper
            // throws when its key is absent.
            val bundle = bundleOf(
                "ARG_HOTEL_NAME" to hotelName,
                "ARG_HOTEL_URL" to hotelUrl,
                "ARG_EXPERIENCES" to ArrayList(experiences),
                "ARG_EXPERIENCE" to experience,
                "WITH_NAV_BAR_PADDING" to withNavBarPadding
            )
            return HotelExperienceFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Set in onCreateView, so it must not be touched before the view exists.
     */
    private lateinit var binding: HotelExperienceBaseBinding
    private val viewModel: HotelExperienceViewModel by viewModels()

    private fun observeScrollReset() = with(viewModel) {
        // Each emission of the selected experience scrolls the list back to the top, so a newly
        // picked experience starts from its first item; viewLifecycleOwner drops the observer when
        // the view is destroyed.
        getExperienceSelected().observe(viewLifecycleOwner) {
            binding.hotelList.scrollToPosition(0)
        }
    }

    private fun bindClickListeners() = with(binding) {
        backgroundImage.setOnClickListener {
            // Only a non-null hotelUri opens anything; with a null value the click does nothing.
            viewModel.hotelUri?.run { openHotelUrl(this@HotelExperienceFragment, this.toString()) }
        }
        headerImage.setOnClickListener {
            viewModel.goBack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every required argument is mandatory: requireArguments throws when the fragment was
        // built without newInstance, the name uses !!, and the helpers throw on a missing key.
        // After recreation the view model keeps (or restores) the experience picked since, so
        // the arguments are applied only on the first creation.
        if (savedInstanceState == null) with(requireArguments()) {
            viewModel.initialize(
                hotelName = getString("ARG_HOTEL_NAME")!!,
                hotelUri = getParcelableCompatible<Uri>("ARG_HOTEL_URL"),
                experience = getParcelableCompatible<HotelExperienceDto>("ARG_EXPERIENCE"),
                experiences = getParcelableArrayListCompatible<HotelExperienceDto>("ARG_EXPERIENCES"),
                hasHeaderPadding = getBoolean("WITH_NAV_BAR_PADDING")
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_hotel_experience,
            container,
            false
        )
        binding.setViewModel(viewModel)
        // Runs after binding is assigned, since bindClickListeners reads the lateinit field.
        bindClickListeners()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing here rather than in onCreate makes sure viewLifecycleOwner and binding both
        // exist.
        observeScrollReset()
    }
}

// Uses the typed getter on API 33+ and fails when the key holds no value of the expected type.
@Suppress("DEPRECATION")
private inline fun <reified T : Parcelable> Bundle.getParcelableCompatible(key: String): T {
    val value = if (Build.VERSION.SDK_INT >= 33) {
        // T::class.java is usable only because T is reified in this inline function.
        getParcelable(key, T::class.java)
    } else {
        getParcelable<Parcelable>(key) as? T
    }
    return requireNotNull(value) { "No parcelable value found for key: $key" }
}

/**
 * Reads a list with the same API split and throws IllegalArgumentException naming the key when it
 * is absent; below API 33 the element type is not checked.
 */
@Suppress("DEPRECATION")
private inline fun <reified T : Parcelable> Bundle.getParcelableArrayListCompatible(key: String): ArrayList<T> {
    val value = if (Build.VERSION.SDK_INT >= 33) {
        getParcelableArrayList(key, T::class.java)
    } else {
        getParcelableArrayList<T>(key)
    }
    return requireNotNull(value) { "No parcelable array list value found for key: $key" }
}
