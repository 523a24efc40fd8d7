/*
 * Holds a divider and two text views for a tourist documents block, plus four protected variables
 * that subclasses set through the abstract setters. The class itself binds nothing; it only stores
 * the views given to its constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.custom_views.tourist_divider.TouristDivider;
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.CheckoutTouristDocumentsViewModel;
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.TouristItemViewModel;

public abstract class CheckoutTouristDocumentsBinding2 extends ViewDataBinding {
  public final TouristDivider divider;

  public final TextView title;

  public final TextView subtitle;

  protected CheckoutTouristDocumentsViewModel documentsViewModel;

  /**
   * The observable flag and the boxed flag below are separate variables, and neither is derived
   * from the other here.
   */
  protected ObservableBoolean observableFlag;

  /**
   * Boxed, so it can be null as well as true or false, and a subclass reading it must handle null.
   */
  protected Boolean flag;

  protected TouristItemViewModel touristState;

  protected CheckoutTouristDocumentsBinding2(Object _bindingComponent, View _root,
      int _localFieldCount, TouristDivider divider, TextView title, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.title = title;
    this.subtitle = subtitle;
  }

  /**
   * Each setter is abstract, so the subclass decides how a new value marks the bindings dirty.
   */
  public abstract void setDocumentsViewModel(
      CheckoutTouristDocumentsViewModel documentsViewModel);

  public abstract void setObservableFlag(ObservableBoolean observableFlag);

  public abstract void setFlag(Boolean flag);

  public abstract void setTouristState(TouristItemViewModel touristState);
}
