/*
 * Abstract binding base for a hotel row: hotel name, country-and-city text, a star rating view and
 * an included boolean binding named closed, laid out with a constraint barrier and guideline. A
 * subclass implements setViewModel to bind a HotelItem.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import level.travel.presentation.custom_views.HotelStarsView;
import level.travel.presentation.user_story.reference.modules.destination_city_old.view_model.HotelItem;

public abstract class DestinationCityBinding5 extends ViewDataBinding {
  public final BooleanBindingBase closed;

  public final TextView countryAndCity;

  public final androidx.constraintlayout.widget.Barrier barrier;

  public final androidx.constraintlayout.widget.Guideline guideline;

  public final TextView hotelName;

  public final HotelStarsView rating;

  /**
   * Named viewModel rather than following the mViewModel pattern of the other bases, so subclasses
   * must refer to it by this name.
   */
  protected HotelItem viewModel;

  protected DestinationCityBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      BooleanBindingBase closed, TextView countryAndCity,
      androidx.constraintlayout.widget.Barrier barrier,
      androidx.constraintlayout.widget.Guideline guideline, TextView hotelName,
      HotelStarsView rating) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closed = closed;
    this.countryAndCity = countryAndCity;
    this.barrier = barrier;
    this.guideline = guideline;
    this.hotelName = hotelName;
    this.rating = rating;
  }

  public abstract void setViewModel(HotelItem viewModel);
}
