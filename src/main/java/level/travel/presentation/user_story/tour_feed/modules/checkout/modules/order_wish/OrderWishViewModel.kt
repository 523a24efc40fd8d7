/*
 * Keeps the order wish selection for the checkout flow: handleEvent routes each event to a handler
 * that updates a working page state and publishes a new screen state. Two page states are held, a
 * baseline and the current selection, and the save button shows whenever they differ. The
 * selection and a changed flag are mirrored into SavedStateHandle through two property delegates,
 * so restore can rebuild the page from them. Initialize or restore must run before any other
 * event, since both page states are lateinit.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.order_wish

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.SavedStateHandle
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import level.travel.model.dto.booking.OrderWish
import level.travel.model.dto.booking.OrderWishesDto
import level.travel.presentation.components.features.checkout.order_wish.OrderWishesPageState
import level.travel.presentation.components.view_model.BaseViewModel
import level.travel.presentation.user_story.tour_feed.modules.checkout.core.CheckoutNavigator

/**
 * Edits the order wishes; SubmitEvent hands them back through SubmitEffect, whose receiver closes the
 * screen.
 */
class OrderWishViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val router: CheckoutNavigator
) : BaseViewModel<OrderWishEvent, OrderWishState, OrderWishEffect>() {

    /**
     * No key is given, so this is stored under the property name "orderWishes"; every write of the
     * selection goes through this property.
     */
    private var orderWishes: OrderWishesDto? by OrderWishesDelegate(savedStateHandle = savedStateHandle)

    /**
     * Stored as "isWishesChanged"; it stays null until the first check, and restore reads null as
     * unchanged.
     */
    private var isWishesChanged: Boolean? by WishesChangedDelegate(savedStateHandle = savedStateHandle)

    override fun createInitialState() = OrderWishState.InitialState

    override fun handleEvent(event: OrderWishEvent) {
        when (event) {
            is OrderWishEvent.InitializeEvent -> initialize(orderWishes = event.orderWishes)
            is OrderWishEvent.WishChecked -> onWishChecked(wish = event.wish, checked = event.checked)
            is OrderWishEvent.JoinTourClick -> navigateToJoinTour(wish = event.wish)
            is OrderWishEvent.AdditionalWishClick -> navigateToAdditionalWishes(wish = event.wish)
            OrderWishEvent.BackToWishes -> backToWishes()
            OrderWishEvent.CloseEvent -> close()
            OrderWishEvent.SubmitEvent -> submit()
            OrderWishEvent.RestoreEvent -> restore()
        }
    }

    /**
     * Baseline that the selection is compared against; reading it before initialize or restore
     * throws.
     */
    lateinit var initialWishesState: OrderWishesPageState
    /**
     * Working selection that the wish list page shows and that checks edit.
     */
    private lateinit var currentWishesState: OrderWishesPageState

    private fun initialize(orderWishes: OrderWishesDto?) {
        initialWishesState = OrderWishesPageState.createInitialState()
        currentWishesState = initialWishesState

        this.orderWishes = orderWishes
        currentWishesState = buildState(orderWishes = orderWishes)
        // The baseline gets its own map, because onWishChecked edits simple wishes in place; with
        // a shared map the edits would reach the baseline too, and isStateChanged would never
        // report a change.
        initialWishesState = currentWishesState.copy(
            simpleWishes = currentWishesState.simpleWishes.copyWishes()
        )

        updateState { OrderWishState.WishesLoadedState(state = currentWishesState) }
    }

    private fun navigateToJoinTour(wish: OrderWish.JoinTourWish) {
        updateState { OrderWishState.JoinTourState(wish = wish) }
    }

    private fun navigateToAdditionalWishes(wish: OrderWish.AdditionalWish) {
        updateState { OrderWishState.AdditionalWishesState(wish = wish) }
    }

    private fun backToWishes() {
        updateState { OrderWishState.WishesLoadedState(state = currentWishesState) }
    }

    private fun onWishChecked(wish: OrderWish, checked: Boolean) {
        val wishesState = when (wish) {
            is OrderWish.SimpleWish -> {
                // Simple wishes are edited in place in the current map, while the other two kinds
                // make a copy holding the new wish.
                currentWishesState.apply { simpleWishes[wish] = checked }
            }

            is OrderWish.JoinTourWish -> {
                currentWishesState.copy(joinTourWish = wish)
            }

            is OrderWish.AdditionalWish -> {
                currentWishesState.copy(additionalWish = wish)
            }
        }

        // Example: with baseline {A=false}, checking A makes the map {A=true}, so the result is
        // true; unchecking A again gives false and hides the save button.
        val isStateChanged = wishesState.isStateChanged()

        // Kept so that restore can set the save button without comparing against a baseline.
        isWishesChanged = isStateChanged

        currentWishesState = wishesState.copy(isSaveButtonVisible = isStateChanged)

        // Saved after every check, so submit and restore always read the latest selection.
        orderWishes = currentWishesState.toOrderWishesDto()

        updateState { OrderWishState.WishesLoadedState(state = currentWishesState) }
    }

    private fun submit() {
        // With no wishes ever set, submit emits no effect. Closing here would end the page's
        // collector before the effect reaches it.
        val orderWishes = orderWishes ?: return
        setEffect { OrderWishEffect.SubmitEffect(orderWishes = orderWishes) }
    }

    private fun close() {
        router.closeOrderWishIfOpen()
    }

    private fun restore() {
        // A baseline still held from before is kept; otherwise it becomes the restored selection,
        // so save button visibility comes from the persisted flag instead of a comparison.
        currentWishesState = buildState(orderWishes = orderWishes, isChanged = isWishesChanged ?: false)
        if (!::initialWishesState.isInitialized) {
            initialWishesState = currentWishesState.copy(
                simpleWishes = currentWishesState.simpleWishes.copyWishes()
            )
        }

        updateState { OrderWishState.WishesLoadedState(state = currentWishesState) }
    }

    /**
     * The arguments are positional, so their order must match the DTO constructor: simple wishes,
     * join tour wish, additional wish.
     */
    private fun OrderWishesPageState.toOrderWishesDto(): OrderWishesDto =
        OrderWishesDto(simpleWishes, joinTourWish, additionalWish)

    /**
     * A fresh snapshot map with the same entries, so later in-place edits to one map do not show
     * up in the other.
     */
    private fun SnapshotStateMap<OrderWish.SimpleWish, Boolean>.copyWishes() =
        mutableStateMapOf<OrderWish.SimpleWish, Boolean>().also { it.putAll(this) }

    private fun buildState(
        orderWishes: OrderWishesDto?,
        isChanged: Boolean = false
    ): OrderWishesPageState {
        // For a null DTO the default page is returned and isChanged is ignored.
        val wishes = orderWishes
            ?: return OrderWishesPageState.createInitialState()

        // Copied into a new snapshot map, which onWishChecked later edits in place.
        val simpleWishes = mutableStateMapOf<OrderWish.SimpleWish, Boolean>()
            .also { it.putAll(wishes.simpleWishes) }
        val joinTourWish = wishes.joinTourWish
        val additionalWish = wishes.additionalWish

        return OrderWishesPageState(
            simpleWishes = simpleWishes,
            joinTourWish = joinTourWish,
            additionalWish = additionalWish,
            isSaveButtonVisible = isChanged
        )
    }

    private fun OrderWishesPageState.isStateChanged(): Boolean {
        // Only keys of the current map are checked; a key missing from the baseline reads as null,
        // which never equals a Boolean, so it counts as changed.
        val simpleWishesChanged = simpleWishes.any { it.value != initialWishesState.simpleWishes[it.key] }
        // Compared with equals, and either side may be null.
        val joinTourWishChanged = initialWishesState.joinTourWish != joinTourWish
        val additionalWishChanged = initialWishesState.additionalWish != additionalWish

        return simpleWishesChanged || joinTourWishChanged || additionalWishChanged
    }

    /**
     * Reads and writes one SavedStateHandle entry whose key falls back to the delegated property's
     * name.
     */
    private class OrderWishesDelegate(
        private val key: String? = null,
        private val savedStateHandle: SavedStateHandle
    ) : ReadWriteProperty<Any, OrderWishesDto?> {
        override fun getValue(thisRef: Any, property: KProperty<*>): OrderWishesDto? {
            return savedStateHandle.get<OrderWishesDto?>(key ?: property.name)
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: OrderWishesDto?) {
            savedStateHandle.set(key ?: property.name, value)
        }
    }

    /**
     * Same as OrderWishesDelegate but holds the nullable Boolean changed flag.
     */
    private class WishesChangedDelegate(
        private val key: String? = null,
        private val savedStateHandle: SavedStateHandle
    ) : ReadWriteProperty<Any, Boolean?> {
        override fun getValue(thisRef: Any, property: KProperty<*>): Boolean? {
            return savedStateHandle.get<Boolean?>(key ?: property.name)
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean?) {
            savedStateHandle.set(key ?: property.name, value)
        }
    }
}
