/*
 * Pushes checkout state into Android views through functions that @JvmStatic exposes as Java
 * statics, each taking the target view first and the state after. Availability, filter count,
 * gender and note items set text, icons and visibility directly, while the ErrorRetryState methods
 * split one state across separate error, progress and content views. setFlightsScrollOnClick
 * scrolls the hotel RecyclerView to an anchor position, and setOnFlightsScrollChange reports
 * whether the first visible item is still above an anchor. The tourist-form methods choose a
 * background from the TouristFieldState table through one shared rule, and setTouristFieldError
 * decides when error text under a field is shown.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import java.util.function.IntSupplier
import level.travel.R
import level.travel.model.dto.AvailabilityDto
import level.travel.model.dto.package_flights.PackageFlightsDto
import level.travel.model.enums.Availability
import level.travel.model.enums.Gender
import level.travel.model.result.ResultState
import level.travel.presentation.components.features.error.ErrorContentView
import level.travel.presentation.custom_views.notes.NoteSimpleView
import level.travel.presentation.setVisibilityOrHide
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.DocumentLaterItem
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.ErrorRetryState
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.InsuranceAgeItem
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.VisaNoteItem
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.VisaRulesItem
import level.travel.presentation.util.dpToPxRounded
import level.travel.presentation.util.extensions.getHotelQuantityIcon
import level.travel.presentation.util.extensions.animateSetVisibility
import level.travel.presentation.util.extensions.makeGone
import level.travel.presentation.util.extensions.makeVisible
import level.travel.presentation.util.extensions.setVisible
import level.travel.presentation.util.extensions.toColorRes

object CheckoutBindingAdapter {

    @JvmStatic
    fun setHotelAvailability(
        view: TextView,
        availability: AvailabilityDto?,
    ) {
        // Returning early leaves whatever text, color and drawable the view already had.
        if (availability == null || availability.hotel == null) {
            return
        }
        // The same urgency color tints the icon and, for FEW only, colors the text.
        val urgencyColor = ContextCompat.getColor(view.context, availability.hotel!!.toColorRes())
        val primaryTextColor = ContextCompat.getColor(view.context, R.color.color_text_primary)
        // SRC_ATOP paints the urgency color over the icon's opaque pixels, keeping its shape. If
        // getDrawable returns null, no start drawable is set.
        val tintedIcon = ContextCompat
            .getDrawable(view.context, availability.hotel!!.getHotelQuantityIcon())
            ?.apply { colorFilter = PorterDuffColorFilter(urgencyColor, PorterDuff.Mode.SRC_ATOP) }
        // Only FEW switches the text to the urgency color. Every other availability keeps the
        // primary text color.
        val textColor = if (availability.hotel != Availability.FEW) primaryTextColor else urgencyColor
        view.text = availability.tooltip
        view.setTextColor(textColor)
        view.compoundDrawablePadding = view.context.resources.getDimensionPixelSize(R.dimen.half_margin)
        // The relative variant puts the icon on the start side, so it moves to the right in
        // right-to-left layouts.
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(tintedIcon, null, null, null)
    }

    @JvmStatic
    fun bindErrorState(view: ErrorContentView, viewModel: ErrorRetryState) {
        view.error = viewModel.getError()
        view.onClickRetry = viewModel.getOnClickRetry()
        // Only the error flag decides visibility; the error and retry handler are assigned even
        // when the view ends up hidden.
        setVisibilityOrHide(view, viewModel.hasError(), true)
    }

    @JvmStatic
    fun bindProgressVisibility(view: View, viewModel: ErrorRetryState) {
        setVisibilityOrHide(view, viewModel.isLoading(), true)
    }

    @JvmStatic
    fun bindEmptyVisibility(view: View, viewModel: ErrorRetryState) {
        setVisibilityOrHide(view, viewModel.isContent(), true)
    }

    @JvmStatic
    fun setFiltersCount(view: TextView, data: ResultState<PackageFlightsDto>?) {
        // Null and every non-success state count as zero filters, so the badge hides while loading
        // or on error.
        val filtersCount = when (data) {
            is ResultState.Success -> data.data.filtersCount
            else -> 0
        }
        // For example, 3 filters show "3". Zero or fewer hide the badge and clear its text.
        if (filtersCount > 0) {
            view.text = "$filtersCount"
            view.makeVisible()
        } else {
            view.makeGone()
            view.text = null
        }
    }

    @JvmStatic
    fun setFlightsScrollOnClick(
        view: View,
        flightsScrollAnchor: IntSupplier,
        onClick: (() -> Unit)?,
        hideAfterScroll: Boolean?
    ) {
        // onClick runs before the list lookup, so it fires even when the recycler cannot be found.
        view.setOnClickListener {
            onClick?.invoke()
            // The search starts from the root view, so the clicked view does not need to sit
            // inside the list's hierarchy.
            val recyclerView = view.rootView.findViewById<RecyclerView>(R.id.recycler_checkout_hotel)
                ?: return@setOnClickListener
            val layoutManager: RecyclerView.LayoutManager? = recyclerView.layoutManager
            // Only a GridLayoutManager is scrolled; any other layout manager makes the click do
            // nothing beyond onClick.
            if (layoutManager is GridLayoutManager) {
                // Posting defers the scroll until after the current click handling, including any
                // layout changes onClick triggered.
                recyclerView.post {
                    // The anchor is read at scroll time, not at binding time, so it follows later
                    // changes. The 16dp offset leaves a gap above the anchor item.
                    layoutManager.scrollToPositionWithOffset(
                        flightsScrollAnchor.asInt,
                        dpToPxRounded(16)
                    )
                    // A null or false flag keeps the view visible after scrolling.
                    if (hideAfterScroll == true) view.visibility = View.GONE
                }
            }
        }
    }

    @JvmStatic
    fun setOnFlightsScrollChange(
        view: RecyclerView,
        flightsScrollRecyclerAnchor: Int,
        flightsScrollRecyclerChange: (Boolean) -> Unit
    ) {
        // The list must use a GridLayoutManager, or this cast throws. With anchor 5, first visible
        // position 3 reports true and 5 reports false. An empty list yields position -1, which
        // reports true.
        val onScrollChangeCallback = {
            val layoutManager = view.layoutManager as GridLayoutManager
            val currentPosition = layoutManager.findFirstVisibleItemPosition()
            flightsScrollRecyclerChange.invoke(currentPosition < flightsScrollRecyclerAnchor)
        }
        // Both branches do the same thing and run the callback on every scroll; the View listener
        // needs API 23, and older devices use the RecyclerView scroll listener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.setOnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
                onScrollChanged(
                    onScrollChangeCallback,
                    view,
                    scrollX,
                    scrollY,
                    oldScrollX,
                    oldScrollY
                )
            }
        } else {
            view.setOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    onScrollChangeCallback.invoke()
                }
            })
        }
    }

    /**
     * The scroll offsets are ignored; only the fact that a scroll happened matters.
     */
    private fun onScrollChanged(
        onScrollChangeCallback: () -> Unit,
        view: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        onScrollChangeCallback.invoke()
    }

    @JvmStatic
    fun setGenderImage(view: ImageView, gender: String?) {
        // Any result other than MALE or FEMALE gets the unknown-gender icon.
        val drawable = when (Gender.fromString(gender)) {
            Gender.MALE -> ContextCompat.getDrawable(view.context, R.drawable.ic_gender_male)
            Gender.FEMALE -> ContextCompat.getDrawable(view.context, R.drawable.ic_gender_female)
            else -> ContextCompat.getDrawable(view.context, R.drawable.ic_gender_unknown)
        }
        view.setImageDrawable(drawable)
    }

    /**
     * Each note binder below sets the content first, then shows or hides the view by one flag, so
     * hidden notes still hold fresh text.
     */
    @JvmStatic
    fun bindNoteViewModel(view: NoteSimpleView, viewModel: InsuranceAgeItem) {
        view.text = viewModel.insuranceText
        setVisibilityOrHide(view, viewModel.seniorRequired, true)
    }

    @JvmStatic
    fun bindNoteTextViewModel(view: NoteSimpleView, viewModel: DocumentLaterItem) {
        view.text = viewModel.laterText
        setVisibilityOrHide(view, viewModel.showLater, true)
    }

    @JvmStatic
    fun bindNoteIconViewModel(view: NoteSimpleView, viewModel: VisaNoteItem) {
        view.icon = viewModel.icon
        view.text = viewModel.note
        setVisibilityOrHide(view, viewModel.russianVisaNote, true)
    }

    @JvmStatic
    fun bindNoteIconTextViewModel(view: NoteSimpleView, viewModel: VisaRulesItem) {
        view.icon = viewModel.icon
        view.text = viewModel.text
        setVisibilityOrHide(view, viewModel.notRussian, true)
    }

    @JvmStatic
    fun animateCardAndBarrier(view: ViewGroup, isVisible: Boolean) {
        // Both ids must exist under view, since they become transition targets and are changed
        // below.
        val card = view.findViewById<CardView>(R.id.card)
        val barrier = view.findViewById<View>(R.id.barrier)
        // The transition has to start before the visibility changes so it captures the old state.
        // Then the card slides from the bottom while the barrier fades, both over the platform's
        // long animation time.
        TransitionManager.beginDelayedTransition(
            view,
            TransitionSet()
                .setOrdering(TransitionSet.ORDERING_TOGETHER)
                .addTransition(Slide(Gravity.BOTTOM).addTarget(card))
                .addTransition(Fade().addTarget(barrier))
                .setDuration(view.resources.getInteger(android.R.integer.config_longAnimTime).toLong())
        )
        // The container itself is shown or hidden along with its children.
        view.setVisible(isVisible)
        card.animateSetVisibility(isVisible)
        barrier.animateSetVisibility(isVisible)
    }

    /**
     * The four field binders differ only in which TouristFieldState drawable set they pass on.
     */
    @JvmStatic
    fun setTouristFieldAll(
        view: View,
        text: String?,
        isValid: Boolean,
        isFocused: Boolean,
        forceError: Boolean
    ) {
        applyFieldBackground(
            view,
            text,
            isValid,
            isFocused,
            forceError,
            TouristFieldState.ALL
        )
    }

    @JvmStatic
    fun setTouristFieldError(
        view: TextView,
        text: String?,
        isValid: Boolean,
        isFocused: Boolean,
        forceError: Boolean,
        @StringRes errorResId: Int?,
        errorText: String?,
    ) {
        val isTextNotEmpty = text.isNullOrEmpty().not()
        // An error shows when the field has text, is focused and is invalid, or when an error is
        // forced and the value is invalid. An empty focused invalid field therefore stays quiet
        // until forced.
        val shouldVisible = (isTextNotEmpty && isFocused && !isValid) || (forceError && !isValid)
        // Explicit errorText wins over errorResId, and an empty string is the fallback. While
        // hidden, the old text is left in place.
        if (shouldVisible) {
            if (errorText != null) view.setText(errorText)
            else if (errorResId != null) view.setText(errorResId)
            else view.setText("")
        }
        setVisibilityOrHide(view, shouldVisible, true)
    }

    @JvmStatic
    fun setTouristFieldLeft(
        view: View,
        text: String?,
        isValid: Boolean,
        isFocused: Boolean,
        forceError: Boolean
    ) {
        applyFieldBackground(
            view,
            text,
            isValid,
            isFocused,
            forceError,
            TouristFieldState.LEFT
        )
    }

    @JvmStatic
    fun setTouristFieldNone(
        view: View,
        text: String?,
        isValid: Boolean,
        isFocused: Boolean,
        forceError: Boolean
    ) {
        applyFieldBackground(
            view,
            text,
            isValid,
            isFocused,
            forceError,
            TouristFieldState.NONE
        )
    }

    @JvmStatic
    fun setTouristFieldRight(
        view: View,
        text: String?,
        isValid: Boolean,
        isFocused: Boolean,
        forceError: Boolean
    ) {
        applyFieldBackground(
            view,
            text,
            isValid,
            isFocused,
            forceError,
            TouristFieldState.RIGHT
        )
    }

    // An empty field keeps the normal background unless an error is forced.
    private fun applyFieldBackground(
        view: View,
        text: String?,
        isValid: Boolean,
        isFocused: Boolean,
        forceError: Boolean,
        state: TouristFieldState
    ) {
        // Unlike setTouristFieldError, focus alone makes an error here without text, but that only
        // counts when the branch below is entered.
        val hasError = (!isValid && isFocused) || (forceError && !isValid)
        val isTextNotEmpty = text.isNullOrEmpty().not()
        val backgroundRes = when {
            // Traces: text "ab", unfocused, invalid, not forced gives normal; "ab" and valid gives
            // valid; empty, forced and invalid gives error; empty, forced and valid gives valid.
            isTextNotEmpty || forceError ->
                when {
                    hasError -> state.error
                    isValid -> state.valid
                    else -> state.normal
                }

            else -> state.normal
        }
        view.background = ContextCompat.getDrawable(view.context, backgroundRes)
    }

    /**
     * Each constant holds the normal, error and valid backgrounds for one field variant, and
     * applyFieldBackground picks one of the three.
     */
    enum class TouristFieldState(
        @DrawableRes val normal: Int,
        @DrawableRes val error: Int,
        @DrawableRes val valid: Int
    ) {
        ALL(
            R.drawable.bg_tourist_form_entry_all_normal,
            R.drawable.bg_tourist_form_entry_all_error,
            R.drawable.bg_tourist_form_entry_all_valid
        ),
        NONE(
            R.drawable.bg_tourist_form_entry_none_normal,
            R.drawable.bg_tourist_form_entry_none_error,
            R.drawable.bg_tourist_form_entry_none_valid
        ),
        LEFT(
            R.drawable.bg_tourist_form_entry_left_normal,
            R.drawable.bg_tourist_form_entry_left_error,
            R.drawable.bg_tourist_form_entry_left_valid
        ),
        RIGHT(
            R.drawable.bg_tourist_form_entry_right_normal,
            R.drawable.bg_tourist_form_entry_right_error,
            R.drawable.bg_tourist_form_entry_right_valid
        )
    }
}
