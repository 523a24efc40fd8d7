/*
 * Abstract binding base around a single hotel-facts view, fed by a HotelFactsViewModel that a
 * subclass applies in setViewModel.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import level.travel.presentation.components.features.hotel.facts.HotelFactsView;
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.view_model.HotelFactsViewModel;

public abstract class HotelFactsBinding extends ViewDataBinding {
  public final HotelFactsView factsView;

  protected HotelFactsViewModel mViewModel;

  /**
   * Only records the facts view after the framework constructor and binds nothing itself.
   */
  protected HotelFactsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HotelFactsView factsView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.factsView = factsView;
  }

  public abstract void setViewModel(HotelFactsViewModel viewModel);
}
