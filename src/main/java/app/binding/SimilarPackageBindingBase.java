/*
 * Abstract binding base for a layout with a button and three texts, one of them a price. The
 * constructor keeps the views in public final fields, and subclasses store a SimilarViewModel
 * through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.components.features.checkout.similar_package.SimilarViewModel;

public abstract class SimilarPackageBindingBase extends ViewDataBinding {

  @NonNull
  public final Button mButton;
  @NonNull
  public final TextView mTitleText;
  @NonNull
  public final TextView mSubtitleText;
  @NonNull
  public final TextView mPriceText;

  /**
   * Protected with no getter, so only subclasses and classes in this package read it; it stays
   * null until setViewModel.
   */
  protected SimilarViewModel mViewModel;

  protected SimilarPackageBindingBase(@Nullable Object bindingComponent,
      @NonNull View root, int localFieldCount
      , @NonNull Button button
      , @NonNull TextView titleText
      , @NonNull TextView subtitleText
      , @NonNull TextView priceText
  ) {
    super(bindingComponent, root, localFieldCount);
    this.mButton = button;
    this.mTitleText = titleText;
    this.mSubtitleText = subtitleText;
    this.mPriceText = priceText;
  }

  public abstract void setViewModel(@Nullable SimilarViewModel viewModel);
}
