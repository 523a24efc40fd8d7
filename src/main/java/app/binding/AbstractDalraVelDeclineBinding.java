/*
 * Base binding for a decline layout with no view fields and a single bindable model slot. No
 * setter is declared here, so any write to the model happens in a subclass.
 */
package app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.client_profile.order_feed.view.view_model.DalraVelDeclineViewModel;

public abstract class AbstractDalraVelDeclineBinding extends ViewDataBinding {
  @Bindable
  protected DalraVelDeclineViewModel mDalraVelDeclineModel;

  protected AbstractDalraVelDeclineBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
