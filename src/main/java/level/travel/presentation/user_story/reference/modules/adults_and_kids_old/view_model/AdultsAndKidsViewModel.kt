/*
 * Holds the state of a guest picker for data binding: an adult count kept between 1 and 4, a list
 * of up to three kid entries, and a fixed grid of ages 0 to 16. Each age item forwards its age to
 * kidAgeListener, and each kid entry forwards its callback argument to removeKidListener. Every
 * change to the kid list notifies the label, summary and canAddKid getters, because all three are
 * computed from the adapter's contents.
 */
package level.travel.presentation.user_story.reference.modules.adults_and_kids_old.view_model

import app.ui.list.CardItems
import android.graphics.Typeface
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.binaryfork.spanny.Spanny
import kids.KidAgeItem
import kids.KidGroupItem
import level.travel.BR
import level.travel.R
import level.travel.presentation.ResourceProvider
import level.travel.presentation.util.delegate.observe

class AdultsAndKidsViewModel(
    private val resources: ResourceProvider
) : BaseObservable() {

    var kidAgeListener: ((Int) -> Unit)? = null
    var removeKidListener: ((Int) -> Unit)? = null
    var kidGroup = 0

    @get:Bindable
    var addKidVisibility by observe(false, BR.canAddKid)

    /**
     * Besides its own id, adults is registered with the ids of summary and the two limit getters,
     * since all three are computed from it.
     */
    @get:Bindable
    var adults by observe(2, BR.adults, BR.summary, BR.canIncreaseAdults, BR.canDecreaseAdults)

    @get:Bindable
    var acceptVisibility by observe(false, BR.acceptVisibility)

    val kidsAdapter = CardItems(1)

    /**
     * With MAX_ADULTS 4 and MIN_ADULTS 1, an adult count of 4 turns off increase and a count of 1
     * turns off decrease.
     */
    val canIncreaseAdults @Bindable get() = adults < MAX_ADULTS
    val canDecreaseAdults @Bindable get() = adults > MIN_ADULTS
    /**
     * Counts only KidGroupItem entries through kidAges: with addKidVisibility true, two kids give
     * true and three give false. addKid appends whether or not this limit has been reached.
     */
    val canAddKid @Bindable get() = addKidVisibility && kidAges.size < MAX_KID_GROUPS

    val kidAgeAdapter = CardItems(1)
        .apply { addAll((0..16).map { KidAgeItem(it).apply { setListener { kidAgeListener?.invoke(it) } } }) }

    val addKidLabel
        @Bindable get() =
            if (kidsAdapter.itemCount == 0)
                resources.getString(R.string.search_add_child_action)
            else
                resources.getString(R.string.search_add_another_child_action)

    /**
     * Items that are not KidGroupItem are skipped, so this list can be shorter than itemCount.
     */
    val kidAges
        get() = (0 until kidsAdapter.itemCount).mapNotNull {
            (kidsAdapter.getItem(it) as? KidGroupItem)?.kidAge
        }

    /**
     * Builds two lines: the bold apply label, then the counts at 80% size. With 2 adults and no
     * kids, only the adults phrase appears; one kid adds a comma and the kids phrase. The kid
     * count comes from itemCount, not from kidAges.
     */
    val summary: Spanny
        @Bindable get() {
            val itemCount = kidsAdapter.itemCount
            val adultsCount = resources.getQuantityString(R.plurals.adults, adults, adults)
            val kidsCount = resources.getQuantityString(R.plurals.kids, itemCount, itemCount)
            return Spanny()
                .append(
                    resources.getString(R.string.common_apply_action),
                    StyleSpan(Typeface.BOLD)
                )
                .append(System.lineSeparator())
                .append(
                    "$adultsCount${if (itemCount == 0) "" else ", $kidsCount"}",
                    RelativeSizeSpan(0.8f)
                )
        }

    fun removeKid(index: Int) {
        // The three notifications below are needed because the label, summary and canAddKid all
        // depend on the item count.
        kidsAdapter.remove(kidsAdapter.getItem(index))
        notifyPropertyChanged(BR.addKidLabel)
        notifyPropertyChanged(BR.summary)
        notifyPropertyChanged(BR.canAddKid)
    }

    fun setAllKidsChecked(checked: Boolean) {
        (0 until kidsAdapter.itemCount)
            .mapNotNull { kidsAdapter.getItem(it) as? KidGroupItem }
            .forEach { it.checked = checked }
        // Items are changed in place, so every row has to be rebound.
        kidsAdapter.notifyItemRangeChanged(0, kidsAdapter.itemCount)
    }

    fun addKid(age: Int) {
        // The entry's callback is passed to removeKidListener, which is read at call time.
        val group = KidGroupItem(age) {
            removeKidListener?.invoke(it)
        }
        kidsAdapter.add(group)
        notifyPropertyChanged(BR.addKidLabel)
        notifyPropertyChanged(BR.summary)
        notifyPropertyChanged(BR.canAddKid)
    }

    fun addKids(ages: List<Int>?) {
        // A null list adds nothing. Each age goes through addKid, so the notifications fire once
        // per kid.
        ages?.forEach { addKid(it) }
    }

    fun setLastKidAge(age: Int) {
        // With two kids pos is 1; with none it is -1 and nothing happens. Only the adapter row is
        // refreshed, and summary is not notified.
        val pos = kidsAdapter.itemCount - 1
        if (pos >= 0) {
            kidsAdapter.getItem(pos)
                .let { it as? KidGroupItem }
                ?.setAge(age)
            kidsAdapter.notifyItemChanged(pos)
        }
    }

    companion object {
        private const val MIN_ADULTS = 1
        private const val MAX_ADULTS = 4
        private const val MAX_KID_GROUPS = 3
    }
}
