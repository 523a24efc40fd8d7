/*
 * Binds a tour purchase onboarding item view to a TourBuyBannerViewModel, handing the view the
 * model's item-click and close-click callbacks. setViewModel registers the model in observer slot
 * 0 and marks bit 0x1. A whole-object change from the model goes through onFieldChange to
 * onChangeViewModel and marks the same bit, while invalidateAll marks bit 0x2. Any of these makes
 * executeBindings re-read both callbacks and pass them to the view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import level.travel.presentation.components.features.hotel.onboarding.OnboardingTourBuyItemView;
import level.travel.presentation.user_story.tour_feed.modules.feed.view_model.TourBuyBannerViewModel;

@SuppressWarnings("unchecked")
public class OnboardingTourBuyItemBinding extends OnboardingTourBuyBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  public OnboardingTourBuyItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // Slot 0 is the only observed slot, matching the 1 passed to the base constructor.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((TourBuyBannerViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(TourBuyBannerViewModel viewModel, int fieldId) {
    // Only field id 0 marks the model dirty; a notification for any single property is ignored and
    // returns false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Function0<Unit> viewModelOnClickTourBuyBanner = null;
    Function0<Unit> viewModelOnClickTourBuyBannerClose = null;
    TourBuyBannerViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null model leaves both callbacks null, and those nulls are passed to the view.
        if (viewModel != null) {
          // read viewModel.onClickTourBuyBanner
          viewModelOnClickTourBuyBanner = viewModel.getOnClickTourBuyBanner();
          // read viewModel.onClickTourBuyBannerClose
          viewModelOnClickTourBuyBannerClose = viewModel.getOnClickTourBuyBannerClose();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      this.mItemView.setOnClickItem(viewModelOnClickTourBuyBanner);
      this.mItemView.setOnClickClose(viewModelOnClickTourBuyBannerClose);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 is nonzero, so both
        // callbacks are re-read and set.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (235 == variableId) {
      setViewModel((TourBuyBannerViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(TourBuyBannerViewModel ViewModel) {
    // Registering before storing lets later change notifications from this model reach
    // onFieldChange; passing null drops the previous model's registration.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(235);
    super.requestRebind();
  }
  private OnboardingTourBuyItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 reserves the single observer slot that setViewModel registers into.
    super(bindingComponent, root, 1
        , (OnboardingTourBuyItemView) bindings[0]
        );
    this.mItemView.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

}
