/*
 * Abstract binding base holding one OnboardingTourBuyItemView and a TourBuyBannerViewModel.
 * Subclasses assign the model in setViewModel, and getViewModel reads it back.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.components.features.hotel.onboarding.OnboardingTourBuyItemView;
import level.travel.presentation.user_story.tour_feed.modules.feed.view_model.TourBuyBannerViewModel;

public abstract class OnboardingTourBuyBindingBase extends ViewDataBinding {

  @NonNull
  public final OnboardingTourBuyItemView mItemView;

  protected TourBuyBannerViewModel mViewModel;

  protected OnboardingTourBuyBindingBase(@Nullable Object bindingComponent,
      @NonNull View root, int localFieldCount
      , @NonNull OnboardingTourBuyItemView itemView
  ) {
    super(bindingComponent, root, localFieldCount);
    this.mItemView = itemView;
  }

  public abstract void setViewModel(@Nullable TourBuyBannerViewModel viewModel);

  /**
   * Returns the field as it stands: whatever a subclass last stored, or null if setViewModel has
   * not run yet.
   */
  @Nullable
  public TourBuyBannerViewModel getViewModel() {
    return mViewModel;
  }
}
