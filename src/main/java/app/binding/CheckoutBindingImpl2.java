/*
 * Binds a checkout screen's view tree to a CheckoutViewModel through Android data binding. The
 * constructor maps the inflated layout into 28 slots, passes most views to the base class and
 * keeps nine included child bindings, then calls invalidateAll so the first pass binds everything.
 * Observable view-model parts report changes through onFieldChange, whose per-slot handlers set
 * bits in mDirtyFlags under the instance lock. executeBindings takes and clears those bits,
 * re-reads only the view-model properties whose masks match, pushes the values into views and
 * child bindings, and then flushes each child. resolve and handleClick serve the pay button's int
 * supplier and the content layout's click listener, reading the current view model at call time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.function.IntSupplier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.listeners.IndexedClickListener;
import app.listeners.IndexedIntSupplier;

import level.travel.model.dto.package_flights.PackageFlightsDto;
import level.travel.model.enums.SupportAction;
import level.travel.model.result.ResultState;
import level.travel.presentation.BindingAdaptersKt;
import level.travel.presentation.components.features.checkout.price_changed.PriceChangedDialogView;
import level.travel.presentation.components.features.checkout.price_changed.PriceChangedObservable;
import level.travel.presentation.components.features.checkout.similar_package.SimilarToursViewModel;
import level.travel.presentation.components.features.core.connection.NoConnectionSmallView;
import level.travel.presentation.components.features.error.ErrorContentView;
import level.travel.presentation.components.features.error.ErrorDialogView;
import level.travel.presentation.components.features.skeleton.SkeletonCheckoutView;
import level.travel.presentation.components.features.tooltip.view_model.GuaranteeViewModel;
import level.travel.presentation.components.features.tooltip.view_model.RenaissanceTooltipViewModel;
import level.travel.presentation.components.features.tooltip.view_model.TooltipOrderDetailsViewModel;
import level.travel.presentation.components.features.tooltip.view_model.TooltipTouristViewModel;
import level.travel.presentation.components.features.tooltip.view_model.VisaTooltipViewModel;
import level.travel.presentation.components.view_model.NavigationViewModel;
import level.travel.presentation.components.view_model.ObservableFieldHolder;
import level.travel.presentation.user_story.tour_feed.modules.checkout.core.CheckoutBindingAdapter;
import level.travel.presentation.user_story.tour_feed.modules.checkout.core.CheckoutViewModel;
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.ClosableBanner;
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.ErrorRetryState;
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.FlightFiltersState;
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.SupportErrorState;

/**
 * Implementing both callback interfaces lets this one binding act as the resolver for mIntSupplier
 * and the handler for mClickListener, so both callbacks see whatever checkoutViewModel holds when
 * they fire, not when they were built.
 */
public class CheckoutBindingImpl2 extends CheckoutBinding implements IndexedIntSupplier.IntResolver, IndexedClickListener.ClickHandler {

