/*
 * Drives the tour feed screen from a MelroNixViewModel, writing its visibility flags, adapter,
 * controllers, text and image URL into the list, empty states, sort bar, loading view, error frame
 * and two included layouts. setViewModel stores and watches the model, and the on...Changed
 * handlers turn property ids and nested observables into dirtyFlags bits. executeBindings copies
 * those bits, re-reads only the values whose mask matches, writes them, then runs the included
 * filterBar and bottomBar. The empty-screen holder, its two fields, the compact search state and
 * the favorite model are re-registered on matching passes, so listeners follow whatever objects
 * the model currently returns. Clicks on three images reach handleClick, which invokes an action
 * fetched from the current model.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import app.favorite.FavoriteButtonViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.listeners.IndexedClickListener;
import app.ui.list.CardItems;
import kotlin.Unit;
import level.travel.BooleanSource;
import level.travel.R;
import level.travel.model.enums.MelroNixSortType;
import level.travel.presentation.BindingAdaptersKt;
import level.travel.presentation.components.features.core.connection.NoConnectionLargeView;
import level.travel.presentation.components.features.empty.feed.EmptyFeedState;
import level.travel.presentation.components.features.empty.feed.MelroNixEmptyCallbacks;
import level.travel.presentation.components.features.empty.feed.MelroNixEmptyWithFilters;
import level.travel.presentation.components.features.empty.feed.MelroNixEmptyWithoutFilters;
import level.travel.presentation.components.features.empty.feed.TourOtherPricesView;
import level.travel.presentation.components.features.skeleton.SkeletonMelroNixView;
import level.travel.presentation.components.features.tour_feed.common.MelroNixLoadingFullScreenView;
import level.travel.presentation.components.features.tour_feed.common.MelroNixOutdatedView;
import level.travel.presentation.components.features.tour_feed.common.MelroNixSortView;
import level.travel.presentation.components.features.tour_feed.search_type.SearchTypeMelroNixView;
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model.CompactSearchViewModelState;
import level.travel.presentation.user_story.tour_feed.modules.feed.view_model.EmptyFeedFiltersStateHolder;
import level.travel.presentation.user_story.tour_feed.modules.feed.view_model.EmptyFeedObservables;
import level.travel.presentation.user_story.tour_feed.modules.feed.view_model.MelroNixViewModel;
import level.travel.presentation.user_story.tour_feed.modules.feed.view_model.TourOtherPricesCallbacks;
import level.travel.presentation.user_story.tour_feed.modules.feed.view_model.TourOtherPricesViewModel;
import kotlin.ranges.IntRange;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds the tour feed screen to one MelroNixViewModel. Each observed source or model property has
 * its own bit in dirtyFlags, so a rebind only touches the views that read a changed value.
 */
public class MelroNixFragmentBinding extends MelroNixBaseBinding implements IndexedClickListener.ClickHandler {

