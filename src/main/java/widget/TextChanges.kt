package widget

import android.widget.TextView
import app.text.watcher.textChanges as changesOf
import io.reactivex.Observable

/**
 * The text of [view] as it changes, starting with its current text.
 */
fun textChanges(view: TextView): Observable<CharSequence> = view.changesOf()
