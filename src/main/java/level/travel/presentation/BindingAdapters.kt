/*
 * Top-level helpers that push values onto Android views. They cover RecyclerView setup and scroll
 * reporting, Coil image loading, HTML and image-span text, masked input fields, visibility, sizes
 * and margins, and progress animation. Each function takes the target view first and applies its
 * arguments to it directly. bindField is the only one that keeps state between calls: it stores
 * its watcher on the FieldViewModel so the next call can detach it. Several functions check
 * Build.VERSION.SDK_INT so they can use the newer platform API where it exists.
 */
package level.travel.presentation

import android.animation.ObjectAnimator
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import coil.size.Scale
import com.redmadrobot.inputmask.MaskedTextChangedListener
import level.travel.DalravelTimerTextView
import level.travel.R
import level.travel.TimerTextView
import level.travel.presentation.components.SnapOnScrollListener
import level.travel.presentation.components.features.utils.ErrorMessages
import level.travel.presentation.components.view_model.FieldViewModel
import level.travel.presentation.util.extensions.applyTextAppearance
import level.travel.presentation.util.extensions.setAnimateLayoutChanges
import level.travel.presentation.util.extensions.setVisibleOrGone
import app.ui.list.CardItems
import java.util.Date

fun setupRecyclerView(view: RecyclerView, adapter: CardItems, horizontal: Boolean, snap: Boolean, onSnapPositionChanged: ((Int) -> Unit)? = null) {
    view.adapter = adapter
    // The adapter supplies both the span count and the per-item span sizes, so the grid layout
    // stays consistent with the adapter. reverseLayout is false.
    val layoutManager = GridLayoutManager(view.context, adapter.spanCount, if (horizontal) GridLayoutManager.HORIZONTAL else GridLayoutManager.VERTICAL, false)
    layoutManager.spanSizeLookup = adapter.spanSizeLookup
    view.layoutManager = layoutManager
    // Checking the current fling listener keeps a repeated call on the same view from attaching a
    // second PagerSnapHelper.
    if (snap && view.onFlingListener !is androidx.recyclerview.widget.PagerSnapHelper) {
        val snapHelper: SnapHelper = androidx.recyclerview.widget.PagerSnapHelper()
        snapHelper.attachToRecyclerView(view)
        if (onSnapPositionChanged != null) {
            // The snap-position listener is added only in the same branch that attaches the snap
            // helper. A later call that finds the helper already attached adds no listener.
            view.addOnScrollListener(SnapOnScrollListener(onSnapPositionChanged, snapHelper))
        }
    }
    // Scroll requests from the adapter are posted to run 300 ms later instead of running at once.
    // The animate flag chooses between a smooth scroll and a jump.
    adapter.setScrollToPositionListener { position, animate ->
        view.postDelayed( {
            if(animate) view.smoothScrollToPosition(position)
             else view.scrollToPosition(position)
        }, 300)
    }
}

/**
 * Reports the range from the first to the last visible adapter position. When nothing is visible,
 * both ends are RecyclerView.NO_POSITION, which gives IntRange(-1, -1).
 */
fun setOnScrollChanged(view: RecyclerView, onChangeScroll: ((IntRange) -> Unit)?) {
    val onScrollChangeCallback = fun() {
        (view.layoutManager as? GridLayoutManager)?.let { layoutManager ->
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            // Nothing is reported unless the layout manager is a GridLayoutManager.
            onChangeScroll?.invoke(
                IntRange(
                    firstVisibleItemPosition,
                    lastVisibleItemPosition
                )
            )
        }
    }

    // On API 23 and newer the View scroll-change listener is used. Older versions use the
    // deprecated RecyclerView setter. Both replace any listener set earlier instead of adding to
    // it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        view.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            onScrollChangeCallback()
        }
    } else {
        view.setOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                onScrollChangeCallback()
            }
        })
    }
}

/**
 * A null or empty url clears the image and returns before any request is built.
 */
fun loadImage(view: ImageView, url: String?, setPlaceholder: Boolean, fit: Boolean, circleCrop: Boolean) {
    if (url.isNullOrEmpty()) {
        view.setImageDrawable(null)
        return
    }
    val imageLoader: ImageLoader = Coil.imageLoader(view.context)
    val request = ImageRequest.Builder(view.context).data(url).target(view)
    if (setPlaceholder) {
        // keep the current image on screen while the new one loads
        request.placeholder(view.drawable)
    }
    if (fit) {
        request.scale(Scale.FIT)
    }
    if (circleCrop) {
        request.transformations(coil.transform.CircleCropTransformation())
    }
    // enqueue is asynchronous, and the target view receives the drawable when loading finishes.
    imageLoader.enqueue(request.build())
}

