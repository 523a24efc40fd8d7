/*
 * Turns a BonusesDto into text and flags for a bonuses and coupon block. updateData is the only
 * place that fills the score, the error texts and the discount methods. It also writes the used
 * bonuses and any coupon code into the two observable fields, then raises change notifications.
 * Every visibility and message getter is computed from the stored error strings and score, so it
 * reflects the most recent update.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.models

import androidx.databinding.BaseObservable
import level.travel.R
import level.travel.model.dto.booking.BonusDiscount
import level.travel.model.dto.booking.BonusesDto
import level.travel.model.dto.booking.CouponDiscount
import level.travel.model.dto.booking.OrderDiscountMethodDto
import level.travel.model.enums.BonusesError
import level.travel.presentation.ResourceProvider
import level.travel.presentation.util.delegate.observe

class ClientBonusesItemViewModel(private val resources: ResourceProvider) : BaseObservable() {

    private val bonusesDelegate = observe("", 19)
    private val couponDelegate = observe("")

    var bonuses: String by bonusesDelegate
    var coupon: String by couponDelegate
    var bonus: Bonus = Bonus.None
    private var errorText: String? = null
    var scoreText = ""
        private set

    private var couponError: String? = null
    var bonusScore = 0
        private set
    val errors get() = errorText != null
    val errorVisible get() = errorText != null
    val errorMessage: String get() = errorText.orEmpty()
    val couponErrors get() = couponError != null
    val couponErrorVisible get() = couponError != null
    val couponErrorMessage: String get() = couponError.orEmpty()
    val isCashback get() = bonus == Bonus.Cashback
    val isBonusScoreZero get() = bonusScore == 0
    var discountMethods: List<OrderDiscountMethodDto> = emptyList()
        private set

    /**
     * All plain fields are set before the notifications at the end, so bound views that re-read
     * the getters see the new values together.
     */
    fun updateData(bonusesDto: BonusesDto) {
        bonusScore = bonusesDto.bonusScore
        // An empty error list leaves errorText null, which hides the error. With two errors, both
        // messages are joined on separate lines, for example a client text followed by the
        // balance-changed string.
        errorText = bonusesDto.bonusesError.takeIf { it.isNotEmpty() }?.joinToString("\n") { errorMessageOf(it) }
        couponError = bonusesDto.couponError
        scoreText = bonusScore.toString()
        discountMethods = bonusesDto.discountMethods

        // Bonuses become an empty string whenever the discount is absent or is not a
        // BonusDiscount, which clears a previous value.
        val bonusesUsed = bonusesDto.discount?.let { (it as? BonusDiscount)?.bonusesUsed }?.toString()
        bonuses = bonusesUsed.orEmpty()

        // The coupon is overwritten only when a CouponDiscount carries a code. Otherwise the
        // earlier coupon text is kept, unlike bonuses.
        val couponCode = bonusesDto.discount?.let { (it as? CouponDiscount)?.couponCode }
        couponCode?.let {
            coupon = it
        }

        // The plain fields set above do not notify on their own, so bound views learn of their
        // changes only through these explicit calls.
        notifyPropertyChanged(19)
        notifyPropertyChanged(20)
        notifyPropertyChanged(21)
        notifyPropertyChanged(46)
        notifyPropertyChanged(47)
    }

    /**
     * Client errors carry their own text. The other two kinds map to fixed string resources.
     */
    private fun errorMessageOf(error: BonusesError): String {
        return when (error) {
            is BonusesError.Client -> error.text
            is BonusesError.BalanceChanged -> resources.getString(R.string.error_cashback_changed_text)
            is BonusesError.NotAvailable -> resources.getString(R.string.error_cashback_generic_text)
        }
    }

    enum class Bonus {
        Cashback,
        Promo,
        None
    }
}
