/*
 * Abstract binding base with one TextView, kept in the public field visa, and a VisaInfo model
 * that subclasses store through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.reference.modules.destination_city_old.view_model.VisaInfo;

public abstract class DestinationCityBindingBase extends ViewDataBinding {

  @NonNull
  public final TextView visa;

  /**
   * Stays null until a subclass's setViewModel assigns it.
   */
  protected VisaInfo mViewModel;

  protected DestinationCityBindingBase(@Nullable Object bindingComponent,
      @NonNull View root, int localFieldCount
      , @NonNull TextView textView
  ) {
    super(bindingComponent, root, localFieldCount);
    this.visa = textView;
  }

  public abstract void setViewModel(@Nullable VisaInfo viewModel);
}
