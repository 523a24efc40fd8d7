package app.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.tour_feed.modules.dalravel.util.DalravelFieldViewModel;

/**
 * Pairs an autocomplete input with its hint text. The DalravelFieldViewModel is stored for
 * subclasses, and no setter is declared here.
 */
public abstract class DalraVelAutoCompleteBinding extends ViewDataBinding {
  public final AutoCompleteTextView searchField;

  public final TextView hintView;

  protected DalravelFieldViewModel viewModel;

  protected DalraVelAutoCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCompleteTextView searchField, TextView hintView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchField = searchField;
    this.hintView = hintView;
  }
}
