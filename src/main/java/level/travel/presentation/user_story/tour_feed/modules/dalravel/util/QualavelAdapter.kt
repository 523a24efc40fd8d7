/*
 * Connects autocomplete edit texts to one shared qualavel lookup channel. attachTo fills a popup
 * only from results for its own field and qualavel type. After typing pauses, it sends a
 * QualavelRequest through the adapter. Answers come back through publishResult and reach every
 * subscribed binding, and each binding keeps only its own. The Disposable returned by attachTo
 * holds both subscriptions, so disposing it detaches that field.
 */
package level.travel.presentation.user_story.tour_feed.modules.dalravel.util

import app.binding.DalraVelEditTextBinding
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit
import level.travel.model.plain_object.pay_late.enums.DalravelRequiredFields
import level.travel.model.plain_object.qualavel.QualavelPlainObject
import level.travel.model.plain_object.qualavel.QualavelType
import level.travel.presentation.util.extensions.ListPopupBinder
import level.travel.presentation.util.extensions.createMappedAdapter

/**
 * Sends qualavel requests out and hands published results back to field subscribers.
 */
interface QualavelAdapter : Disposable {

    fun subscribeResults(consumer: (QualavelResult) -> Unit): Disposable

    fun requestQualavel(qualavelRequest: QualavelRequest)

    fun publishResult(qualavelDto: QualavelResult)

}

fun DalraVelEditTextBinding.attachTo(
        fieldType: DalravelRequiredFields,
        qualavelType: QualavelType,
        onClick: (parent: String?) -> Unit,
        parentId: () -> String?,
        qualavelAdapter: QualavelAdapter
): Disposable {
    val description = this.editText
    // Each item is shown as its name, a space, its short type and a dot; picking one passes the
    // item's id to onClick.
    val popupBinder = description.createMappedAdapter(
            emptyList<QualavelPlainObject>(),
            mapper = { it.name + " " + it.typeShort + "." },
            callback = { _, _, t -> onClick(t.id) }
    )
    return CompositeDisposable().also {
        // Results are shared across fields, so only those matching this field and qualavel type fill
        // this popup.
        qualavelAdapter.subscribeResults(createResultFilter(popupBinder, qualavelType, fieldType)).addTo(it)

        // Skips the current text, waits until 500 ms pass without a change, then handles only the
        // last value on the main thread, because it touches the popup.
        description.textChanges()
                .skipInitialValue()
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Clearing the field empties the popup and reports a null selection, and no
                    // request is sent for empty text.
                    if (it.isEmpty()) {
                        popupBinder.setItems(emptyList())
                        onClick(null)
                    } else {
                        // While popupBinder.showOn is true, this one change sends no request; the
                        // flag is then cleared so the next change does.
                        if (!popupBinder.showOn) {
                            qualavelAdapter.requestQualavel(
                                    QualavelRequest(fieldType, it.toString(), parentId(), qualavelType)
                            )
                        }
                        popupBinder.showOn = false
                    }
                }
                .subscribe()
                .addTo(it)
    }
}

/**
 * Builds the consumer that replaces the popup items only when both the type and the field of a
 * result equal this binding's; any other result leaves the list unchanged.
 */
private fun createResultFilter(
        binder: ListPopupBinder<QualavelPlainObject>,
        type: QualavelType,
        fields: DalravelRequiredFields
): (QualavelResult) -> Unit = { qualavel ->
    if (type == qualavel.qualavelType && fields == qualavel.field) {
        binder.setItems(qualavel.content)
    }
}
