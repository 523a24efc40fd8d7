/*
 * Reloads the saved wish list on the IO dispatcher, pushes its item count and contents into the
 * wish-list view model, and reports the outcome as a Result.
 */
package level.travel.business_logic.use_case.auth

import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.Dispatchers

import level.travel.business_logic.facade.wish_list.WishListFacadeApi
import level.travel.model.plain_object.client.ClientResponse
import level.travel.presentation.user_story.wishlist.modules.wishlist_feed.view_model.WishListViewModel

class RefreshWishListUseCase(
	private val wishListFacade: WishListFacadeApi,
	private val wishListLiveViewModel: WishListViewModel
): ClientSaveApi {

	override suspend fun saveClient(response: ClientResponse): Result<Unit> {
		return Dispatchers.IO.let { coroutineContext ->
			withContext(coroutineContext) {
				try {
					// await suspends until the Rx call completes and rethrows any error it emits
					// into the catch below.
					val wishList = wishListFacade.fetchWishList(wishListFacade.getSavedWishListId()).await()
					// postValue is used because this runs off the main thread.
					wishListLiveViewModel.countData.postValue(wishList.contents.size)
					wishListLiveViewModel.responseSubject.onNext(wishList)
					kotlin.Result.success(Unit)
				} catch (error: Throwable) {
					// Every Throwable becomes a failure result, so nothing is rethrown to the
					// caller.
					kotlin.Result.failure(error)
				}
			}
		}
	}

}
