/*
 * Helpers for views: list popups, throttled click streams, showing and hiding the keyboard,
 * visibility switches and layout transitions. Every click helper goes through subscribeThrottled,
 * which passes on the first click in each 500 ms window and ties the subscription to the caller's
 * CompositeDisposable, so the caller must dispose it. setVisibleOrGone is the base for setVisible
 * and animateSetVisibility, and animateSetVisibility starts a transition before it changes the
 * visibility.
 */
package level.travel.presentation.util.extensions

import android.animation.LayoutTransition
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit
import level.travel.R
import level.travel.presentation.util.DropdownUtil

/**
 * Returns an empty adapter that the caller fills. A click on this view opens the popup.
 */
fun <T> View.createPopupAdapter(
    selectedIndex: (() -> Int)? = null,
    callback: ((View, Int) -> Unit)? = null,
    popupWidth: Int? = null
): ArrayAdapter<T> {
    val popupWindow = DropdownUtil.createDropdownWindow(this, popupWidth)
    setOnClickListener { popupWindow.show() }

    // The selection is read once, when the adapter is created, and not each time the popup opens.
    if (selectedIndex != null) {
        popupWindow.setSelection(selectedIndex())
    }

    val adapter = ArrayAdapter<T>(context, R.layout.item_booking_popup)

    popupWindow.setAdapter(adapter)

    // The popup is dismissed before the callback runs. The callback receives the popup's list view
    // and the position, not this view.
    popupWindow.setOnItemClickListener { parent, _, position, _ ->
        popupWindow.dismiss()
        if (callback != null) {
            callback(parent, position)
        }
    }

    return adapter
}

fun <IN> TextView.createMappedAdapter(
    values: List<IN>,
    mapper: (IN) -> String,
    selectedIndex: (() -> Int)? = null,
    callback: ((View, Int, IN) -> Unit)? = null,
    popupWidth: Int? = null
): ListPopupBinder<IN> {
    // Passes the arguments on in a different order from this function's parameters.
    return ListPopupBinder(this, popupWidth, selectedIndex, callback, values, mapper)
}

fun View.subscribeClicks(disposable: CompositeDisposable, onNext: (Unit) -> Unit) {
    clicks().subscribeThrottled(disposable, onNext)
}

/**
 * All referenced views share one throttle, so clicks on two different members less than 500 ms
 * apart produce a single event.
 */
fun Group.subscribeGroupClicks(disposable: CompositeDisposable, onNext: (Unit) -> Unit) {
    val clicks = referencedIds.map { id ->
        rootView.findViewById<View>(id).clicks()
    }
    Observable.merge(clicks).subscribeThrottled(disposable, onNext)
}

/**
 * The keyboard is shown only if the view actually takes focus after the delay, which defaults to
 * 250 ms.
 */
fun EditText.showKeyboardDelayed(delay: Long = 250) {
    postDelayed({
        if (requestFocus()) {
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                ?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
        }
    }, delay)
}

private fun <T> Observable<T>.subscribeThrottled(disposable: CompositeDisposable, onNext: (T) -> Unit) {
    throttleFirst(500, TimeUnit.MILLISECONDS)
        .doOnNext(onNext)
        .subscribe()
        .addTo(disposable)
}

/**
 * Only this view is animated. The transition applies to the next layout change under rootView,
 * which must be a ViewGroup.
 */
fun View.beginAnimatedTransition(shortDuration: Boolean) {
    val transition: Transition = AutoTransition().apply {
        addTarget(this@beginAnimatedTransition)
        setDuration(
            if (shortDuration) {
                resources.getInteger(android.R.integer.config_shortAnimTime)
            } else {
                resources.getInteger(android.R.integer.config_mediumAnimTime)
            }.toLong()
        )
    }
    TransitionManager.beginDelayedTransition(rootView as ViewGroup, transition)
}

fun <T : View> T.makeVisible() {
    visibility = View.VISIBLE
}

fun <T : View> T.makeGone() {
    visibility = View.GONE
}

fun <T : View> T.makeInvisible() {
    visibility = View.INVISIBLE
}

fun View.setVisibleOrGone(isVisible: Boolean) {
    if (isVisible) {
        makeVisible()
    } else {
        makeGone()
    }
}

fun View.setVisible(isVisible: Boolean) = setVisibleOrGone(isVisible)

fun View.setVisibleOrInvisible(isVisible: Boolean) {
    if (isVisible) {
        makeVisible()
    } else {
        makeInvisible()
    }
}

fun View.animateSetVisibility(isVisible: Boolean) {
    beginAnimatedTransition(true)
    setVisibleOrGone(isVisible)
}

/**
 * Unlike showKeyboardDelayed, this uses a hard cast for the InputMethodManager.
 */
fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Fills the parent in both directions and leaves a bottom margin the size of the
 * bottom_navigation_size dimension.
 */
fun View.createBottomMarginParams() = ViewGroup.MarginLayoutParams(
    ViewGroup.LayoutParams.MATCH_PARENT,
    ViewGroup.LayoutParams.MATCH_PARENT
).apply {
    setMargins(
            0,
            0,
            0,
        resources.getDimensionPixelSize(R.dimen.bottom_navigation_size)
    )
}

fun <T : TextView> T.setTextColorRes(@ColorRes resId: Int) {
    setTextColor(ContextCompat.getColor(context, resId))
}

fun TextView.applyTextAppearance(@StyleRes appearance: Int) {
    TextViewCompat.setTextAppearance(this, appearance)
}

/**
 * Only a view group animates its layout changes; on another view this does nothing. Its parents are not animated
 * with it: a pager's pages would be shifted off their place while they scroll.
 */
fun View.setAnimateLayoutChanges(animate: Boolean) {
    (this as? ViewGroup)?.layoutTransition = if (animate) LayoutTransition().apply { setAnimateParentHierarchy(false) } else null
}

/**
 * When hasBottomMargins is set, any existing layout params are replaced, not merged.
 */
fun ComposeView.setupComposeView(hasBottomMargins: Boolean = false) {
    isClickable = true
    isFocusableInTouchMode = true

    if (hasBottomMargins) {
        layoutParams = createBottomMarginParams()
    }
}
