/*
 * Abstract binding base with no model variable that keeps an item's image, button and two texts,
 * handed in by a subclass, in public final fields.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TourBuyItemBindingBase extends ViewDataBinding {

  @NonNull
  public final ImageView mImageView;
  @NonNull
  public final Button mButton;
  @NonNull
  public final TextView mTitleText;
  @NonNull
  public final TextView mSubtitleText;

  protected TourBuyItemBindingBase(@Nullable Object bindingComponent,
      @NonNull View root, int localFieldCount
      , @NonNull ImageView imageView
      , @NonNull Button button
      , @NonNull TextView titleText
      , @NonNull TextView subtitleText
  ) {
    // The observed-field count comes from the subclass; this class adds no observation of its own.
    super(bindingComponent, root, localFieldCount);
    this.mImageView = imageView;
    this.mButton = button;
    this.mTitleText = titleText;
    this.mSubtitleText = subtitleText;
  }
}