    /**
     * For each slot that hosts include tags, this holds the included layout names, the slots their
     * bindings land in, and their layout resources. It is static, so it is built once and shared
     * by every instance.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have no binding expression are found by resource id rather than by tag, and each
     * is mapped to its slot in the bindings array.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the same 28 slots that mapBindings fills in the constructor; slots 0 to 27 must
        // stay consistent across this table, sViewsWithIds and the constructor's casts.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        // The root layout in slot 0 hosts three includes. Their bindings fill slots 17, 18 and 19,
        // which the constructor reads as similarPackageView, mLayoutLoading and
        // checkoutSummaryView.
        sIncludes.setIncludes(0, 
            new String[] {"view_similar_package", "layout_loading", "view_offer_rotten"}, 
            new int[] {17, 18, 19}, 
            new int[] {level.travel.R.layout.view_similar_package, level.travel.R.layout.layout_loading, level.travel.R.layout.view_offer_rotten});
        // The view in slot 1, the collapsing toolbar layout, hosts the toolbar include whose
        // binding goes to slot 16.
        sIncludes.setIncludes(1, 
            new String[] {"view_toolbar_checkout"}, 
            new int[] {16}, 
            new int[] {level.travel.R.layout.view_toolbar_checkout});
        // Slots 9 to 13 are the five tooltip cards, and each hosts one tooltip include bound into
        // slots 20 to 24 respectively.
        sIncludes.setIncludes(9, 
            new String[] {"view_tooltip_renaissance"}, 
            new int[] {20}, 
            new int[] {level.travel.R.layout.view_tooltip_renaissance});
        sIncludes.setIncludes(10, 
            new String[] {"view_tooltip_visa"}, 
            new int[] {21}, 
            new int[] {level.travel.R.layout.view_tooltip_visa});
        sIncludes.setIncludes(11, 
            new String[] {"view_tooltip_pick_tourist"}, 
            new int[] {22}, 
            new int[] {level.travel.R.layout.view_tooltip_pick_tourist});
        sIncludes.setIncludes(12, 
            new String[] {"view_tooltip_order_details"}, 
            new int[] {23}, 
            new int[] {level.travel.R.layout.view_tooltip_order_details});
        sIncludes.setIncludes(13, 
            new String[] {"view_tooltip_guarantee"}, 
            new int[] {24}, 
            new int[] {level.travel.R.layout.view_tooltip_guarantee});
        // Slots 25, 26 and 27 are filled by id lookup: the app bar, the fragment placeholder and
        // the tooltip barrier.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(level.travel.R.id.appbar, 25);
        sViewsWithIds.put(level.travel.R.id.fragment_placeholder, 26);
        sViewsWithIds.put(level.travel.R.id.tooltip_barrier, 27);
    }
    /**
     * Created lazily the first time an error state is bound and reused afterwards. Later passes
     * only retarget it through setValue, so the error dialog keeps receiving the same callback
     * object.
     */
    private DismissErrorImpl errorDismissImpl;
    /**
     * Bits 0x1 to 0x8000 mark a change in observable slots 0 to 15. 0x10000 means the view model
     * was replaced, 0x20000 and 0x40000 mark flights-filter fields 243 and 242, and 0x80000
     * requests a full rebind. The initial -1 is replaced by invalidateAll before any pass runs.
     */
    private long mDirtyFlags = -1L;
    // views
    private final ComponentBinding mLayoutLoading;
    /**
     * The toolbar child binding from slot 16. It receives the view model's searchState.
     */
    private final BreadCrumbsBaseBinding mIncludedToolbar;
    /**
     * The child binding from slot 21. It is fed getTooltipFlightViewModel, not a visa-named
     * property.
     */
    private final TooltipBinding3 mIncludedTooltipVisa;
    /**
     * The child binding from slot 22. It receives getTooltipTouristViewModel.
     */
    private final TooltipTouristBinding mIncludedTooltipPickTourist;
    /**
     * The child binding from slot 23. It receives getTooltipOrderDetailsViewModel.
     */
    private final TooltipOrderDetailsBinding mIncludedTooltipOrderDetails;
    /**
     * The child binding from slot 24. It is fed getTooltipDatesViewModel.
     */
    private final TooltipBinding7 mIncludedTooltipGuarantee;
    /**
     * Slot 15. Its error and its dismiss, support-action and retry callbacks come from the
     * SupportErrorState returned by getOrderDetailsModel.
     */
    private final ErrorDialogView errorDialog;
    /**
     * Slot 2. Its visibility follows the negated loading value.
     */
    private final NoConnectionSmallView noConnection;
    /**
     * Slot 8. It receives the current flights ResultState through setFiltersCount.
     */
    private final TextView titleText;
    /**
     * The child binding from slot 20. It receives getTooltipPriceViewModel through
     * setTooltipViewModel.
     */
    private final TooltipBinding mIncludedTooltipRenaissance;
    // listeners
    private final IntSupplier mIntSupplier;
    /**
     * Attached to contentLayout only during a full rebind. A click runs handleClick, which invokes
     * the flights filter's onClickFilter.
     */
    private final View.OnClickListener mClickListener;

