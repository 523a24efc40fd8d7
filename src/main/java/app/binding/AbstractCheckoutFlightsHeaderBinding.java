/*
 * Base binding for a checkout flights header: four text views that callers can reach directly,
 * plus a bindable model slot. A subclass implements setFlightsHeaderModel to store the model. The
 * constructor only stores the views, so nothing model-driven appears until that setter runs.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.tour_feed.modules.checkout.models.CheckoutFlightsHeaderAllViewModel;

public abstract class AbstractCheckoutFlightsHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerTitleText;

  @NonNull
  public final TextView headerSubtitleText;

  @NonNull
  public final TextView headerPriceText;

  @NonNull
  public final TextView headerActionText;

  /**
   * Protected, so only the subclass writes it. The Bindable mark gives it a property id that
   * change notifications can use.
   */
  @Bindable
  protected CheckoutFlightsHeaderAllViewModel mFlightsHeaderModel;

  protected AbstractCheckoutFlightsHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView headerTitleText, TextView headerSubtitleText,
      TextView headerPriceText, TextView headerActionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTitleText = headerTitleText;
    this.headerSubtitleText = headerSubtitleText;
    this.headerPriceText = headerPriceText;
    this.headerActionText = headerActionText;
  }

  public abstract void setFlightsHeaderModel(
      @Nullable CheckoutFlightsHeaderAllViewModel flightsHeaderModel);
}
