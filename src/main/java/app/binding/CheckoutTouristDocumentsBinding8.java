/*
 * Abstract binding base for a tourist-documents checkout block made of a text view, a radio group
 * and three included radio-option bindings. It stores the views the concrete subclass passes in,
 * and that subclass implements setViewModel to drive them from a
 * CheckoutTouristDocumentsViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.tour_feed.modules.checkout.models.CheckoutTouristDocumentsViewModel;

public abstract class CheckoutTouristDocumentsBinding8 extends ViewDataBinding {
  public final TextView textView;

  public final RadioOptionBaseBinding firstOption;

  public final RadioOptionBaseBinding secondOption;

  /**
   * Kept as a plain RadioGroup next to the three option bindings, so callers can work with the
   * group itself as well as each option.
   */
  public final RadioGroup optionGroup;

  public final RadioOptionBaseBinding thirdOption;

  /**
   * Protected slot for the model. Unlike some sibling bases, no getter is declared here.
   */
  protected CheckoutTouristDocumentsViewModel mViewModel;

  protected CheckoutTouristDocumentsBinding8(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textView, RadioOptionBaseBinding firstOption,
      RadioOptionBaseBinding secondOption, RadioGroup optionGroup,
      RadioOptionBaseBinding thirdOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.firstOption = firstOption;
    this.secondOption = secondOption;
    this.optionGroup = optionGroup;
    this.thirdOption = thirdOption;
  }

  public abstract void setViewModel(CheckoutTouristDocumentsViewModel viewModel);
}