    /**
     * mapBindings walks the inflated tree using sIncludes and sViewsWithIds and returns the filled
     * 28-slot array consumed by the private constructor.
     */
    public CheckoutBindingImpl2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private CheckoutBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 16 passed here matches the observable slots 0 to 15 dispatched in onFieldChange. The
        // following casts assign array slots to the base class's view fields in its parameter
        // order, so a slot number and its cast type must change together.
        super(bindingComponent, root, 16
            , (LinearLayout) bindings[7]
            , (AppBarLayout) bindings[25]
            , (CollapsingToolbarLayout) bindings[1]
            , (ErrorContentView) bindings[5]
            , (FrameLayout) bindings[26]
            , (ViewPager2) bindings[3]
            , (PriceChangedDialogView) bindings[14]
            , (Button) bindings[6]
            , (CheckoutPaymentOptionBinding) bindings[19]
            , (AbstractSimilarPackageBinding) bindings[17]
            , (SkeletonCheckoutView) bindings[4]
            , (View) bindings[27]
            , (CardView) bindings[13]
            , (CardView) bindings[12]
            , (CardView) bindings[11]
            , (CardView) bindings[9]
            , (CardView) bindings[10]
            , (CoordinatorLayout) bindings[0]
            );
        // Tags used to locate bound views are cleared once the views are captured, so they do not
        // stay on the views.
        this.contentLayout.setTag(null);
        this.toolbarLayout.setTag(null);
        this.errorView.setTag(null);
        // Each included binding is registered as contained so the base class treats it as a child.
        // This binding still forwards invalidation, pending checks, lifecycle owner and execution
        // to each child explicitly below.
        this.mLayoutLoading = (ComponentBinding) bindings[18];
        this.setContainedBinding(this.mLayoutLoading);
        this.mIncludedToolbar = (BreadCrumbsBaseBinding) bindings[16];
        this.setContainedBinding(this.mIncludedToolbar);
        this.mIncludedTooltipVisa = (TooltipBinding3) bindings[21];
        this.setContainedBinding(this.mIncludedTooltipVisa);
        this.mIncludedTooltipPickTourist = (TooltipTouristBinding) bindings[22];
        this.setContainedBinding(this.mIncludedTooltipPickTourist);
        this.mIncludedTooltipOrderDetails = (TooltipOrderDetailsBinding) bindings[23];
        this.setContainedBinding(this.mIncludedTooltipOrderDetails);
        this.mIncludedTooltipGuarantee = (TooltipBinding7) bindings[24];
        this.setContainedBinding(this.mIncludedTooltipGuarantee);
        this.errorDialog = (ErrorDialogView) bindings[15];
        this.errorDialog.setTag(null);
        this.noConnection = (NoConnectionSmallView) bindings[2];
        this.noConnection.setTag(null);
        this.titleText = (TextView) bindings[8];
        this.titleText.setTag(null);
        this.mIncludedTooltipRenaissance = (TooltipBinding) bindings[20];
        this.setContainedBinding(this.mIncludedTooltipRenaissance);
        this.pager.setTag(null);
        this.priceChangedDialog.setTag(null);
        this.payButton.setTag(null);
        this.setContainedBinding(this.checkoutSummaryView);
        this.setContainedBinding(this.similarPackageView);
        this.skeletonView.setTag(null);
        this.tooltipGuaranteeCard.setTag(null);
        this.tooltipOrderDetailsCard.setTag(null);
        this.tooltipPickTouristCard.setTag(null);
        this.tooltipRenaissanceCard.setTag(null);
        this.tooltipVisaCard.setTag(null);
        this.rootLayout.setTag(null);
        // Ties the root view to this binding so the root view can be mapped back to this binding
        // later.
        setRootTag(root);
        // listeners
        mIntSupplier = new IndexedIntSupplier(this, 1);
        // Both listeners need this already constructed, so they are created after all fields are
        // set. resolve and handleClick ignore sourceId, so ids 1 and 2 change nothing inside this
        // class.
        mClickListener = new IndexedClickListener(this, 2);
        // Sets the full-rebind bit so the first executeBindings pass reads every property and
        // installs the one-time listeners and visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Plain assignment drops any other pending bits. That loses nothing this class acts on,
        // because 0x80000 is part of every mask executeBindings tests except the children's 0x800
        // and 0x1000, which no block here reads.
        synchronized(this) {
                mDirtyFlags = 0x80000L;
        }
        // Children are invalidated too, so their next flush rebinds fully as well, even if the
        // view models pushed to them are unchanged.
        mIncludedToolbar.invalidateAll();
        similarPackageView.invalidateAll();
        mLayoutLoading.invalidateAll();
        checkoutSummaryView.invalidateAll();
        mIncludedTooltipRenaissance.invalidateAll();
        mIncludedTooltipVisa.invalidateAll();
        mIncludedTooltipPickTourist.invalidateAll();
        mIncludedTooltipOrderDetails.invalidateAll();
        mIncludedTooltipGuarantee.invalidateAll();
        // Schedules executeBindings instead of running it now, so several invalidations before the
        // next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own dirty bits are checked under the same lock that writers use. Children are asked only
        // when no own bits are set, and the first child with pending work ends the check.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mIncludedToolbar.hasPendingBindings()) {
            return true;
        }
        if (similarPackageView.hasPendingBindings()) {
            return true;
        }
        if (mLayoutLoading.hasPendingBindings()) {
            return true;
        }
        if (checkoutSummaryView.hasPendingBindings()) {
            return true;
        }
        if (mIncludedTooltipRenaissance.hasPendingBindings()) {
            return true;
        }
        if (mIncludedTooltipVisa.hasPendingBindings()) {
            return true;
        }
        if (mIncludedTooltipPickTourist.hasPendingBindings()) {
            return true;
        }
        if (mIncludedTooltipOrderDetails.hasPendingBindings()) {
            return true;
        }
        if (mIncludedTooltipGuarantee.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only variable id 235 is accepted. Any other id returns false so the caller can learn
        // that this layout has no such variable; the id must match the one notified in
        // setViewModel.
        boolean variableSet = true;
        if (235 == variableId) {
            setViewModel((CheckoutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(CheckoutViewModel ViewModel) {
        // The field is written before the dirty bit is set, so a pass triggered by that bit sees
        // the new model.
        this.checkoutViewModel = ViewModel;
        synchronized(this) {
            // 0x10000 is part of every property mask, so replacing the view model, even with null,
            // makes the next pass re-read and re-register every observable. With null, all locals
            // keep their null or false defaults.
            mDirtyFlags |= 0x10000L;
        }
        // Notifies observers of this binding itself, using the same id that setVariable accepts.
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner, so observations started inside the children follow this
        // screen's lifecycle. The StateFlow registrations in slots 1 and 8 also rely on an owner
        // being set here.
        super.setLifecycleOwner(lifecycleOwner);
        mIncludedToolbar.setLifecycleOwner(lifecycleOwner);
        similarPackageView.setLifecycleOwner(lifecycleOwner);
        mLayoutLoading.setLifecycleOwner(lifecycleOwner);
        checkoutSummaryView.setLifecycleOwner(lifecycleOwner);
        mIncludedTooltipRenaissance.setLifecycleOwner(lifecycleOwner);
        mIncludedTooltipVisa.setLifecycleOwner(lifecycleOwner);
        mIncludedTooltipPickTourist.setLifecycleOwner(lifecycleOwner);
        mIncludedTooltipOrderDetails.setLifecycleOwner(lifecycleOwner);
        mIncludedTooltipGuarantee.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps an observable slot to its handler. A true return makes the base class request a
        // rebind, and unknown slots return false so nothing is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeFlightsModel((FlightFiltersState) object, fieldId);
            case 1 :
                return onChangeLoading((kotlinx.coroutines.flow.MutableStateFlow<Boolean>) object, fieldId);
            case 2 :
                return onChangeCheckoutState((ErrorRetryState) object, fieldId);
            case 3 :
                return onChangeViewModelState((NavigationViewModel) object, fieldId);
            case 4 :
                return onChangeTooltipPickTourist((RenaissanceTooltipViewModel) object, fieldId);
            case 5 :
                return onChangeTooltipVisa((GuaranteeViewModel) object, fieldId);
            case 6 :
                return onChangePriceChanged((PriceChangedObservable) object, fieldId);
            case 7 :
                return onChangeFlightsError((SupportErrorState) object, fieldId);
            case 8 :
                return onChangeFlightsResult((kotlinx.coroutines.flow.StateFlow<ResultState<PackageFlightsDto>>) object, fieldId);
            case 9 :
                return onChangeOrderDetails((TooltipOrderDetailsViewModel) object, fieldId);
            case 10 :
                return onChangeRenaissance((ClosableBanner) object, fieldId);
            case 11 :
                return onChangeSimilarPackage((AbstractSimilarPackageBinding) object, fieldId);
            case 12 :
                return onChangeOfferRotten((CheckoutPaymentOptionBinding) object, fieldId);
            case 13 :
                return onChangeTourist((TooltipTouristViewModel) object, fieldId);
            case 14 :
                return onChangeTooltipGuarantee((VisaTooltipViewModel) object, fieldId);
            case 15 :
                return onChangeSimilarPackageItem((SimilarToursViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 means the whole filters object changed and sets bit 0x1, which re-reads both
     * flags. Field 243 sets only 0x20000, re-reading isReadyToContinue for the pay button, and
     * field 242 sets only 0x40000, re-reading getCanShowFilters for the content layout. Other
     * field ids are ignored.
     */
    private boolean onChangeFlightsModel(FlightFiltersState FlightsModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 243) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 242) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * The flow's value changes always arrive with fieldId 0, which sets bit 0x2 and later
     * recomputes loadingNot and the no-connection visibility.
     */
    private boolean onChangeLoading(kotlinx.coroutines.flow.MutableStateFlow<Boolean> Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives the error view, pager and skeleton bindings at the end of the pass.
     */
    private boolean onChangeCheckoutState(ErrorRetryState CheckoutState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelState(NavigationViewModel ViewModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTooltipPickTourist(RenaissanceTooltipViewModel TooltipPickTourist, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTooltipVisa(GuaranteeViewModel TooltipVisa, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 re-reads all six price-changed values at once, even if only one of them changed.
     */
    private boolean onChangePriceChanged(PriceChangedObservable PriceChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 rebuilds every argument passed to the error dialog.
     */
    private boolean onChangeFlightsError(SupportErrorState FlightsError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 re-reads the StateFlow's value and refreshes the title text.
     */
    private boolean onChangeFlightsResult(kotlinx.coroutines.flow.StateFlow<ResultState<PackageFlightsDto>> FlightsResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderDetails(TooltipOrderDetailsViewModel OrderDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRenaissance(ClosableBanner Renaissance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSimilarPackage(AbstractSimilarPackageBinding SimilarPackage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOfferRotten(CheckoutPaymentOptionBinding OfferRotten, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTourist(TooltipTouristViewModel Tourist, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTooltipGuarantee(VisaTooltipViewModel TooltipGuarantee, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 re-reads the similar-packages view model and pushes it to similarPackageView.
     */
    private boolean onChangeSimilarPackageItem(SimilarToursViewModel SimilarPackageItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and zeroed atomically, so a change that lands during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works on one model even if setViewModel runs
        // concurrently.
        CheckoutViewModel checkoutViewModel = this.checkoutViewModel;
        Integer oldPriceGetValue = null;
        RenaissanceTooltipViewModel tooltipPriceViewModel = null;
        Boolean loadingGetValue = null;
        boolean loadingNot = false;
        ClosableBanner checkoutState = null;
        boolean checkoutViewModelCanShowFilters = false;
        PriceChangedObservable priceChangedViewModel = null;
        ErrorRetryState elroLiaModel = null;
        Function0<Unit> priceChangedViewModelOnClickDismiss = null;
        Function1<SupportAction, Unit> flightsErrorOnSupportAction = null;
        DismissErrorImpl flightsErrorOnClickDismiss = null;
        Integer priceChangedViewModelFinalPrice = null;
        kotlinx.coroutines.flow.MutableStateFlow<Boolean> loading = null;
        boolean priceChangedViewModelShow = false;
        TooltipOrderDetailsViewModel orderDetailsViewModel = null;
        TooltipTouristViewModel touristViewModel = null;
        Throwable flightsErrorGetError = null;
        SupportErrorState flightsError = null;
        Function0<Unit> priceChangedViewModelOnClickClose = null;
        ResultState flightsResultGetValue = null;
        Function0<Unit> priceChangedViewModelOnClickBuy = null;
        kotlinx.coroutines.flow.StateFlow<ResultState<PackageFlightsDto>> flightsResult = null;
        Function0<Unit> flightsErrorOnRetry = null;
        boolean checkoutViewModelIsReadyToContinue = false;
        NavigationViewModel searchState = null;
        VisaTooltipViewModel tooltipFlightViewModel = null;
        GuaranteeViewModel tooltipDatesViewModel = null;
        FlightFiltersState flightsFilter = null;
        SimilarToursViewModel similarPackagesViewModel = null;
        ObservableFieldHolder featureViewModel = null;

        // 0xfe7ff covers every bit except 0x800 and 0x1000. A pass triggered only by those two
        // skips all reads and just flushes the children at the end.
        if ((dirtyFlags & 0xfe7ffL) != 0) {
            // Every mask below ends in 0x90000, the view-model-replaced and full-rebind bits, plus
            // that property's own change bit. Any of these bits forces the property to be re-read.
            if ((dirtyFlags & 0xf0001L) != 0) {
                if (checkoutViewModel != null) {
                    flightsFilter = checkoutViewModel.getFlightsFilter();
                }
                // Registering null drops the previous listener for slot 0. A replaced filters
                // object therefore stops notifying, and the new one is observed instead.
                updateRegistration(0, flightsFilter);

                // Example: a field-242 change gives dirtyFlags 0x40000, and 0x40000 & 0xd0001 is
                // non-zero, so canShowFilters is read. 0x40000 & 0xb0001 is 0, so
                // isReadyToContinue keeps its false default but is also not applied at 688.
                if (((dirtyFlags & 0xd0001L) != 0) && (flightsFilter != null)) {
                    checkoutViewModelCanShowFilters = flightsFilter.getCanShowFilters();
                }
                if (((dirtyFlags & 0xb0001L) != 0) && (flightsFilter != null)) {
                    checkoutViewModelIsReadyToContinue = flightsFilter.isReadyToContinue();
                }
            }
            if ((dirtyFlags & 0x90002L) != 0) {
                if (checkoutViewModel != null) {
                    loading = checkoutViewModel.getLoadingState();
                }
                // StateFlows are observed through the Ktx helper rather than updateRegistration. A
                // change comes back through onFieldChange slot 1.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, loading);

                // A null flow or a null value leaves loadingGetValue null. safeUnbox turns that
                // into false, so loadingNot becomes true and the no-connection view is shown.
                if (loading != null) {
                    loadingGetValue = loading.getValue();
                }

                // the "no connection" view is shown while not loading
                loadingNot = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(loadingGetValue));
            }
            if ((dirtyFlags & 0x90004L) != 0) {
                if (checkoutViewModel != null) {
                    // This ErrorRetryState is what slot 2 observes, and it feeds the three
                    // CheckoutBindingAdapter calls at 642.
                    elroLiaModel = checkoutViewModel.getElroLiaModel();
                }
                updateRegistration(2, elroLiaModel);
            }
            if ((dirtyFlags & 0x90008L) != 0) {
                if (checkoutViewModel != null) {
                    searchState = checkoutViewModel.getSearchState();
                }
                updateRegistration(3, searchState);
            }
            if ((dirtyFlags & 0x90010L) != 0) {
                if (checkoutViewModel != null) {
                    tooltipPriceViewModel = checkoutViewModel.getTooltipPriceViewModel();
                }
                updateRegistration(4, tooltipPriceViewModel);
            }
            if ((dirtyFlags & 0x90020L) != 0) {
                if (checkoutViewModel != null) {
                    tooltipDatesViewModel = checkoutViewModel.getTooltipDatesViewModel();
                }
                updateRegistration(5, tooltipDatesViewModel);
            }
            // If the price-changed object is null, both prices and all callbacks stay null and
            // show stays false, and these are still pushed to the dialog.
            if ((dirtyFlags & 0x90040L) != 0) {
                if (checkoutViewModel != null) {
                    priceChangedViewModel = checkoutViewModel.getPriceChangedViewModel();
                }
                updateRegistration(6, priceChangedViewModel);

                if (priceChangedViewModel != null) {
                    oldPriceGetValue = priceChangedViewModel.getOldPrice();
                    priceChangedViewModelOnClickClose = priceChangedViewModel.getOnClickClose();
                    priceChangedViewModelFinalPrice = priceChangedViewModel.getFinalPrice();
                    priceChangedViewModelShow = priceChangedViewModel.getShow();
                    priceChangedViewModelOnClickBuy = priceChangedViewModel.getOnClickBuy();
                    priceChangedViewModelOnClickDismiss = priceChangedViewModel.getOnClickDismiss();
                }
            }
            // This holder is never registered as an observable. It is re-read only when the view
            // model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x90000L) != 0) {
                if (checkoutViewModel != null) {
                    featureViewModel = checkoutViewModel.getFeatureViewModel();
                }
            }
            if ((dirtyFlags & 0x90080L) != 0) {
                if (checkoutViewModel != null) {
                    // The error state comes from getOrderDetailsModel and is observed in slot 7.
                    // Its values feed the error dialog.
                    flightsError = checkoutViewModel.getOrderDetailsModel();
                }
                updateRegistration(7, flightsError);

                if (flightsError != null) {
                    // Reusing the cached callback avoids allocating a new Function0 each time the
                    // error state changes.
                    DismissErrorImpl dismissImpl = this.errorDismissImpl;
                    if (dismissImpl == null) {
                        dismissImpl = new DismissErrorImpl();
                        this.errorDismissImpl = dismissImpl;
                    }
                    // setValue returns null when given null. Here flightsError is non-null, so the
                    // dialog receives the shared callback pointing at the current state.
                    flightsErrorOnClickDismiss = dismissImpl.setValue(flightsError);
                    flightsErrorOnSupportAction = flightsError.getOnSupportAction();
                    flightsErrorGetError = flightsError.getError();
                    flightsErrorOnRetry = flightsError.getOnRetry();
                }
            }
            if ((dirtyFlags & 0x90100L) != 0) {
                if (checkoutViewModel != null) {
                    flightsResult = checkoutViewModel.getFlightsFlow();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 8, flightsResult);

                // Only the current value is captured. Later emissions arrive through slot 8 and
                // trigger another pass.
                if (flightsResult != null) {
                    flightsResultGetValue = flightsResult.getValue();
                }
            }
            if ((dirtyFlags & 0x90200L) != 0) {
                if (checkoutViewModel != null) {
                    orderDetailsViewModel = checkoutViewModel.getTooltipOrderDetailsViewModel();
                }
                updateRegistration(9, orderDetailsViewModel);
            }
            if ((dirtyFlags & 0x90400L) != 0) {
                if (checkoutViewModel != null) {
                    checkoutState = checkoutViewModel.getCheckoutState();
                }
                updateRegistration(10, checkoutState);
            }
            // This and the next two blocks test a single change bit each (0x2000, 0x4000, 0x8000),
            // besides the shared view-model and full-rebind bits.
            if ((dirtyFlags & 0x92000L) != 0) {
                if (checkoutViewModel != null) {
                    touristViewModel = checkoutViewModel.getTooltipTouristViewModel();
                }
                updateRegistration(13, touristViewModel);
            }
            if ((dirtyFlags & 0x94000L) != 0) {
                if (checkoutViewModel != null) {
                    tooltipFlightViewModel = checkoutViewModel.getTooltipFlightViewModel();
                }
                updateRegistration(14, tooltipFlightViewModel);
            }
            if ((dirtyFlags & 0x98000L) != 0) {
                if (checkoutViewModel != null) {
                    similarPackagesViewModel = checkoutViewModel.getSimilarPackagesViewModel();
                }
                updateRegistration(15, similarPackagesViewModel);
            }
        }
        // Runs only on a full rebind, which includes the first pass after construction. The click
        // listener, hidden error view and pager, disabled pager swiping and the pay-button hookup
        // are not reapplied on ordinary property changes.
        if ((dirtyFlags & 0x80000L) != 0) {
            this.contentLayout.setOnClickListener(mClickListener);
            BindingAdaptersKt.setVisibilityWithAnimation(this.errorView, false, true, false);
            this.pager.setUserInputEnabled(false);
            BindingAdaptersKt.setVisibilityWithAnimation(this.pager, false, true, false);
            // The pay button receives mIntSupplier, whose value comes from resolve, that is, the
            // selected tourist index read from the view model when resolve is called.
            CheckoutBindingAdapter.setFlightsScrollOnClick(this.payButton, this.mIntSupplier, null, Boolean.TRUE);
        }
        // The content layout's visibility follows canShowFilters, which is false when there is no
        // view model or no filters object.
        if ((dirtyFlags & 0xd0001L) != 0) {
            BindingAdaptersKt.setVisibilityOrHide(this.contentLayout, checkoutViewModelCanShowFilters, true);
        }
        // All three adapters receive the same ErrorRetryState, which may be null when the view
        // model is absent.
        if ((dirtyFlags & 0x90004L) != 0) {
            CheckoutBindingAdapter.bindErrorState(this.errorView, elroLiaModel);
            CheckoutBindingAdapter.bindEmptyVisibility(this.pager, elroLiaModel);
            CheckoutBindingAdapter.bindProgressVisibility(this.skeletonView, elroLiaModel);
        }
        if ((dirtyFlags & 0x90000L) != 0) {
            this.mLayoutLoading.setViewModel(featureViewModel);
        }
        if ((dirtyFlags & 0x90008L) != 0) {
            this.mIncludedToolbar.setViewModel(searchState);
        }
        if ((dirtyFlags & 0x94000L) != 0) {
            this.mIncludedTooltipVisa.setViewModel(tooltipFlightViewModel);
        }
        if ((dirtyFlags & 0x92000L) != 0) {
            this.mIncludedTooltipPickTourist.setViewModel(touristViewModel);
        }
        if ((dirtyFlags & 0x90200L) != 0) {
            this.mIncludedTooltipOrderDetails.setViewModel(orderDetailsViewModel);
        }
        if ((dirtyFlags & 0x90020L) != 0) {
            this.mIncludedTooltipGuarantee.setViewModel(tooltipDatesViewModel);
        }
        // The four dialog values are always set together. When the error state is null, each is
        // cleared to null.
        if ((dirtyFlags & 0x90080L) != 0) {
            this.errorDialog.setError(flightsErrorGetError);
            this.errorDialog.setOnClickDismiss(flightsErrorOnClickDismiss);
            this.errorDialog.setOnClickAction(flightsErrorOnSupportAction);
            this.errorDialog.setOnClickRetry(flightsErrorOnRetry);
        }
        if ((dirtyFlags & 0x90002L) != 0) {
            // When loading is true, loadingNot is false and the no-connection view is hidden.
            BindingAdaptersKt.setVisibilityOrHide(this.noConnection, loadingNot, true);
        }
        if ((dirtyFlags & 0x90100L) != 0) {
            CheckoutBindingAdapter.setFiltersCount(this.titleText, flightsResultGetValue);
        }
        if ((dirtyFlags & 0x90010L) != 0) {
            this.mIncludedTooltipRenaissance.setTooltipViewModel(tooltipPriceViewModel);
        }
        // The prices and callbacks are set before show, so the dialog already holds the current
        // values when its show flag is applied.
        if ((dirtyFlags & 0x90040L) != 0) {
            this.priceChangedDialog.setFinalPrice(priceChangedViewModelFinalPrice);
            this.priceChangedDialog.setOldPrice(oldPriceGetValue);
            this.priceChangedDialog.setOnClickBuy(priceChangedViewModelOnClickBuy);
            this.priceChangedDialog.setOnClickClose(priceChangedViewModelOnClickClose);
            this.priceChangedDialog.setOnClickDismiss(priceChangedViewModelOnClickDismiss);
            this.priceChangedDialog.setShow(priceChangedViewModelShow);
        }
        // The pay button is shown only when the filters report ready to continue; a missing view
        // model or filters object hides it.
        if ((dirtyFlags & 0xb0001L) != 0) {
            BindingAdaptersKt.setVisibilityOrHide(this.payButton, checkoutViewModelIsReadyToContinue, true);
        }
        if ((dirtyFlags & 0x90400L) != 0) {
            this.checkoutSummaryView.setModel(checkoutState);
        }
        if ((dirtyFlags & 0x98000L) != 0) {
            this.similarPackageView.setSimilarPackageModel(similarPackagesViewModel);
        }
        // Children are flushed after this binding has pushed their new view models, so each child
        // binds the values set in this same pass.
        executeBindingsOn(mIncludedToolbar);
        executeBindingsOn(similarPackageView);
        executeBindingsOn(mLayoutLoading);
        executeBindingsOn(checkoutSummaryView);
        executeBindingsOn(mIncludedTooltipRenaissance);
        executeBindingsOn(mIncludedTooltipVisa);
        executeBindingsOn(mIncludedTooltipPickTourist);
        executeBindingsOn(mIncludedTooltipOrderDetails);
        executeBindingsOn(mIncludedTooltipGuarantee);
    }
    // callback impls
    @Override
    public final int resolve(int sourceId) {
        // Returns the selected tourist from the view model's LiveData at call time. With no view
        // model or a null value, safeUnbox yields 0; a stored value of 3 returns 3.
        CheckoutViewModel checkoutViewModel = this.checkoutViewModel;
        Integer checkoutViewModelIntegerNull = null;

        boolean checkoutViewModelJavaLangObjectNull = false;

        checkoutViewModelJavaLangObjectNull = (checkoutViewModel) != (null);
        if (checkoutViewModelJavaLangObjectNull) {
                checkoutViewModelIntegerNull = checkoutViewModel.getSelectedTouristLiveData().getValue();
        }
        return ViewDataBinding.safeUnbox(checkoutViewModelIntegerNull);
    }
    @Override
    public final void handleClick(int sourceId, View view) {
        // Each link of view model, filters and onClickFilter is null-checked, so a click does
        // nothing if any link is missing.
        CheckoutViewModel checkoutViewModel = this.checkoutViewModel;
        FlightFiltersState checkoutViewModelFlightsFilter = null;
        Function0<Unit> checkoutViewModelFlightsFilterOnClickFilter = null;
        boolean checkoutViewModelJavaLangObjectNull = false;
        boolean checkoutViewModelFlightsFilterJavaLangObjectNull = false;
        boolean checkoutViewModelFlightsFilterOnClickFilterJavaLangObjectNull = false;

        checkoutViewModelJavaLangObjectNull = (checkoutViewModel) != (null);
        if (checkoutViewModelJavaLangObjectNull) {

            checkoutViewModelFlightsFilter = checkoutViewModel.getFlightsFilter();

            checkoutViewModelFlightsFilterJavaLangObjectNull = (checkoutViewModelFlightsFilter) != (null);
            if (checkoutViewModelFlightsFilterJavaLangObjectNull) {

                checkoutViewModelFlightsFilterOnClickFilter = checkoutViewModelFlightsFilter.getOnClickFilter();

                checkoutViewModelFlightsFilterOnClickFilterJavaLangObjectNull = (checkoutViewModelFlightsFilterOnClickFilter) != (null);
                if (checkoutViewModelFlightsFilterOnClickFilterJavaLangObjectNull) {

                    // The Unit result is discarded; the click exists only for the callback's
                    // effect.
                    Unit result = checkoutViewModelFlightsFilterOnClickFilter.invoke();
                }
            }
        }
    }

    // Dismiss callback handed to the error dialog; forwards to the bound error state.
    public static class DismissErrorImpl implements Function0<Unit> {
        /**
         * The error state the callback acts on. It is replaced on each pass that rebinds the error
         * dialog.
         */
        private SupportErrorState value;

        @Override
        public Unit invoke() {
            // Clears whichever error state setValue last stored. The dialog only receives this
            // object when that state is non-null.
            value.clear();
            return null;
        }

        public DismissErrorImpl setValue(SupportErrorState value) {
            this.value = value;
            // Returning null for a null state means the dialog gets no dismiss callback instead of
            // one bound to a missing state.
            return value == null ? null : this;
        }
    }
}
