/*
 * Abstract binding base for a checkout item row. A subclass hands the row's text, icon, guideline
 * and close-button views to the constructor, which keeps them in public final fields. The subclass
 * also stores a HotelCheckoutItemState model through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.tour_feed.modules.checkout.models.HotelCheckoutItemState;

public abstract class CheckoutItemBindingBase extends ViewDataBinding {

  @NonNull
  public final TextView mTitleText;
  /**
   * A ConstraintLayout Guideline draws nothing; it only positions other views, so exposing it lets
   * callers move it, for example with setGuidelinePercent.
   */
  @NonNull
  public final Guideline mGuideline;
  @NonNull
  public final ImageView mIconImage;
  @NonNull
  public final TextView mSubtitleText;
  @NonNull
  public final ImageButton mCloseButton;

  /**
   * Protected so a subclass's setViewModel can assign it; it stays null until then.
   */
  protected HotelCheckoutItemState mViewModel;

  protected CheckoutItemBindingBase(@Nullable Object bindingComponent,
      @NonNull View root, int localFieldCount
      , @NonNull TextView titleText
      , @NonNull Guideline guideline
      , @NonNull ImageView iconImage
      , @NonNull TextView subtitleText
      , @NonNull ImageButton closeButton
  ) {
    super(bindingComponent, root, localFieldCount);
    this.mTitleText = titleText;
    this.mGuideline = guideline;
    this.mIconImage = iconImage;
    this.mSubtitleText = subtitleText;
    this.mCloseButton = closeButton;
  }

  public abstract void setViewModel(@Nullable HotelCheckoutItemState viewModel);
}
