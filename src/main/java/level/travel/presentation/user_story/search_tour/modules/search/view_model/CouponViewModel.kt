package level.travel.presentation.user_story.search_tour.modules.search.view_model

import androidx.databinding.BaseObservable

import app.dao.CouponDao

import kotlinx.coroutines.flow.Flow

import level.travel.BR
import level.travel.business_logic.service.CacheService
import level.travel.model.room_object.CouponRoomObject
import level.travel.presentation.util.delegate.observe

/**
 * View model of coupon.
 *
 * @property cache Service of caching.
 * @property couponDao Data access object of coupon.
 */
class CouponViewModel(
    private val cache: CacheService,
    private val couponDao: CouponDao
) : BaseObservable() {

    /**
     * Backed by the observe delegate keyed on BR.imageUrl; starts as null.
     */
    var imageUrl: String? by observe(null, BR.imageUrl)

    /**
     * The flow is taken from the DAO once, when the view model is built.
     */
    val coupons: Flow<CouponRoomObject?> = couponDao.lastCoupon()

    /**
     * Suspends until the DAO removes the coupon with this id.
     */
    suspend fun deleteCoupon(id: Long) {
        couponDao.deleteById(id)
    }

}
