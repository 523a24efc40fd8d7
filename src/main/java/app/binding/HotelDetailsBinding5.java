/*
 * Keeps a hotel details screen in step with a view model: setViewModel, invalidateAll and change
 * events from three observed sources each OR a bit into dirtyFlags and ask for a rebind.
 * executeBindings then takes and clears those bits under the instance lock, calls only the view
 * model getters whose masks they hit, writes the matching views, and finally flushes the included
 * header binding. The four clickable views share one handleClick, which looks up the current view
 * model and its callback at click time, not when the listener was attached.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.CardItems;
import kotlin.jvm.functions.Function0;
import app.listeners.IndexedClickListener;

import com.mapbox.mapboxsdk.maps.MapView;

import kotlin.Unit;

import level.travel.R;
import level.travel.presentation.BindingAdaptersKt;
import level.travel.presentation.components.features.error.ErrorContentView;
import level.travel.presentation.components.features.skeleton.SkeletonHotelDetailsView;
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model.CompactSearchViewModelState;
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.view_model.HotelDetailsScreenViewModel;

/**
 * Binds the hotel details screen to one HotelDetailsScreenViewModel and passes its nested
 * CompactSearchViewModelState to the included search params layout. Each dirty bit marks one source of
 * change, and executeBindings reads and applies only the values whose mask meets a pending bit.
 */
