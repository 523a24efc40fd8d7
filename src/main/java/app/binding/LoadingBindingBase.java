/*
 * Abstract binding base with no model variable. It keeps six views of a layout, among them a
 * button, a progress bar and price and title texts, in public final fields set once by the
 * constructor.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class LoadingBindingBase extends ViewDataBinding {

  @NonNull
  public final Button mButton;
  /**
   * This class only stores the progress bar and sets no state on it or on any other view.
   */
  @NonNull
  public final ProgressBar mProgressBar;
  @NonNull
  public final TextView mTitleText;
  @NonNull
  public final LinearLayout mLayout;
  @NonNull
  public final TextView mPriceText;
  @NonNull
  public final TextView mSubtitleText;

  protected LoadingBindingBase(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount
      , @NonNull Button button
      , @NonNull ProgressBar progressBar
      , @NonNull TextView titleText
      , @NonNull LinearLayout layout
      , @NonNull TextView priceText
      , @NonNull TextView subtitleText
  ) {
    super(bindingComponent, root, localFieldCount);
    this.mButton = button;
    this.mProgressBar = progressBar;
    this.mTitleText = titleText;
    this.mLayout = layout;
    this.mPriceText = priceText;
    this.mSubtitleText = subtitleText;
  }
}
