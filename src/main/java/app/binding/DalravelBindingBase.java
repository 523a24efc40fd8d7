/*
 * Abstract binding base whose only view field is a nested DalraVelEditTextBinding, plus an
 * IncomeViewModel that subclasses store in setViewModel.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model.IncomeViewModel;

public abstract class DalravelBindingBase extends ViewDataBinding {

  /**
   * This is a binding object rather than a View, so the included layout's own views are reached
   * through it.
   */
  @NonNull
  public final DalraVelEditTextBinding mInclude;

  protected IncomeViewModel mViewModel;

  protected DalravelBindingBase(@Nullable Object bindingComponent,
      @NonNull View root, int localFieldCount
      , @NonNull DalraVelEditTextBinding include
  ) {
    super(bindingComponent, root, localFieldCount);
    this.mInclude = include;
  }

  public abstract void setViewModel(@Nullable IncomeViewModel viewModel);
}
