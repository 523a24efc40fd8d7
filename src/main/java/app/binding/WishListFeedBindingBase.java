/*
 * Abstract base for a wishlist feed binding that holds a button, an image and three text views as
 * public final fields, plus a nullable screen view model.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.wishlist.modules.wishlist_feed.view_model.WishListFeedScreenViewModel;

public abstract class WishListFeedBindingBase extends ViewDataBinding {

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView priceView;

  /**
   * The constructor leaves this null; code outside the class hierarchy cannot assign it.
   */
  @Nullable
  protected WishListFeedScreenViewModel viewModel;

  protected WishListFeedBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, ImageView imageView, TextView titleView, TextView subtitleView,
      TextView priceView) {
    // The local field count tells ViewDataBinding how many observable slots to reserve. The views
    // are stored exactly as passed in.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.imageView = imageView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.priceView = priceView;
  }
}
