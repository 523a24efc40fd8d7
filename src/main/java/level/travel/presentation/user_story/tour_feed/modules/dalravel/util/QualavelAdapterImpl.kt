/*
 * Forwards requests to the supplied function and multicasts published results through a
 * PublishSubject, which delivers only results published after a subscriber joins. Every result
 * subscription is added to one CompositeDisposable, so disposing the adapter ends all of them, and
 * any later subscription is disposed at once.
 */
package level.travel.presentation.user_story.tour_feed.modules.dalravel.util

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

/**
 * Передаёт запросы к кладру в request и раздаёт опубликованные результаты подписчикам.
 */
class QualavelAdapterImpl(
        private val request: (QualavelRequest) -> Unit
) : QualavelAdapter {

    private val disposables = CompositeDisposable()
    private val resultSubject: PublishSubject<QualavelResult> = PublishSubject.create()

    override fun dispose() = disposables.dispose()

    override fun isDisposed() = disposables.isDisposed

    override fun subscribeResults(consumer: (QualavelResult) -> Unit): Disposable = resultSubject
            .subscribe(consumer)
            .addTo(disposables)

    override fun requestQualavel(qualavelRequest: QualavelRequest) = request(qualavelRequest)

    override fun publishResult(qualavelDto: QualavelResult) {
        resultSubject.onNext(qualavelDto)
    }
}
