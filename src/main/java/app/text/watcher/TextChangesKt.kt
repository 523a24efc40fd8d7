package app.text.watcher

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import j8.a_2
import io.reactivex.Observer

/**
 * Create an Observable of char sequences for text changed events on the given `TextView`.
 *
 * The current text of the view is its initial value.
 */
fun TextView.textChanges(): a_2<CharSequence> = TextChangeObservable(this)

private class TextChangeObservable(private val view: TextView)
    : a_2<CharSequence>() {

    // The observer receives the listener before it is attached, so it can dispose it from the
    // start.
    override fun F0(observer: Observer<in CharSequence>) {
        val listener = TextChangeListener(view, observer)
        observer.onSubscribe(listener)
        view.addTextChangedListener(listener)
    }

    // The current text is the initial value.
    override fun D0(): CharSequence? {
        return view.text
    }

    private class TextChangeListener(private val view: TextView,
                                     private val observer: Observer<in CharSequence>)
        : ub.a_2(), TextWatcher {

        /**
         * Detaches this watcher from the view.
         */
        override fun a() = view.removeTextChangedListener(this)

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Changes that arrive after disposal are dropped.
            if (!isDisposed) {
                observer.onNext(s)
            }
        }

        /**
         * Only onTextChanged emits, so the other callbacks stay empty.
         */
        override fun afterTextChanged(s: Editable) {
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

    }
}
