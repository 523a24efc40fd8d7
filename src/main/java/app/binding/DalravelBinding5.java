/*
 * Abstract binding base wrapping one included masked-field binding, driven by a
 * PhoneFieldViewModel that a subclass applies in setViewModel.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model.PhoneFieldViewModel;

public abstract class DalravelBinding5 extends ViewDataBinding {
  public final MaskedFieldBinding maskedField;

  /**
   * Null until a subclass assigns it. This base offers no getter.
   */
  protected PhoneFieldViewModel mViewModel;

  protected DalravelBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      MaskedFieldBinding maskedField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.maskedField = maskedField;
  }

  public abstract void setViewModel(PhoneFieldViewModel viewModel);
}