    /**
     * Bit layout: 0x1 to 0x4 are the empty-screen holder and its two fields, 0x8 and 0x10 the
     * included bindings, 0x20 compact search state, 0x40 favorite model, 0x80 the whole model,
     * 0x100 to 0x200000 single model properties, and 0x400000 full invalidation. Bits 0x800000 and
     * 0x1000000 are set only in executeBindings' local copy. The field starts as all ones until
     * the constructor's invalidateAll replaces it.
     */
    private long dirtyFlags = -1L;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // 26 binding slots. The two included layouts sit inside the view in slot 8 and take slots
        // 17 and 18.
        includes = new ViewDataBinding.IncludedLayouts(26);
        includes.setIncludes(8, new String[]{"layout_compact_search_params",
                        "view_favorite"}, new int[]{17, 18},
                new int[]{R.layout.layout_compact_search_params,
                        R.layout.view_favorite});
        // Views with an id but no bound expressions; mapBindings puts them into slots 19 to 25,
        // and the constructor passes them to the base class.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.app_bar, 19);
        viewsWithIds.put(R.id.outdated, 20);
        viewsWithIds.put(R.id.linear_no_internet, 21);
        viewsWithIds.put(R.id.fab_container, 22);
        viewsWithIds.put(R.id.barrier_empty_top, 23);
        viewsWithIds.put(R.id.compact_search_placeholder, 24);
        viewsWithIds.put(R.id.fragment_placeholder, 25);
    }
    // views
    @NonNull
    private final ImageView backImage;
    @NonNull
    private final TextView messageText;
    @NonNull
    private final CardView cardContainer;
    @NonNull
    private final TourOtherPricesView pricesView;
    @NonNull
    private final SkeletonMelroNixView skeletonView;
    @NonNull
    private final ImageView settingsImage;
    // listeners
    @Nullable
    private final View.OnClickListener clearFiltersListener;
    @Nullable
    private final View.OnClickListener primaryActionListener;
    @Nullable
    private final View.OnClickListener secondaryActionListener;

    public MelroNixFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, includes, viewsWithIds));
    }

    /**
     * Sets 0x10. No read or write mask in executeBindings contains it, so a pass driven only by
     * this bit reaches just executeBindingsOn at the end.
     */
    private boolean onCompactSearchParamsChanged(CompactSearchParamsBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Maps each model property id to its own bit, so one property change re-reads one value. Field
     * id 0 sets 0x80, which every model read mask contains. Example: id 127 sets 0x2000, and among
     * the inner masks only 0x402080 matches it, so only isContentVisible is re-read and only
     * toursList visibility is rewritten. Unknown ids return false.
     */
    private boolean onMelroNixModelChanged(MelroNixViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        if (fieldId == 138) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        if (fieldId == 137) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        if (fieldId == 215) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        if (fieldId == 141) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        if (fieldId == 179) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        if (fieldId == 127) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        if (fieldId == 130) {
            synchronized(this) {
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        if (fieldId == 129) {
            synchronized(this) {
                    dirtyFlags |= 0x8000L;
            }
            return true;
        }
        if (fieldId == 140) {
            synchronized(this) {
                    dirtyFlags |= 0x10000L;
            }
            return true;
        }
        if (fieldId == 193) {
            synchronized(this) {
                    dirtyFlags |= 0x20000L;
            }
            return true;
        }
        if (fieldId == 72) {
            synchronized(this) {
                    dirtyFlags |= 0x40000L;
            }
            return true;
        }
        if (fieldId == 85) {
            synchronized(this) {
                    dirtyFlags |= 0x80000L;
            }
            return true;
        }
        if (fieldId == 104) {
            synchronized(this) {
                    dirtyFlags |= 0x100000L;
            }
            return true;
        }
        if (fieldId == 119) {
            synchronized(this) {
                    dirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x20; the 0x4000a0 mask then re-reads getCompactSearchViewModel and passes it to
     * filterBar and loadingView.
     */
    private boolean onCompactSearchViewModelChanged(CompactSearchViewModelState object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x1, which 0x400087, 0x400083 and 0x400085 all contain, so the holder and both its
     * fields are re-read and emptyWithoutFilters gets a new callback and state.
     */
    private boolean onFeedListViewModelChanged(EmptyFeedObservables object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x2. Masks 0x400087 and 0x400083 match but 0x400085 does not, so only setCallback runs
     * and the state is neither re-read nor written.
     */
    private boolean onEmptyFeedCallbackChanged(ObservableField<MelroNixEmptyCallbacks> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x4, the mirror case: the state is re-read and passed to setState, while the callback
     * is left alone.
     */
    private boolean onEmptyFeedStateChanged(ObservableField<EmptyFeedState> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x40; the 0x4000c0 mask re-reads model.getViewModel() and hands it to bottomBar.
     */
    private boolean onSearchParamsStateChanged(FavoriteButtonViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x8, which like 0x10 is outside every read mask and only leads to the included bindings
     * running.
     */
    private boolean onFavoriteChanged(ImageButtonBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so changes during the pass schedule another one.
     * The outer mask 0x7fffe7 covers every source except the two included bindings; on a miss all
     * locals take defaults. Reads come first and view writes second, and the included bindings run
     * last, after the models they are given have been set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field declarations
        MelroNixViewModel model = mMelroNixViewModel;
        EmptyFeedFiltersStateHolder filtersState;
        CardItems cardItems;
        boolean topSpaceVisible;
        String filtersCountText;
        MelroNixEmptyCallbacks emptyCallbacks;
        EmptyFeedState emptyFeedState;
        boolean listVisible;
        boolean isVisibleProgress;
        boolean notVisibleProgress;
        CompactSearchViewModelState searchViewModel;
        FavoriteButtonViewModel favoriteViewModel;
        TourOtherPricesViewModel searchTypeViewModel;
        boolean sortViewVisible;
        boolean skeletonVisible;
        boolean otherPricesVisible;
        MelroNixSortType sortBy;
        boolean emptyWithFiltersVisible;
        Function1<IntRange, Unit> onScrollChanged;
        boolean filtersCountVisible;
        String imageUrl;
        boolean emptyWithoutFiltersVisible;
        boolean searchTypeVisible;
        TourOtherPricesCallbacks otherPricesCallbacks;

        if ((dirtyFlags & 0x7fffe7L) != 0) {
            // Filters, adapter, controllers and the full-screen flag are read only on a model swap
            // or full invalidation. No single property bit refreshes them; that needs 0x80, from
            // setViewModel or a field id 0 change.
            if ((dirtyFlags & 0x400080L) != 0) {
                BooleanSource topSpaceHidden;
                if (model != null) {
                    filtersState = model.getFiltersController();
                    cardItems = model.getAdapter();
                    otherPricesCallbacks = model.getOtherPricesController();
                    topSpaceHidden = model.getFullScreenMode();
                    searchTypeViewModel = model.getChartPricesController();
                }
                else {
                    filtersState = null;
                    cardItems = null;
                    otherPricesCallbacks = null;
                    topSpaceHidden = null;
                    searchTypeViewModel = null;
                }
                // No model or no full-screen source gives false, negated to true, so the space is
                // visible. Example: isEnabled() true gives false and bottomSpace gets
                // toVisibility(false).
                topSpaceVisible = !(topSpaceHidden != null ? topSpaceHidden.isEnabled() : false);
            }
            else {
                filtersState = null;
                cardItems = null;
                otherPricesCallbacks = null;
                topSpaceVisible = false;
                searchTypeViewModel = null;
            }
            // Builds the text by concatenation: a count of 3 gives "3" and a null model gives "0".
            // Outside the 0x480080 mask it stays null and messageText is not written.
            filtersCountText = (dirtyFlags & 0x480080L) != 0 ? "" + (model != null ? model.getFiltersCount() : 0) : null;
            if ((dirtyFlags & 0x400087L) != 0) {
                EmptyFeedObservables feedListViewModel;
                if (model != null) {
                    feedListViewModel = model.getEmptyScreenState();
                }
                else {
                    feedListViewModel = null;
                }
                // Re-points slot 0 at the holder the model returns now, so changes to a replaced
                // holder no longer reach this binding.
                updateRegistration(0, feedListViewModel);
                if ((dirtyFlags & 0x400083L) != 0) {
                    ObservableField<MelroNixEmptyCallbacks> callbacksField;
                    if (feedListViewModel != null) {
                        callbacksField = feedListViewModel.getSecondaryState();
                    }
                    else {
                        callbacksField = null;
                    }
                    // Slot 1 follows the current secondary field; its value becomes the
                    // emptyWithoutFilters callback, or null if the holder or field is missing.
                    updateRegistration(1, callbacksField);
                    if (callbacksField != null) {
                        emptyCallbacks = callbacksField.get();
                    }
                    else {
                        emptyCallbacks = null;
                    }
                }
                else {
                    emptyCallbacks = null;
                }
                if ((dirtyFlags & 0x400085L) != 0) {
                    ObservableField<EmptyFeedState> stateField;
                    if (feedListViewModel != null) {
                        stateField = feedListViewModel.getPrimaryState();
                    }
                    else {
                        stateField = null;
                    }
                    updateRegistration(2, stateField);
                    if (stateField != null) {
                        emptyFeedState = stateField.get();
                    }
                    else {
                        emptyFeedState = null;
                    }
                }
                else {
                    emptyFeedState = null;
                }
            }
            else {
                emptyFeedState = null;
                emptyCallbacks = null;
            }
            // Each visibility read pairs one property bit with 0x80 and 0x400000. With a null
            // model the value is false.
            listVisible = (dirtyFlags & 0x402080L) != 0 && model != null ? model.isContentVisible() : false;
            if ((dirtyFlags & 0x400880L) != 0 && model != null) {
                sortViewVisible = model.canShowContent();
            }
            else {
                sortViewVisible = false;
            }
            if ((dirtyFlags & 0x410080L) != 0 && model != null) {
                skeletonVisible = model.isProgressVisible();
            }
            else {
                skeletonVisible = false;
            }
            // Reads the same isContentVisible as the list, but under its own bit 0x200 (field
            // 137), so pricesView and toursList refresh independently.
            if ((dirtyFlags & 0x400280L) != 0 && model != null) {
                otherPricesVisible = model.isContentVisible();
            }
            else {
                otherPricesVisible = false;
            }
            if ((dirtyFlags & 0x400480L) != 0 && model != null) {
                sortBy = model.getSortBy();
            }
            else {
                sortBy = null;
            }
            if ((dirtyFlags & 0x408080L) != 0 && model != null) {
                emptyWithFiltersVisible = model.hasFilteredTours();
            }
            else {
                emptyWithFiltersVisible = false;
            }
            if ((dirtyFlags & 0x401080L) != 0 && model != null) {
                onScrollChanged = model.getOnChangeScroll();
            }
            else {
                onScrollChanged = null;
            }
            if ((dirtyFlags & 0x500080L) != 0 && model != null) {
                filtersCountVisible = model.hasFilters();
            }
            else {
                filtersCountVisible = false;
            }
            if ((dirtyFlags & 0x600080L) != 0 && model != null) {
                imageUrl = model.getImageUrl();
            }
            else {
                imageUrl = null;
            }
            // Loading depends on 0x20000 (field 193) or 0x40000 (field 72). The resulting
            // notVisibleProgress decides whether isContentHidden must be read, signalled below by
            // bit 0x1000000 in the local copy.
            long progressFlags = dirtyFlags & 0x460080L;
            if (progressFlags != 0) {
                if (model != null) {
                    isVisibleProgress = model.isLoadingVisible();
                }
                else {
                    isVisibleProgress = false;
                }
                notVisibleProgress = !isVisibleProgress;
                if (progressFlags != 0) {
                    // marks whether the error frame visibility has to be read from the model
                    if (notVisibleProgress) {
                        dirtyFlags |= 0x1000000L;
                    }
                    else {
                        dirtyFlags |= 0x800000L;
                    }
                }
            }
            else {
                isVisibleProgress = false;
                notVisibleProgress = false;
            }
            if ((dirtyFlags & 0x404080L) != 0 && model != null) {
                emptyWithoutFiltersVisible = model.hasNoFilteredTours();
            }
            else {
                emptyWithoutFiltersVisible = false;
            }
            // Registers slot 5 on the current compact search state so its own changes later set
            // 0x20; a null value unregisters it.
            if ((dirtyFlags & 0x4000a0L) != 0) {
                if (model != null) {
                    searchViewModel = model.getCompactSearchViewModel();
                }
                else {
                    searchViewModel = null;
                }
                updateRegistration(5, searchViewModel);
            }
            else {
                searchViewModel = null;
            }
            // Registers slot 6 on the current favorite model the same way, so its changes set
            // 0x40.
            if ((dirtyFlags & 0x4000c0L) != 0) {
                if (model != null) {
                    favoriteViewModel = model.getViewModel();
                }
                else {
                    favoriteViewModel = null;
                }
                updateRegistration(6, favoriteViewModel);
            }
            else {
                favoriteViewModel = null;
            }
            if ((dirtyFlags & 0x400180L) != 0 && model != null) {
                searchTypeVisible = model.shouldShowTopBar();
            }
            else {
                searchTypeVisible = false;
            }
        }
        else {
            filtersState = null;
            cardItems = null;
            otherPricesCallbacks = null;
            filtersCountText = null;
            emptyFeedState = null;
            emptyCallbacks = null;
            listVisible = false;
            searchViewModel = null;
            favoriteViewModel = null;
            searchTypeVisible = false;
            topSpaceVisible = false;
            isVisibleProgress = false;
            notVisibleProgress = false;
            searchTypeViewModel = null;
            sortViewVisible = false;
            skeletonVisible = false;
            otherPricesVisible = false;
            sortBy = null;
            emptyWithFiltersVisible = false;
            onScrollChanged = null;
            filtersCountVisible = false;
            imageUrl = null;
            emptyWithoutFiltersVisible = false;
        }
        boolean errorFrameVisible;
        // Example: loading not visible and isContentHidden true gives true, so errorFrame and
        // cardContainer both get toVisibility(true). With loading visible, 0x1000000 was never
        // set, isContentHidden is not called and both get toVisibility(false).
        if ((dirtyFlags & 0x1000000L) != 0) {
            errorFrameVisible = model != null && model.isContentHidden();
        }
        else {
            errorFrameVisible = false;
        }
        // the error frame is shown only while no progress is visible
        long errorFrameFlags = dirtyFlags & 0x460080L;
        if (errorFrameFlags == 0 || !notVisibleProgress) {
            errorFrameVisible = false;
        }
        // Only a full invalidation attaches the three fixed listeners. A model change needs no
        // re-attach because handleClick reads the model at click time.
        if ((dirtyFlags & 0x400000L) != 0) {
            this.logoImage.setOnClickListener(this.clearFiltersListener);
            this.backImage.setOnClickListener(this.secondaryActionListener);
            this.settingsImage.setOnClickListener(this.primaryActionListener);
        }
        if ((dirtyFlags & 0x4000a0L) != 0) {
            this.filterBar.setSearchViewModel(searchViewModel);
            this.loadingView.setSearchState(searchViewModel);
        }
        // Passes the controllers to their views and sets up toursList with the adapter; this runs
        // only on a model swap or full invalidation.
        if ((dirtyFlags & 0x400080L) != 0) {
            this.emptyWithFilters.setViewModel(filtersState);
            this.pricesView.setViewModel(otherPricesCallbacks);
            this.searchTypeView.setViewModel(searchTypeViewModel);
            this.bottomSpace.setVisibility(BindingAdaptersKt.toVisibility(topSpaceVisible));
            BindingAdaptersKt.setupRecyclerView(this.toursList, cardItems, false, false, null);
        }
        if ((dirtyFlags & 0x408080L) != 0) {
            BindingAdaptersKt.setVisibilityOrHide(this.emptyWithFilters, emptyWithFiltersVisible, false);
        }
        if ((dirtyFlags & 0x400083L) != 0) {
            this.emptyWithoutFilters.setCallback(emptyCallbacks);
        }
        if ((dirtyFlags & 0x400085L) != 0) {
            this.emptyWithoutFilters.setState(emptyFeedState);
        }
        if ((dirtyFlags & 0x404080L) != 0) {
            BindingAdaptersKt.setVisibilityOrHide(this.emptyWithoutFilters, emptyWithoutFiltersVisible, false);
        }
        // Shares the loading mask, so a change of field 193 or 72 rewrites errorFrame and
        // cardContainer visibility together.
        if (errorFrameFlags != 0) {
            this.errorFrame.setVisibility(BindingAdaptersKt.toVisibility(errorFrameVisible));
            this.cardContainer.setVisibility(BindingAdaptersKt.toVisibility(errorFrameVisible));
        }
        // Mask 0x420080 contains 0x20000 but not 0x40000, so field 72 alone updates the error
        // frame without rewriting loadingView visibility.
        if ((dirtyFlags & 0x420080L) != 0) {
            this.loadingView.setVisibility(BindingAdaptersKt.toVisibility(isVisibleProgress));
        }
        if ((dirtyFlags & 0x600080L) != 0) {
            this.loadingView.setImageUrl(imageUrl);
        }
        if ((dirtyFlags & 0x480080L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, filtersCountText);
        }
        if ((dirtyFlags & 0x500080L) != 0) {
            BindingAdaptersKt.setVisibilityOrHide(this.messageText, filtersCountVisible, false);
        }
        if ((dirtyFlags & 0x400280L) != 0) {
            BindingAdaptersKt.setVisibilityOrHide(this.pricesView, otherPricesVisible, false);
        }
        if ((dirtyFlags & 0x410080L) != 0) {
            BindingAdaptersKt.setVisibilityOrHide(this.skeletonView, skeletonVisible, false);
        }
        if ((dirtyFlags & 0x400180L) != 0) {
            this.searchTypeView.setVisibility(BindingAdaptersKt.toVisibility(searchTypeVisible));
        }
        if ((dirtyFlags & 0x400480L) != 0) {
            this.sortView.setSortBy(sortBy);
        }
        if ((dirtyFlags & 0x400880L) != 0) {
            BindingAdaptersKt.setVisibilityOrHide(this.sortView, sortViewVisible, false);
        }
        if ((dirtyFlags & 0x401080L) != 0) {
            BindingAdaptersKt.setOnScrollChanged(this.toursList, onScrollChanged);
        }
        if ((dirtyFlags & 0x402080L) != 0) {
            BindingAdaptersKt.setVisibilityOrHide(this.toursList, listVisible, false);
        }
        if ((dirtyFlags & 0x4000c0L) != 0) {
            this.bottomBar.setModel(favoriteViewModel);
        }
        // Runs the included bindings on every pass, including passes triggered only by their bits
        // 0x8 and 0x10.
        executeBindingsOn(this.filterBar);
        executeBindingsOn(this.bottomBar);
    }

    /**
     * Also reports pending work in either included binding, so the screen counts as settled only
     * when all three are clean.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (filterBar.hasPendingBindings()) {
            return true;
        }
        if (bottomBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns rather than ORs the full-invalidation bit. Every read and write mask contains
     * 0x400000, so the next pass recomputes everything. The included bindings are invalidated too;
     * their passes run through executeBindingsOn.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x400000L;
        }
        filterBar.invalidateAll();
        bottomBar.invalidateAll();
        requestRebind();
    }

    /**
     * Slot numbers match the updateRegistration calls: 0 to 2 the empty-screen holder and fields,
     * 5 compact search state, 6 favorite model, 7 the main model; 3 and 4 are the included
     * bindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFeedListViewModelChanged((EmptyFeedObservables) object, fieldId);
            case 1 :
                return onEmptyFeedCallbackChanged((ObservableField<MelroNixEmptyCallbacks>) object, fieldId);
            case 2 :
                return onEmptyFeedStateChanged((ObservableField<EmptyFeedState>) object, fieldId);
            case 3 :
                return onFavoriteChanged((ImageButtonBinding) object, fieldId);
            case 4 :
                return onCompactSearchParamsChanged((CompactSearchParamsBinding) object, fieldId);
            case 5 :
                return onCompactSearchViewModelChanged((CompactSearchViewModelState) object, fieldId);
            case 6 :
                return onSearchParamsStateChanged((FavoriteButtonViewModel) object, fieldId);
            case 7 :
                return onMelroNixModelChanged((MelroNixViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Accepts only id 235, the id setViewModel announces; anything else returns false without
     * touching state.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (235 == variableId) {
                setViewModel((MelroNixViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MelroNixViewModel ViewModel) {
        // The new model is registered before it is stored. Changes to it then mark 0x80 through
        // onMelroNixModelChanged.
        updateRegistration(7, ViewModel);
        this.mMelroNixViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    /**
     * Fetches the action from mMelroNixViewModel at click time, so clicks follow the latest model.
     * A null model or null action does nothing. Source ids come from the constructor: 3 on
     * logoImage, 1 on settingsImage, 2 on backImage.
     */
    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 3: {
                MelroNixViewModel model = mMelroNixViewModel;
                if (model != null) {
                    Function0<Unit> modelAction = model.getShowCalendar();
                    if (modelAction != null) {
                        modelAction.invoke();
                    }
                }
                break;
            }
            case 1: {
                MelroNixViewModel model = mMelroNixViewModel;
                if (model != null) {
                    Function0<Unit> modelAction = model.getOnSettingsClick();
                    if (modelAction != null) {
                        modelAction.invoke();
                    }
                }
                break;
            }
            case 2: {
                MelroNixViewModel model = mMelroNixViewModel;
                if (model != null) {
                    Function0<Unit> modelAction = model.getNavigationClickListener();
                    if (modelAction != null) {
                        modelAction.invoke();
                    }
                }
                break;
            }
        }
    }

    private MelroNixFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 observable slots, 0 to 7. Slots 17 and 18 hold the included bindings and 19 to 25 the
        // id-only views.
        super(bindingComponent, root, 8
            , (AppBarLayout) bindings[19]
            , (Barrier) bindings[23]
            , (ImageView) bindings[14]
            , (CompactSearchParamsBinding) bindings[17]
            , (FrameLayout) bindings[24]
            , (ConstraintLayout) bindings[0]
            , (MelroNixEmptyWithFilters) bindings[6]
            , (MelroNixEmptyWithoutFilters) bindings[5]
            , (ConstraintLayout) bindings[22]
            , (LinearLayout) bindings[11]
            , (FrameLayout) bindings[25]
            , (FrameLayout) bindings[8]
            , (NoConnectionLargeView) bindings[21]
            , (MelroNixLoadingFullScreenView) bindings[15]
            , (MelroNixOutdatedView) bindings[20]
            , (SearchTypeMelroNixView) bindings[1]
            , (MelroNixSortView) bindings[3]
            , (Space) bindings[16]
            , (RecyclerView) bindings[4]
            , (ImageButtonBinding) bindings[18]
        );
        this.logoImage.setTag(null);
        // Links the included binding to this one; bottomBar is linked the same way further down.
        setContainedBinding(this.filterBar);
        this.rootLayout.setTag(null);
        this.emptyWithFilters.setTag(null);
        this.emptyWithoutFilters.setTag(null);
        this.errorFrame.setTag(null);
        this.errorFrame.setTag(null);
        this.loadingView.setTag(null);
        // These views are held only by this class, so they are taken from their slots here.
        this.backImage = (ImageView) bindings[10];
        this.backImage.setTag(null);
        this.messageText = (TextView) bindings[12];
        this.messageText.setTag(null);
        this.cardContainer = (CardView) bindings[13];
        this.cardContainer.setTag(null);
        this.pricesView = (TourOtherPricesView) bindings[2];
        this.pricesView.setTag(null);
        this.skeletonView = (SkeletonMelroNixView) bindings[7];
        this.skeletonView.setTag(null);
        this.settingsImage = (ImageView) bindings[9];
        this.settingsImage.setTag(null);
        this.searchTypeView.setTag(null);
        this.sortView.setTag(null);
        this.bottomSpace.setTag(null);
        this.toursList.setTag(null);
        setContainedBinding(this.bottomBar);
        setRootTag(root);
        // listeners
        clearFiltersListener = new IndexedClickListener(this, 3);
        primaryActionListener = new IndexedClickListener(this, 1);
        secondaryActionListener = new IndexedClickListener(this, 2);
        // Runs after the listeners exist, so the first full pass (bit 0x400000) can attach them
        // and bind every view.
        invalidateAll();
    }

}