public class HotelDetailsBinding5 extends HotelDetailsBinding4 implements IndexedClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final android.util.SparseIntArray viewsById;
    // views
    @NonNull
    private final android.widget.Button retryButton;
    @NonNull
    private final android.widget.ProgressBar progressBar;
    @NonNull
    private final android.widget.ImageView firstImage;
    @NonNull
    private final android.widget.ImageView secondImage;
    @NonNull
    private final android.widget.TextView firstText;
    @NonNull
    private final android.widget.TextView secondText;
    @NonNull
    private final android.widget.Button actionButton;
    // listeners
    private final android.view.View.OnClickListener onNavigationClick;
    /**
     * These listener fields, together with onNavigationClick, are built once in the constructor,
     * each with the source number that handleClick switches on, and are attached to views only
     * when bit 0x8000 is pending.
     */
    private final android.view.View.OnClickListener onShareClick;
    private final android.view.View.OnClickListener onOffersRetryClick;
    private final android.view.View.OnClickListener onShowOtherHotelsClick;
    // dirty flags
    private long dirtyFlags = -1L;

    static {
        // 24 is the total slot count; setIncludes says the view in slot 1 holds
        // layout_compact_search_params, whose binding object, not a plain view, is stored in slot
        // 15.
        INCLUDES = new ViewDataBinding.IncludedLayouts(24);
        INCLUDES.setIncludes(1,
                new String[]{"layout_compact_search_params"},
                new int[]{15},
                new int[]{R.layout.layout_compact_search_params});
        // Views without binding tags are located by id and placed in slots 16 to 23; the lower
        // slots are filled from the binding tags the layout carries.
        viewsById = new android.util.SparseIntArray();
        viewsById.put(R.id.map_view, 16);
        viewsById.put(R.id.content, 17);
        viewsById.put(R.id.card_bottom_empty, 18);
        viewsById.put(R.id.card_bottom_error, 19);
        viewsById.put(R.id.title, 20);
        viewsById.put(R.id.message, 21);
        viewsById.put(R.id.compact_search_placeholder, 22);
        viewsById.put(R.id.fragment_placeholder, 23);
    }

    public HotelDetailsBinding5(@NonNull DataBindingComponent bindingComponent,
                                @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, INCLUDES, viewsById));
    }

    private HotelDetailsBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields, matching onFieldChange cases 0 to 2: the included search
        // binding, the nested search state and the view model. The slot numbers decide which view
        // becomes which superclass field, so they have to agree with the layout.
        super(bindingComponent, root, 3, (CardView) bindings[18],
                (CardView) bindings[19],
                (CompactSearchBinding4) bindings[15],
                (FrameLayout) bindings[22],
                (CoordinatorLayout) bindings[17],
                (ErrorContentView) bindings[5],
                (FrameLayout) bindings[23],
                (FrameLayout) bindings[1],
                (RecyclerView) bindings[4],
                (MapView) bindings[16],
                (TextView) bindings[21],
                (ConstraintLayout) bindings[0],
                (FrameLayout) bindings[11],
                (SkeletonHotelDetailsView) bindings[6],
                (Space) bindings[14],
                (TextView) bindings[12],
                (TextView) bindings[20]
        );
        // Marks the included header binding as contained in this one; executeBindings,
        // hasPendingBindings and invalidateAll below each pass through to it.
        setContainedBinding(this.hotelHeaderView);
        // The binding tags were needed only for mapBindings to find these views; clearing them
        // leaves each view's tag free.
        this.errorView.setTag(null);
        this.reviewsContainer.setTag(null);
        this.recyclerView.setTag(null);
        // Private view fields for slots 2, 3, 7 to 10 and 13, which executeBindings writes to and
        // the listeners built below are attached to.
        this.retryButton = (android.widget.Button) bindings[10];
        this.retryButton.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[13];
        this.progressBar.setTag(null);
        this.firstImage = (android.widget.ImageView) bindings[2];
        this.firstImage.setTag(null);
        this.secondImage = (android.widget.ImageView) bindings[3];
        this.secondImage.setTag(null);
        this.firstText = (android.widget.TextView) bindings[7];
        this.firstText.setTag(null);
        this.secondText = (android.widget.TextView) bindings[8];
        this.secondText.setTag(null);
        this.actionButton = (android.widget.Button) bindings[9];
        this.actionButton.setTag(null);
        this.contentLayout.setTag(null);
        this.bottomContainer.setTag(null);
        this.skeletonView.setTag(null);
        this.spacer.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        // Source numbers 1 to 4 must match the cases in handleClick; the listeners exist before
        // invalidateAll so the first bind, which sets 0x8000, can attach them.
        this.onNavigationClick = new IndexedClickListener(this, 2);
        this.onShareClick = new IndexedClickListener(this, 1);
        this.onOffersRetryClick = new IndexedClickListener(this, 4);
        this.onShowOtherHotelsClick = new IndexedClickListener(this, 3);
        // Replaces the initial -1 flags with 0x8000, so the first executeBindings writes every
        // view; with no view model set yet, views get the false or null defaults and the
        // non-compact padding.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 235 is the only variable id accepted, and notifyPropertyChanged in setViewModel reports
        // the same id; any other id returns false and stores nothing.
        if (235 == variableId) {
            setViewModel((HotelDetailsScreenViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Handles local field 0, the included search params binding; only id 0, any change, sets bit
     * 0x1, which every value mask in executeBindings leaves out, so such a change reaches nothing
     * but the final executeBindingsOn call.
     */
    private boolean onChangeSearchParams(CompactSearchBinding4 searchParams, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // fieldId values are the generated property ids of the view model
    private boolean onChangeViewModel(HotelDetailsScreenViewModel viewModel, int fieldId) {
        // Each watched property gets its own bit from 0x8 to 0x4000, and id 0, meaning every
        // property, gets 0x4, which every value mask includes. For example a change to id 195 sets
        // 0x8, which only the 0x800c mask contains, so just the compact flag, header expansion and
        // list padding are refreshed. Unlisted ids return false and set nothing.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 195) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 139) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 127) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 79) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 131) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 135) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 74) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 73) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 123) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 187) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 189) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == 106) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 1, the nested search state; any change sets 0x2, which among the value masks
     * only 0x8006 covers, so the state is fetched again, its registration renewed and handed to
     * the header.
     */
    private boolean onChangeCompactSearchViewModel(CompactSearchViewModelState compactSearchViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index each object was registered under with updateRegistration,
        // index 1 in executeBindings and 2 in setViewModel; an index outside 0 to 2 returns false.
        switch (localFieldId) {
            case 0:
                return onChangeSearchParams((CompactSearchBinding4) object, fieldId);
            case 1:
                return onChangeCompactSearchViewModel((CompactSearchViewModelState) object, fieldId);
            case 2:
                return onChangeViewModel((HotelDetailsScreenViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change arriving while views are written sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once into a local so every getter below uses the same view model for this pass.
        HotelDetailsScreenViewModel viewModel = this.hotelDetailsViewModel;
        boolean viewModelErrorVisible;
        boolean viewModelPriceNull;
        boolean viewModelNavigationVisible;
        String viewModelOffersTitle;
        boolean viewModelOfferButtonVisible;
        String viewModelPriceText;
        boolean viewModelSkeletonVisible;
        CardItems viewModelItemAdapter;
        Function0<Unit> viewModelOnClickContentRetry;
        CompactSearchViewModelState viewModelCompactSearchViewModel;
        Throwable viewModelError;
        boolean viewModelCompact;
        boolean viewModelPriceNotNull;
        boolean viewModelContentVisible;
        String viewModelOffersMessage;
        float recyclerViewPaddingBottom;
        boolean viewModelHasNavBarPadding;
        // 0xfffe is every bit except 0x1; when only the included search binding changed, no getter
        // is called and every local takes its default.
        if ((dirtyFlags & 0xfffeL) != 0L) {
            // Each value is read only if its own bit, the view model bit 0x4 or the full-rebind
            // bit 0x8000 is pending, and only when a view model exists; otherwise it keeps false
            // or null.
            if ((dirtyFlags & 0x8024L) != 0L && viewModel != null) {
                viewModelContentVisible = viewModel.isContentVisible();
            } else {
                viewModelContentVisible = false;
            }
            // The price itself is not shown: it is reduced to a null and a non-null flag, so bit
            // 0x1000 (id 187) drives the progress bar, the bottom container's clickability and the
            // description's visibility.
            if ((dirtyFlags & 0x9004L) != 0L) {
                String viewModelPrice;
                if (viewModel != null) {
                    viewModelPrice = viewModel.getPrice();
                } else {
                    viewModelPrice = null;
                }
                viewModelPriceNull = viewModelPrice == null;
                viewModelPriceNotNull = viewModelPrice != null;
            } else {
                viewModelPriceNotNull = false;
                viewModelPriceNull = false;
            }
            if ((dirtyFlags & 0xc004L) != 0L && viewModel != null) {
                viewModelHasNavBarPadding = viewModel.getHasNavBarPadding();
            } else {
                viewModelHasNavBarPadding = false;
            }
            if ((dirtyFlags & 0x8014L) != 0L && viewModel != null) {
                viewModelNavigationVisible = viewModel.isNavigationVisible();
            } else {
                viewModelNavigationVisible = false;
            }
            if ((dirtyFlags & 0x8204L) != 0L && viewModel != null) {
                viewModelOffersTitle = viewModel.getOffersTitle();
            } else {
                viewModelOffersTitle = null;
            }
            if ((dirtyFlags & 0x8804L) != 0L && viewModel != null) {
                viewModelOfferButtonVisible = viewModel.isOfferButtonVisible();
            } else {
                viewModelOfferButtonVisible = false;
            }
            if ((dirtyFlags & 0xa004L) != 0L && viewModel != null) {
                viewModelPriceText = viewModel.getPriceText();
            } else {
                viewModelPriceText = null;
            }
            if ((dirtyFlags & 0x8104L) != 0L && viewModel != null) {
                viewModelSkeletonVisible = viewModel.isSkeletonVisible();
            } else {
                viewModelSkeletonVisible = false;
            }
            // The adapter and the retry callback have no property bit of their own, so they are
            // refreshed only when the whole view model changes or on a full rebind.
            if ((dirtyFlags & 0x8004L) != 0L && viewModel != null) {
                viewModelItemAdapter = viewModel.getItemAdapter();
                viewModelOnClickContentRetry = viewModel.getOnClickContentRetry();
            } else {
                viewModelItemAdapter = null;
                viewModelOnClickContentRetry = null;
            }
            // 0x8006 adds bit 0x2 so a change inside the nested search state also fetches it
            // again. updateRegistration moves observation of local field 1 to the state now
            // returned, which is how later changes in it reach onChangeCompactSearchViewModel; a
            // null state ends that observation.
            if ((dirtyFlags & 0x8006L) != 0L) {
                if (viewModel != null) {
                    viewModelCompactSearchViewModel = viewModel.getCompactSearchViewModel();
                } else {
                    viewModelCompactSearchViewModel = null;
                }
                updateRegistration(1, viewModelCompactSearchViewModel);
            } else {
                viewModelCompactSearchViewModel = null;
            }
            // Compact mode picks the list's bottom padding: compact uses the std_margin dimension,
            // otherwise list_item_height_large; with no view model the screen counts as not
            // compact.
            long compactDirtyFlags = dirtyFlags & 0x800cL;
            if (compactDirtyFlags != 0L) {
                if (viewModel != null) {
                    viewModelCompact = viewModel.isCompact();
                } else {
                    viewModelCompact = false;
                }
                if (compactDirtyFlags != 0L) {
                    dirtyFlags |= viewModelCompact ? 131072L : 65536L;
                }
                recyclerViewPaddingBottom = viewModelCompact
                        ? recyclerView.getResources().getDimension(R.dimen.std_margin)
                        : recyclerView.getResources().getDimension(R.dimen.list_item_height_large);
            } else {
                viewModelCompact = false;
                recyclerViewPaddingBottom = 0.0F;
            }
            if ((dirtyFlags & 0x8044L) != 0L && viewModel != null) {
                viewModelError = viewModel.getError();
            } else {
                viewModelError = null;
            }
            if ((dirtyFlags & 0x8084L) != 0L && viewModel != null) {
                viewModelErrorVisible = viewModel.isErrorVisible();
            } else {
                viewModelErrorVisible = false;
            }
            if ((dirtyFlags & 0x8404L) != 0L && viewModel != null) {
                viewModelOffersMessage = viewModel.getOffersMessage();
            } else {
                viewModelOffersMessage = null;
            }
        } else {
            // Reached only when bit 0x1 alone is pending; these defaults are never written,
            // because every apply step below needs a bit from 0xfffe.
            viewModelItemAdapter = null;
            recyclerViewPaddingBottom = 0.0F;
            viewModelOffersMessage = null;
            viewModelContentVisible = false;
            viewModelOnClickContentRetry = null;
            viewModelPriceNotNull = false;
            viewModelCompact = false;
            viewModelError = null;
            viewModelCompactSearchViewModel = null;
            viewModelErrorVisible = false;
            viewModelPriceNull = false;
            viewModelHasNavBarPadding = false;
            viewModelNavigationVisible = false;
            viewModelOffersTitle = null;
            viewModelOfferButtonVisible = false;
            viewModelPriceText = null;
            viewModelSkeletonVisible = false;
        }
        // Each view is written only when its mask is pending, and the write masks match the read
        // masks above one for one, so an unchanged view is left untouched.
        if ((dirtyFlags & 0x8006L) != 0L) {
            this.hotelHeaderView.setSearchViewModel(viewModelCompactSearchViewModel);
        }
        if ((dirtyFlags & 0x800cL) != 0L) {
            // The header is expanded exactly when the screen is not compact.
            this.hotelHeaderView.setExpanded(!viewModelCompact);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.recyclerView, recyclerViewPaddingBottom);
        }
        if ((dirtyFlags & 0x8044L) != 0L) {
            this.errorView.setError(viewModelError);
        }
        if ((dirtyFlags & 0x8004L) != 0L) {
            this.errorView.setOnClickRetry(viewModelOnClickContentRetry);
            BindingAdaptersKt.setupRecyclerView(this.recyclerView, viewModelItemAdapter, false, false, null);
        }
        if ((dirtyFlags & 0x8084L) != 0L) {
            BindingAdaptersKt.setVisibilityWithAnimation(this.errorView, viewModelErrorVisible, true, false);
        }
        if ((dirtyFlags & 0x8024L) != 0L) {
            BindingAdaptersKt.setVisibilityWithAnimation(this.recyclerView, viewModelContentVisible, false, false);
        }
        // Attached only on a full rebind; since the listeners look up the view model when clicked,
        // a new view model needs no reattaching.
        if ((dirtyFlags & 0x8000L) != 0L) {
            this.retryButton.setOnClickListener(this.onOffersRetryClick);
            this.firstImage.setOnClickListener(this.onShareClick);
            this.secondImage.setOnClickListener(this.onNavigationClick);
            this.actionButton.setOnClickListener(this.onShowOtherHotelsClick);
        }
        if ((dirtyFlags & 0x9004L) != 0L) {
            this.progressBar.setVisibility(BindingAdaptersKt.toVisibility(viewModelPriceNull));
            this.bottomContainer.setClickable(viewModelPriceNotNull);
            this.descriptionText.setVisibility(BindingAdaptersKt.toVisibility(viewModelPriceNotNull));
        }
        if ((dirtyFlags & 0x8014L) != 0L) {
            BindingAdaptersKt.setVisibilityWithAnimation(this.secondImage, viewModelNavigationVisible, false, false);
        }
        if ((dirtyFlags & 0x8204L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, viewModelOffersTitle);
        }
        if ((dirtyFlags & 0x8404L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, viewModelOffersMessage);
        }
        if ((dirtyFlags & 0x8804L) != 0L) {
            BindingAdaptersKt.setVisibilityWithAnimation(this.bottomContainer, viewModelOfferButtonVisible, true, false);
        }
        if ((dirtyFlags & 0x8104L) != 0L) {
            BindingAdaptersKt.setVisibilityWithAnimation(this.skeletonView, viewModelSkeletonVisible, false, false);
        }
        if ((dirtyFlags & 0xc004L) != 0L) {
            this.spacer.setVisibility(BindingAdaptersKt.toVisibility(viewModelHasNavBarPadding));
        }
        if ((dirtyFlags & 0xa004L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, viewModelPriceText);
        }
        // Runs last, after setSearchViewModel and setExpanded were called on the header, so its
        // pending changes apply in this same pass; it runs even when only bit 0x1 was set.
        ViewDataBinding.executeBindingsOn(this.hotelHeaderView);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has bits set or the included header has work of its own.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (hotelHeaderView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x8000 is in every mask, so it already implies every other bit,
        // and the header is invalidated as well so the whole screen is rebound.
        synchronized(this) {
            dirtyFlags = 0x8000L;
        }
        hotelHeaderView.invalidateAll();
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable HotelDetailsScreenViewModel viewModel) {
        // Registers the new view model as local field 2, so its property changes arrive as
        // onFieldChange case 2 and the previous one stops being watched in that slot. Bit 0x4 then
        // makes the next bind call every getter, and notifyPropertyChanged reports the same id 235
        // that setVariable accepts.
        updateRegistration(2, viewModel);
        this.hotelDetailsViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    // Listener Stub Implementations
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Each case reads the view model and its callback at click time; a missing view
                // model or a null callback makes the click do nothing. Case 1 comes from the share
                // listener on the first image.
                final HotelDetailsScreenViewModel viewModel = hotelDetailsViewModel;
                final boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    final Function0<Unit> viewModelInvoke = viewModel.getShareClickListener();
                    final boolean viewModelInvokeNotNull = viewModelInvoke != null;
                    if (viewModelInvokeNotNull) {
                        viewModelInvoke.invoke();
                    }
                }
                break;
            }
            // Case 4 comes from the retry button.
            case 4: {
                final HotelDetailsScreenViewModel viewModel = hotelDetailsViewModel;
                final boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    final Function0<Unit> viewModelInvoke = viewModel.getOnClickOffersRetry();
                    final boolean viewModelInvokeNotNull = viewModelInvoke != null;
                    if (viewModelInvokeNotNull) {
                        viewModelInvoke.invoke();
                    }
                }
                break;
            }
            // Case 3 comes from the action button.
            case 3: {
                final HotelDetailsScreenViewModel viewModel = hotelDetailsViewModel;
                final boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    final Function0<Unit> viewModelInvoke = viewModel.getOnShowOtherHotels();
                    final boolean viewModelInvokeNotNull = viewModelInvoke != null;
                    if (viewModelInvokeNotNull) {
                        viewModelInvoke.invoke();
                    }
                }
                break;
            }
            // Case 2 comes from the second image, whose visibility follows isNavigationVisible.
            case 2: {
                final HotelDetailsScreenViewModel viewModel = hotelDetailsViewModel;
                final boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    final Function0<Unit> viewModelInvoke = viewModel.getNavigationClickListener();
                    final boolean viewModelInvokeNotNull = viewModelInvoke != null;
                    if (viewModelInvokeNotNull) {
                        viewModelInvoke.invoke();
                    }
                }
                break;
            }
        }
    }
}
