/*
 * Holds the views of a wishlist item card, fourteen in all, including a SwipeRevealLayout and a
 * CardView, plus a WishlistItemViewModel variable set through the abstract
 * setWishlistItemViewModel. The constructor only copies the views into public final fields once
 * the ViewDataBinding base is set up, and all binding logic is left to subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.custom_views.swipe_layout.SwipeRevealLayout;
import level.travel.presentation.user_story.wishlist.modules.wishlist_feed.view_model.WishlistItemViewModel;

public abstract class WishlistItemBinding2 extends ViewDataBinding {
  public final ImageView thumbnail;

  public final TextView nameText;

  public final TextView priceText;

  public final TextView dateText;

  public final TextView statusText;

  public final TextView subtitleText;

  public final TextView detailText;

  public final TextView infoText;

  public final ImageView badgeImage;

  public final TextView countText;

  public final ImageView favoriteIcon;

  public final SwipeRevealLayout swipeLayout;

  public final CardView cardView;

  public final TextView actionText;

  /**
   * Starts null, and no code here assigns it, so a subclass must handle an unset model.
   */
  protected WishlistItemViewModel viewModel;

  /**
   * The parameters arrive in a fixed order that mixes ImageView and TextView types. Swapping two
   * TextView arguments still compiles but sends text to the wrong view.
   */
  protected WishlistItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumbnail, TextView nameText, TextView priceText, TextView dateText,
      TextView statusText, TextView subtitleText, TextView detailText, TextView infoText,
      ImageView badgeImage, TextView countText, ImageView favoriteIcon,
      SwipeRevealLayout swipeLayout, CardView cardView, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
    this.nameText = nameText;
    this.priceText = priceText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.infoText = infoText;
    this.badgeImage = badgeImage;
    this.countText = countText;
    this.favoriteIcon = favoriteIcon;
    this.swipeLayout = swipeLayout;
    this.cardView = cardView;
    this.actionText = actionText;
  }

  public abstract void setWishlistItemViewModel(WishlistItemViewModel viewModel);
}
