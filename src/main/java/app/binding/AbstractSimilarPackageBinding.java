/*
 * Carries only a similar tours model slot and its abstract setter. With no view fields, a subclass
 * reaches its views through the root it passes to the base constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.components.features.checkout.similar_package.SimilarToursViewModel;

public abstract class AbstractSimilarPackageBinding extends ViewDataBinding {
  @Bindable
  protected SimilarToursViewModel mSimilarPackageModel;

  protected AbstractSimilarPackageBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSimilarPackageModel(
      @Nullable SimilarToursViewModel similarPackageModel);
}
