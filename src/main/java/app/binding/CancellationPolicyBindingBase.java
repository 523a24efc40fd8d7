/*
 * Abstract binding base for a layout with a title TextView and a CancellationPolicyView. It keeps
 * both views in public final fields and a CancellationPolicyViewModel that subclasses assign in
 * setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.components.features.cancelation.policy.CancellationPolicyView;
import level.travel.presentation.components.features.cancelation.policy.CancellationPolicyViewModel;

public abstract class CancellationPolicyBindingBase extends ViewDataBinding {

  @NonNull
  public final TextView mTitleText;
  @NonNull
  public final CancellationPolicyView mPolicyView;

  /**
   * Stays null until a subclass's setViewModel runs; subclasses read this field directly, since
   * this base declares no getter.
   */
  protected CancellationPolicyViewModel mViewModel;

  protected CancellationPolicyBindingBase(@Nullable Object bindingComponent,
      @NonNull View root, int localFieldCount
      , @NonNull TextView titleText
      , @NonNull CancellationPolicyView policyView
  ) {
    super(bindingComponent, root, localFieldCount);
    this.mTitleText = titleText;
    this.mPolicyView = policyView;
  }

  public abstract void setViewModel(@Nullable CancellationPolicyViewModel viewModel);
}
