/*
 * Binds a TorlaVelScreenViewModel to a screen with a list, two buttons, a container that acts as a
 * button, a status text and a progress bar. setFilterViewModel registers the view model as
 * observable slot 1, and executeBindings registers the model's loading ObservableBoolean as slot
 * 0. Notifications from either slot arrive in onFieldChange and become dirty bits. executeBindings
 * reads and clears those bits, computes derived values such as the container's background and
 * clickability, and updates only the views whose masks are hit. Clicks come back through
 * handleClick, which calls into whichever view model is current.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import level.travel.BooleanSource;
import level.travel.R;
import level.travel.presentation.BindingAdaptersKt;
import level.travel.presentation.user_story.tour_feed.modules.filter.view_model.TorlaVelScreenViewModel;
import app.ui.list.CardItems;
import app.listeners.IndexedClickListener;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds TorlaVelScreenViewModel to the filter screen. Each mDirtyFlags bit marks one input
 * as stale: 0x1 loading state, 0x2 view model replaced or fully changed, 0x4/0x8/0x10/0x20 single
 * view-model fields, 0x40 full rebind. Bits 0x80 to 0x1000 are set during executeBindings to
 * record which branch a derived value took.
 */
public class TorlaVelBinding2 extends TorlaVelBinding implements IndexedClickListener.ClickHandler {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Only the toolbar is found by id; it lands at index 7 of the bindings array, and indexes 0 to
    // 6 are found by their tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar_tour_feed_filter, 7);
  }

  /**
   * Index 2 matches case 2 of handleClick, which calls resetAll; executeBindings attaches this
   * listener to applyButton.
   */
  @Nullable
  private final View.OnClickListener onBackClickListener;
  /**
   * Index 3 matches case 3 of handleClick, which calls notifyDismissed; executeBindings attaches
   * it to containerLayout together with the computed clickable flag.
   */
  @Nullable
  private final View.OnClickListener onApplyClickListener;
  /**
   * Index 1 matches case 1 of handleClick, which runs the view model's cancel callback;
   * executeBindings attaches it to resetButton.
   */
  @Nullable
  private final View.OnClickListener onResetClickListener;
  // views
  @NonNull
  private final ConstraintLayout layoutRoot;
  @NonNull
  private final TextView statusText;
  @NonNull
  private final ProgressBar progressBar;

  private long mDirtyFlags = -1L;

  public TorlaVelBinding2(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private TorlaVelBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 2 is the number of observable slots: 0 for the loading state and 1 for the view model,
    // matching the cases in onFieldChange.
    super(bindingComponent, root, 2, (FrameLayout) bindings[4], (Button) bindings[1],
        (Button) bindings[2], (RecyclerView) bindings[3], (FrameLayout) bindings[7]);
    // Clearing each tag after mapBindings has located the view.
    this.containerLayout.setTag(null);
    this.resetButton.setTag(null);
    this.applyButton.setTag(null);
    this.filterList.setTag(null);
    this.layoutRoot = (ConstraintLayout) bindings[0];
    this.layoutRoot.setTag(null);
    this.statusText = (TextView) bindings[5];
    this.statusText.setTag(null);
    this.progressBar = (ProgressBar) bindings[6];
    this.progressBar.setTag(null);
    setRootTag(root);
    onBackClickListener = new IndexedClickListener(this, 2);
    onApplyClickListener = new IndexedClickListener(this, 3);
    onResetClickListener = new IndexedClickListener(this, 1);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // The bits are copied and cleared under the lock, so a notification during binding sets fresh
    // bits and schedules another pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }

    TorlaVelScreenViewModel viewModel = filterViewModel;
    boolean hotelsCountNotZero = true;
    Function1<kotlin.ranges.IntRange, Unit> listenerRecyclerViewOnScrollChangedViewModel;
    CardItems viewModelItemAdapter;
    float androidxDatabindingViewDataBindingSafeUnboxLayoutRootResourcesGetDimensionLayoutRootResourcesMarginOrBottomMargin;
    boolean viewModelHasActiveFilters;
    String viewModelHotelsCountText;
    int hotelsCount;
    boolean hasHotels;
    Drawable containerBackground;
    boolean viewModelApplyFilterButtonVisible2;
    boolean loading;
    boolean notLoading;

    // 0x7f covers all seven input bits. Each derived value is computed only when its mask is hit,
    // and otherwise keeps a default that no view setter below reads.
    if ((0x7fL & dirtyFlags) != 0L) {
      long fullScreenFlags = dirtyFlags & 0x42L;
      // 0x42 means a new view model or a full rebind. A missing view model or mode counts as not
      // full screen, which gives the bottom_navigation_size margin; full screen gives margin_zero.
      if (fullScreenFlags != 0L) {
        BooleanSource fullScreenMode;
        if (viewModel != null) {
          listenerRecyclerViewOnScrollChangedViewModel = viewModel.getOnChangeScroll();
          viewModelItemAdapter = viewModel.getItemAdapter();
          fullScreenMode = viewModel.getFullScreenMode();
        } else {
          listenerRecyclerViewOnScrollChangedViewModel = null;
          viewModelItemAdapter = null;
          fullScreenMode = null;
        }
        boolean fullScreen;
        if (fullScreenMode != null) {
          fullScreen = fullScreenMode.isEnabled();
        } else {
          fullScreen = false;
        }
        if (fullScreenFlags != 0L) {
          dirtyFlags |= fullScreen ? 0x400L : 0x200L;
        }
        androidxDatabindingViewDataBindingSafeUnboxLayoutRootResourcesGetDimensionLayoutRootResourcesMarginOrBottomMargin = layoutRoot.getResources().getDimension(fullScreen ? R.dimen.margin_zero : R.dimen.bottom_navigation_size);
      } else {
        androidxDatabindingViewDataBindingSafeUnboxLayoutRootResourcesGetDimensionLayoutRootResourcesMarginOrBottomMargin = 0.0F;
        listenerRecyclerViewOnScrollChangedViewModel = null;
        viewModelItemAdapter = null;
      }
      viewModelHasActiveFilters = (dirtyFlags & 0x46L) != 0L && viewModel != null ? viewModel.hasActiveFilters() : false;
      viewModelHotelsCountText = (dirtyFlags & 0x62L) != 0L && viewModel != null ? viewModel.getHotelsCountText() : null;
      long hotelsCountFlags = dirtyFlags & 0x4aL;
      // Mask 0x4a covers the hotels-count bit 0x8. Example: a count of 0 gives hasHotels false,
      // bit 0x80 and the bg_button_disabled drawable; a count of 3 gives bg_btn_search_tour.
      if (hotelsCountFlags != 0L) {
        if (viewModel != null) {
          hotelsCount = viewModel.getHotelsCount();
        } else {
          hotelsCount = 0;
        }
        hasHotels = hotelsCount != 0;
        if (hotelsCountFlags != 0L) {
          dirtyFlags |= hasHotels ? 0x100L : 0x80L;
        }
        containerBackground = hasHotels ? AppCompatResources.getDrawable(containerLayout.getContext(), R.drawable.bg_btn_search_tour)
            : AppCompatResources.getDrawable(containerLayout.getContext(), R.drawable.bg_button_disabled);
      } else {
        containerBackground = null;
        hotelsCount = 0;
        hasHotels = false;
      }
      viewModelApplyFilterButtonVisible2 = (dirtyFlags & 0x52L) != 0L && viewModel != null ? viewModel.isApplyFilterButtonVisible() : false;
      // Mask 0x4b includes 0x8 as well as the loading bit, because the container's clickability
      // below depends on both the count and the loading state.
      long loadingFlags = dirtyFlags & 0x4bL;
      if (loadingFlags != 0L) {
        ObservableBoolean loadingState;
        if (viewModel != null) {
          loadingState = viewModel.getLoadingState();
        } else {
          loadingState = null;
        }
        // Re-registering slot 0 on every pass moves the listener to whatever ObservableBoolean the
        // current view model returns.
        updateRegistration(0, loadingState);
        if (loadingState != null) {
          loading = loadingState.get();
        } else {
          loading = false;
        }
        notLoading = !loading;
        if (loadingFlags != 0L) {
          dirtyFlags |= notLoading ? 0x1000L : 0x800L;
        }
      } else {
        notLoading = false;
        loading = false;
      }
    } else {
      androidxDatabindingViewDataBindingSafeUnboxLayoutRootResourcesGetDimensionLayoutRootResourcesMarginOrBottomMargin = 0.0F;
      listenerRecyclerViewOnScrollChangedViewModel = null;
      viewModelItemAdapter = null;
      notLoading = false;
      loading = false;
      containerBackground = null;
      viewModelApplyFilterButtonVisible2 = false;
      viewModelHasActiveFilters = false;
      viewModelHotelsCountText = null;
      hotelsCount = 0;
      hasHotels = false;
    }
    // The hotels count is only needed for the click state while not loading
    if ((dirtyFlags & 0x1000L) != 0L) {
      if ((viewModel != null ? viewModel.getHotelsCount() : hotelsCount) == 0) {
        hotelsCountNotZero = false;
      }
      if ((dirtyFlags & 0x4aL) != 0L) {
        dirtyFlags |= hotelsCountNotZero ? 0x100L : 0x80L;
      }
      hasHotels = hotelsCountNotZero;
    }
    long clickableFlags = dirtyFlags & 0x4bL;
    // The container is clickable only while not loading and when the hotel count is nonzero;
    // during loading it is false whatever the count.
    boolean containerClickable = clickableFlags != 0L ? !notLoading ? false : hasHotels : false;

    if ((dirtyFlags & 0x4aL) != 0L) {
      ViewBindingAdapter.setBackground(containerLayout, containerBackground);
    }
    if (clickableFlags != 0L) {
      ViewBindingAdapter.setOnClick(containerLayout, onApplyClickListener, containerClickable);
    }
    if ((dirtyFlags & 0x52L) != 0L) {
      BindingAdaptersKt.setVisibilityOrHide(containerLayout, viewModelApplyFilterButtonVisible2, false);
    }
    // The listeners are final fields, so they only need attaching on a full rebind.
    if ((dirtyFlags & 0x40L) != 0L) {
      this.resetButton.setOnClickListener(onResetClickListener);
      this.applyButton.setOnClickListener(onBackClickListener);
    }
    if ((dirtyFlags & 0x46L) != 0L) {
      this.applyButton.setVisibility(BindingAdaptersKt.toVisibility(viewModelHasActiveFilters));
    }
    if ((dirtyFlags & 0x42L) != 0L) {
      BindingAdaptersKt.setOnScrollChanged(this.filterList, listenerRecyclerViewOnScrollChangedViewModel);
      BindingAdaptersKt.setupRecyclerView(this.filterList, viewModelItemAdapter, false, false, null);
      BindingAdaptersKt.setBottomMargin(layoutRoot, androidxDatabindingViewDataBindingSafeUnboxLayoutRootResourcesGetDimensionLayoutRootResourcesMarginOrBottomMargin);
    }
    if ((dirtyFlags & 0x62L) != 0L) {
      TextViewBindingAdapter.setText(this.statusText, viewModelHotelsCountText);
    }
    // Mask 0x43 is inside 0x4b, so whenever this runs, loading and notLoading hold values read
    // from the model rather than defaults. The status text and the progress bar therefore get
    // opposite visibilities from the same value.
    if ((dirtyFlags & 0x43L) != 0L) {
      this.statusText.setVisibility(BindingAdaptersKt.toVisibility(notLoading));
      this.progressBar.setVisibility(BindingAdaptersKt.toVisibility(loading));
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Setting 0x40 alone is enough, because every mask in executeBindings includes 0x40.
      mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object,
      int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeLoading((ObservableBoolean) object, fieldId);
      case 1:
        return onChangeViewModel((TorlaVelScreenViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModel(TorlaVelScreenViewModel viewModel, int fieldId) {
    // Field id 0 means the whole view model changed and is marked like a replacement; each other
    // id sets one bit that gates one getter. Returning true makes the base class schedule a
    // rebind.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    } else if (fieldId == 199) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    } else if (fieldId == 116) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    } else if (fieldId == 10) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    } else if (fieldId == 117) {
      synchronized (this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeLoading(ObservableBoolean state, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (235 == variableId) {
      setFilterViewModel((TorlaVelScreenViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFilterViewModel(@Nullable TorlaVelScreenViewModel filterViewModel) {
    // Slot 1 is updated before the field is stored, so notifications from the new view model reach
    // onChangeViewModel. Bit 0x2 is in every mask except the loading-only ones, so nearly all
    // views are refreshed.
    updateRegistration(1, filterViewModel);
    this.filterViewModel = filterViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(235);
    super.requestRebind();
  }

  @Override
  public final void handleClick(int id, View view) {
    // Each case reads filterViewModel at click time, so clicks go to the current view model; with
    // none set, a click does nothing.
    switch (id) {
      case 1: {
        final TorlaVelScreenViewModel viewModel = filterViewModel;
        boolean filterViewModelJavaLangObjectNull = (viewModel) != (null);
        if (filterViewModelJavaLangObjectNull) {
          final Function0<Unit> viewModelOnCancelFilter = viewModel.getOnCancelFilter();
          boolean filterViewModelOnCancelFilterJavaLangObjectNull = (viewModelOnCancelFilter) != (null);
          if (filterViewModelOnCancelFilterJavaLangObjectNull) {
            viewModelOnCancelFilter.invoke();
          }
        }
        break;
      }
      case 2: {
        final TorlaVelScreenViewModel viewModel = filterViewModel;
        boolean filterViewModelJavaLangObjectNull = (viewModel) != (null);
        if (filterViewModelJavaLangObjectNull) {
          viewModel.resetAll();
        }
        break;
      }
      case 3: {
        final TorlaVelScreenViewModel viewModel = filterViewModel;
        boolean filterViewModelJavaLangObjectNull = (viewModel) != (null);
        if (filterViewModelJavaLangObjectNull) {
          viewModel.notifyDismissed();
        }
        break;
      }
    }
  }
}
