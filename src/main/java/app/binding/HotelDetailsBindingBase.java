/*
 * Abstract binding base for an extra-item row. A subclass hands the row's text, image and
 * close-button views to the constructor, which keeps them in public final fields, and stores an
 * ExtraItemViewModel through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.tour_feed.modules.hotel_details.view_model.ExtraItemViewModel;

public abstract class HotelDetailsBindingBase extends ViewDataBinding {

  @NonNull
  public final TextView mTitleText;
  @NonNull
  public final ImageView mImageView;
  @NonNull
  public final TextView mSubtitleText;
  @NonNull
  public final ImageButton mCloseButton;

  /**
   * Stays null until a subclass's setViewModel assigns it; no getter is declared here.
   */
  protected ExtraItemViewModel mViewModel;

  protected HotelDetailsBindingBase(@Nullable Object bindingComponent,
      @NonNull View root, int localFieldCount
      , @NonNull TextView titleText
      , @NonNull ImageView imageView
      , @NonNull TextView subtitleText
      , @NonNull ImageButton closeButton
  ) {
    super(bindingComponent, root, localFieldCount);
    this.mTitleText = titleText;
    this.mImageView = imageView;
    this.mSubtitleText = subtitleText;
    this.mCloseButton = closeButton;
  }

  public abstract void setViewModel(@Nullable ExtraItemViewModel viewModel);
}