fun setClickEnabled(view: ImageView, onEnabledClick: () -> Unit, enabled: Boolean, iconTint: Int, disableIconTint: Int) {
    view.isEnabled = enabled
    view.setColorFilter(if (enabled) iconTint else disableIconTint)
    // The click listener is set in both states. It is the disabled state of the view that keeps
    // clicks from firing.
    view.setOnClickListener { onEnabledClick() }
}

fun setTextFromHtmlResource(textView: TextView, resourceId: Int) {
    val string = textView.resources.getString(resourceId)
    // API 24 and newer need an explicit mode flag. Older versions use the one-argument call.
    textView.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(string, Html.FROM_HTML_MODE_LEGACY) else Html.fromHtml(string)
}

fun setCompoundDrawables(view: TextView, start: Drawable?, end: Drawable?, top: Drawable?, bottom: Drawable?) {
    // The relative variant takes start, top, end, bottom in that order, so in right-to-left
    // layouts the start drawable appears on the right.
    view.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom)
}

/**
 * With no error the view is hidden and its text cleared. Otherwise it shows "title: message" built
 * by ErrorMessages.
 */
fun setErrorText(view: TextView, error: Throwable?) {
    view.setVisibleOrGone(error != null)
    view.text = if (error != null) {
        val (title, message) = ErrorMessages.toErrorTitleAndMessage(view.context, error)
        "$title: $message"
    } else {
        null
    }
}

fun setFont(v: TextView, style: Int) {
    // style is a Typeface style constant applied on top of the bundled font.
    v.setTypeface(ResourcesCompat.getFont(v.context, R.font.backpack), style)
}

fun setHtmlText(textView: TextView, resource: String) {
    textView.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(resource, Html.FROM_HTML_MODE_LEGACY) else Html.fromHtml(resource)
}

fun setCursorPosition(editText: EditText, cursorPosition: Int) {
    editText.setSelection(cursorPosition)
}

/**
 * The previous watcher is removed first so that rebinding does not stack listeners. If the field
 * has no mask, the function returns after that removal and leaves the view unformatted.
 */
fun bindField(view: EditText, field: FieldViewModel, modifyValue: ((String) -> String)?) {
    field.textWatcher?.let { view.removeTextChangedListener(it) }
    field.textWatcher = null
    val mask = field.mask ?: return
    val modify = modifyValue ?: { it }
    val formatWatcher = MaskedTextChangedListener(mask, view)
    formatWatcher.valueListener = object : MaskedTextChangedListener.ValueListener {
        override fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String) {
            // When modify changes the extracted value, the text is rewritten instead of stored.
            // For example, if modify uppercases, "ab" becomes "AB"; the value is stored only once
            // modify returns its input unchanged, and an empty result is stored as null.
            val modifiedValue = modify(extractedValue)
            if (modifiedValue != extractedValue) {
                formatWatcher.setText(modifiedValue)
            } else {
                field.value = modify(extractedValue).ifEmpty { null }
            }
        }
    }
    // letters or separators in the mask need a text keyboard, digits only a phone pad
    view.inputType = if (!Regex("(A|a|-|_)").containsMatchIn(mask)) {
        InputType.TYPE_CLASS_PHONE
    } else {
        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
    }
    // The view's text is seeded from the field's value through the mask. If the field has no
    // value, any leftover text in the view is cleared.
    val value = field.value
    if (value != null) {
        formatWatcher.setText(value)
    } else if (view.text.isNotEmpty()) {
        formatWatcher.setText("")
    }
    view.addTextChangedListener(formatWatcher)
    // The watcher is kept on the field so the next bindField call can detach it.
    field.textWatcher = formatWatcher
    // The hint is the mask's placeholder with each '-' shown as 'Z'. A hint resource, when set,
    // replaces it completely.
    var hint = formatWatcher.placeholder()
    if (hint.contains('-')) {
        hint = hint.replace("-", "Z")
    }
    field.hintRes?.let { hintRes ->
        val string: String? = view.context.getString(hintRes)
        if (string != null) {
            hint = string
        }
    }
    view.hint = hint
}

fun setVisibilityOrHide(view: View, visible: Boolean, animate: Boolean) {
    // Layout-change animation is only ever switched on here, never off.
    if (animate) {
        view.setAnimateLayoutChanges(true)
    }
    view.setVisibleOrGone(visible)
}

fun setVisibilityAnimated(target: View, visible: Boolean) {
    val transition = androidx.transition.AutoTransition()
    val root = target.rootView
    // Starting the transition on the root view animates layout changes across the whole window,
    // not just the target. The cast assumes the root is a ViewGroup.
    androidx.transition.TransitionManager.beginDelayedTransition(root as ViewGroup, transition)
    target.visibility = visible.toVisibility()
}

