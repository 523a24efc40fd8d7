/*
 * Abstract binding base wrapping a single flights-pair view. A subclass receives checkout
 * callbacks via setCallbacks, with mCallbacks left for it to fill.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import level.travel.presentation.components.features.checkout.flights.FlightsPairView;
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.FlightsCheckoutCallbacks;

public abstract class FlightsPairBinding extends ViewDataBinding {
  public final FlightsPairView pairView;

  /**
   * Holds callbacks instead of a view model. It is null until a subclass sets it.
   */
  protected FlightsCheckoutCallbacks mCallbacks;

  protected FlightsPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlightsPairView pairView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pairView = pairView;
  }

  public abstract void setCallbacks(FlightsCheckoutCallbacks callbacks);
}
