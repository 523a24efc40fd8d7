/*
 * Exposes a TextView's edits as an RxJava observable that first emits the current text and then
 * the new text after each change. Each subscriber gets its own TextWatcher, which is registered on
 * the view and also handed to the observer as its disposable. Disposing it removes the watcher.
 */
package app.text.watcher

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.jakewharton.rxbinding2.InitialValueObservable
import io.reactivex.android.MainThreadDisposable
import io.reactivex.Observer

/**
 * Create an Observable of char sequences for text changed events on the given `TextView`.
 *
 * The current text of the view is its initial value.
 */
fun TextView.textChanges(): InitialValueObservable<CharSequence> = TextChangeObservable(this)

private class TextChangeObservable(private val view: TextView)
    : InitialValueObservable<CharSequence>() {

    override fun subscribeListener(observer: Observer<in CharSequence>) {
        val listener = TextChangeListener(view, observer)
        // The observer gets its disposable before the watcher is registered, so it can dispose
        // before any change is delivered.
        observer.onSubscribe(listener)
        view.addTextChangedListener(listener)
    }

    override fun getInitialValue(): CharSequence? {
        return view.text
    }

    private class TextChangeListener(private val view: TextView,
                                     private val observer: Observer<in CharSequence>)
        : MainThreadDisposable(), TextWatcher {

        override fun onDispose() = view.removeTextChangedListener(this)

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Guards against changes that arrive after dispose is requested but before onDispose
            // has removed the watcher on the main thread.
            if (!isDisposed) {
                observer.onNext(s)
            }
        }

        override fun afterTextChanged(s: Editable) {
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

    }
}
