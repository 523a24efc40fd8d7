/*
 * Declares the views of one wishlist feed item: a swipe-reveal layout and a card holding an image,
 * hotel stars, two icons and many text views, plus a wishlist item model slot. A subclass fills
 * the sixteen view fields through the constructor and supplies the model through
 * setWishlistItemModel. The constructor stores views only; no text or image comes from the model
 * here.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.custom_views.HotelStarsView;
import level.travel.presentation.custom_views.swipe_layout.SwipeRevealLayout;
import level.travel.presentation.user_story.wishlist.modules.wishlist_feed.view_model.WishlistItemViewModel;

public abstract class AbstractWishlistFeedItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView wishlistImage;

  @NonNull
  public final TextView wishlistTitleText;

  @NonNull
  public final TextView wishlistDestinationText;

  @NonNull
  public final TextView wishlistDetailsText;

  @NonNull
  public final TextView wishlistNightsText;

  @NonNull
  public final TextView wishlistPriceText;

  @NonNull
  public final TextView wishlistStarsLabelText;

  @NonNull
  public final TextView wishlistRatingLabelText;

  @NonNull
  public final TextView wishlistTypeText;

  @NonNull
  public final HotelStarsView wishlistHotelStars;

  @NonNull
  public final ImageView wishlistRatingIcon;

  @NonNull
  public final TextView wishlistRatingText;

  @NonNull
  public final ImageView wishlistSearchTypeIcon;

  @NonNull
  public final SwipeRevealLayout wishlistSwipeLayout;

  @NonNull
  public final CardView wishlistCard;

  @NonNull
  public final TextView wishlistPriceSubtitleText;

  /**
   * Protected and bindable. It is written through setWishlistItemModel and stays null until then.
   */
  @Bindable
  protected WishlistItemViewModel mWishlistItemModel;

  /**
   * Sixteen views follow the base arguments, and they must be passed in exactly this order. Eleven
   * of them are text views and three are image views, so a swapped pair would compile but fill the
   * wrong fields.
   */
  protected AbstractWishlistFeedItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView wishlistImage, TextView wishlistTitleText,
      TextView wishlistDestinationText, TextView wishlistDetailsText, TextView wishlistNightsText,
      TextView wishlistPriceText, TextView wishlistStarsLabelText,
      TextView wishlistRatingLabelText, TextView wishlistTypeText,
      HotelStarsView wishlistHotelStars, ImageView wishlistRatingIcon,
      TextView wishlistRatingText, ImageView wishlistSearchTypeIcon,
      SwipeRevealLayout wishlistSwipeLayout, CardView wishlistCard,
      TextView wishlistPriceSubtitleText) {
    // The base constructor must run first, as Java requires, before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.wishlistImage = wishlistImage;
    this.wishlistTitleText = wishlistTitleText;
    this.wishlistDestinationText = wishlistDestinationText;
    this.wishlistDetailsText = wishlistDetailsText;
    this.wishlistNightsText = wishlistNightsText;
    this.wishlistPriceText = wishlistPriceText;
    this.wishlistStarsLabelText = wishlistStarsLabelText;
    this.wishlistRatingLabelText = wishlistRatingLabelText;
    this.wishlistTypeText = wishlistTypeText;
    this.wishlistHotelStars = wishlistHotelStars;
    this.wishlistRatingIcon = wishlistRatingIcon;
    this.wishlistRatingText = wishlistRatingText;
    this.wishlistSearchTypeIcon = wishlistSearchTypeIcon;
    this.wishlistSwipeLayout = wishlistSwipeLayout;
    this.wishlistCard = wishlistCard;
    this.wishlistPriceSubtitleText = wishlistPriceSubtitleText;
  }

  public abstract void setWishlistItemModel(
      @Nullable WishlistItemViewModel wishlistItemModel);
}
