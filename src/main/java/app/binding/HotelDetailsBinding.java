/*
 * Abstract binding for a hotel header: name and location text, a HotelStarsView inside
 * starsLayout, a spacer and a nested favorite button binding. It keeps two model slots, a
 * HotelHeaderViewModel and a FavoriteButtonViewModel, each with its own abstract setter.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.favorite.FavoriteButtonViewModel;
import level.travel.presentation.custom_views.HotelStarsView;
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.view_model.HotelHeaderViewModel;

public abstract class HotelDetailsBinding extends ViewDataBinding {
  /**
   * A child binding, so the button's own views and variables are reached through it.
   */
  public final ImageButtonBinding favoriteButton;

  public final TextView locationText;

  public final TextView nameText;

  public final Space spacer;

  public final LinearLayout starsLayout;

  public final HotelStarsView starsView;

  protected HotelHeaderViewModel mHotelDetailsViewModel;

  protected FavoriteButtonViewModel mHotelViewModel;

  /**
   * favoriteButton comes last in the parameters but first among the fields. Callers must follow
   * this parameter order.
   */
  protected HotelDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView locationText, TextView nameText, HotelStarsView starsView,
      LinearLayout starsLayout, Space spacer, ImageButtonBinding favoriteButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.locationText = locationText;
    this.nameText = nameText;
    this.starsView = starsView;
    this.starsLayout = starsLayout;
    this.spacer = spacer;
    this.favoriteButton = favoriteButton;
  }

  public abstract void setHotelDetailsViewModel(
      HotelHeaderViewModel hotelDetailsViewModel);

  public abstract void setHotelViewModel(FavoriteButtonViewModel hotelViewModel);
}
