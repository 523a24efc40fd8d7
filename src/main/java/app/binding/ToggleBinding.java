/*
 * Abstract binding with no exposed views and two variables: a CardItems view model and an
 * ObservableBoolean enabled flag. Each variable has an abstract setter for subclasses to
 * implement.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.ui.list.CardItems;

public abstract class ToggleBinding extends ViewDataBinding {
  protected ObservableBoolean mToggleEnabled;

  protected CardItems mToggleViewModel;

  protected ToggleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setToggleViewModel(CardItems toggleViewModel);

  public abstract void setToggleEnabled(ObservableBoolean toggleEnabled);
}
