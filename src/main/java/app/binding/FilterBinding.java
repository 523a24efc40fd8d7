/*
 * Abstract binding base for a filter row with a radio button, a title text and a results text.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.tour_feed.modules.filter.view_model.TorlaVelBaseItem;

public abstract class FilterBinding extends ViewDataBinding {
  public final RadioButton radioButton;

  public final TextView titleText;

  public final TextView resultsText;

  /**
   * Protected, and no setter is declared in this class, so assigning the item is up to a subclass.
   */
  protected TorlaVelBaseItem mFilterItem;

  protected FilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton radioButton, TextView titleText, TextView resultsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButton = radioButton;
    this.titleText = titleText;
    this.resultsText = resultsText;
  }
}