fun setVisibilityWithAnimation(view: View, visible: Boolean, animate: Boolean = false, animateOnlyOnShow: Boolean = false) {
    // Animation is enabled only when animate is true and the view is showing or animateOnlyOnShow
    // is false. For example, animate=true, animateOnlyOnShow=true and visible=false leaves it off.
    if (animate && (!animateOnlyOnShow || visible)) {
        view.setAnimateLayoutChanges(true)
    }
    view.setVisibleOrGone(visible)
}


fun setHeight(view: View, height: Float) {
    val layoutParams = view.layoutParams
    // The height is rounded to whole pixels, so 12.5f becomes 13.
    layoutParams.height = Math.round(height)
    view.layoutParams = layoutParams
}

fun setBottomMargin(view: View, marginBottom: Float) {
    // Only the bottom margin changes. The layout params must be MarginLayoutParams.
    val params = view.layoutParams as ViewGroup.MarginLayoutParams
    params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, Math.round(marginBottom))
    view.layoutParams = params
}

fun setBackgroundRes(v: View, backgroundRes: Int) {
    v.background = ContextCompat.getDrawable(v.context, backgroundRes)
}

fun animateProgress(progressBar: ProgressBar, progressTo: Int) {
    val progressFrom = progressBar.progress
    // The progress jumps to the target first, and the animator then replays the change from the
    // old value. Reaching max or 0 fades the bar out after the progress animation's duration. A
    // value in between fades back in a bar that is fully transparent.
    progressBar.progress = progressTo
    val name = "progress"
    val animation = ObjectAnimator.ofInt(progressBar, name, progressFrom, progressTo)
    animation.start()
    val alphaAnimation = ObjectAnimator.ofFloat(progressBar, "alpha", 1f, 0f)

    if (progressTo == progressBar.max || progressTo == 0) {
        alphaAnimation.startDelay = animation.duration
        alphaAnimation.start()
    } else if (progressBar.alpha == 0f) {
        alphaAnimation.reverse()
    }
}
fun setImageRes(imageView: ImageView, imageRes: Int) {
    imageView.setImageResource(imageRes)
}

fun setTextAppearance(textView: TextView, appearance: Int) {
    textView.applyTextAppearance(appearance)
}

fun setDalravelCreatedAt(textView: DalravelTimerTextView, date: Date?) {
    textView.setDalravelCreditCreatedAt(date)
}

fun appendImageSpan(textView: TextView, drawableId: Int, extraText: String?) {
    // The base text is extraText when given, otherwise the current text. A plain space is
    // appended, then a second space that carries the drawable, so repeated calls with null
    // extraText add another icon each time.
    textView.text = SpannableStringBuilder(extraText ?: textView.text)
        .append(" ")
        .append(" ", ImageSpan(textView.context, drawableId, ImageSpan.ALIGN_BOTTOM), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

fun setStartMargin(view: View, margin: Float) {
    val params = view.layoutParams as ViewGroup.MarginLayoutParams
    // This margin is truncated rather than rounded, so 8.9f becomes 8.
    params.marginStart = margin.toInt()
    view.layoutParams = params
}

fun setScrollListeners(view: RecyclerView, removeListener: RecyclerView.OnScrollListener?, addListener: RecyclerView.OnScrollListener?) {
    // Removal runs before adding, so passing the same listener for both ends with it attached
    // once.
    removeListener?.let {
        view.removeOnScrollListener(it)
    }
    addListener?.let {
        view.addOnScrollListener(it)
    }
}

fun setTimer(timerTextView: TimerTextView, format: String, currentTime: Int, untilTime: Int, millisInFuture: Long, verbose: Boolean) {
    timerTextView.startCountdown(format, currentTime, untilTime, millisInFuture, verbose)
}

fun setImageDrawableValue(v: ImageView, drawable: Drawable) {
    v.setImageDrawable(drawable)
}

/**
 * false maps to GONE, not INVISIBLE, so the hidden view gives up its layout space.
 */
fun Boolean.toVisibility(): Int = if (this) View.VISIBLE else View.GONE

fun setItemDecoration(view: RecyclerView, oldDecoration: RecyclerView.ItemDecoration?, decoration: RecyclerView.ItemDecoration?) {
    // Same remove-then-add order as the scroll listeners.
    oldDecoration?.let { view.removeItemDecoration(it) }
    decoration?.let { view.addItemDecoration(it) }
}

/** Underlines the text, or removes the underline. */
fun applyTextFlag(textView: TextView, underline: Boolean) {
    // OR sets the underline bit, and AND with its inverse clears only that bit, so other paint
    // flags are kept.
    textView.paintFlags = if (underline) {
        textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    } else {
        textView.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
    }
}
