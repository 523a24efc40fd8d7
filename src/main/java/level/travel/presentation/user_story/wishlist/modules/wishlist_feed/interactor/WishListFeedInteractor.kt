/*
 * Implements the feed input by delegating to the wishlist and client facades. The saved wishlist
 * id is read from the wishlist facade at each call and never cached here. Screen-view reporting
 * logs an analytics event at once, then logs a second event built from the locally loaded client,
 * and passes any error in that chain to the crash logger.
 */
package level.travel.presentation.user_story.wishlist.modules.wishlist_feed.interactor

import level.travel.TravelLogger
import level.travel.business_logic.facade.client.ClientFacade2
import level.travel.business_logic.facade.wish_list.WishListFacadeApi
import level.travel.business_logic.factory.AnalyticsEventFactory
import level.travel.business_logic.factory.MindBoxEventFactory
import level.travel.business_logic.use_case.common.EventLogger
import level.travel.model.analytic_objects.Event
import level.travel.presentation.util.extensions.subscribeByError
import io.reactivex.Maybe
import io.reactivex.Observable
import level.travel.model.plain_object.client.ClientPlainObject

class WishListFeedInteractor(private val wishListFacade: WishListFacadeApi,
                             private val clientFacade: ClientFacade2,
                             private val logEvent: EventLogger)
    : WishListFeedInput {

    override fun fetchWishList() =
        wishListFacade.removeWishList(wishListFacade.getSavedWishListId())

    override fun fetchWishListPage(page: Int) =
        wishListFacade.removeWishListItem(wishListFacade.getSavedWishListId(), page)

    override fun reportScreenView() {
        // Read once, so the deferred client lookup builds its event with the id that was current
        // when reporting started.
        val wishListId = wishListId
        logEvent.logEvents(*arrayOf<Event>(AnalyticsEventFactory.trackFavouritesView()))
        // Falls back to an event without a client id when no client is available
        clientFacade.loadLocalClient()
                .map { MindBoxEventFactory.visitFavoritePage(it.id, wishListId) }
                .switchIfEmpty(Maybe.just(MindBoxEventFactory.visitFavoritePage(null, wishListId)))
                .doOnSuccess { logEvent.logEvents(*arrayOf<Event>(it)) }
                .subscribeByError {
                    TravelLogger.recordException(it)
                }
    }

    override fun clientObservable(): Observable<ClientPlainObject> = clientFacade.getLocalClient().toObservable()

    /**
     * Reflects the facade's current saved id on each access.
     */
    override val wishListId
        get() = wishListFacade.getSavedWishListId()

    /**
     * A getter, so each access calls loadLocalClient again; callers must handle a Maybe that
     * completes with no client.
     */
    override val clientSingle get() = clientFacade.loadLocalClient()

    override fun fetchWishListItems() = wishListFacade.fetchWishList(wishListFacade.getSavedWishListId())
}
