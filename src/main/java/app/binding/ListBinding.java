/*
 * Base for a binding around one RecyclerView, with the CardItems model kept for subclasses that
 * implement setModel.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.CardItems;

public abstract class ListBinding extends ViewDataBinding {
  /**
   * Starts null; subclasses store the model from setModel here.
   */
  protected CardItems mModel;

  public final RecyclerView mRecyclerView;

  protected ListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRecyclerView = recyclerView;
  }

  public abstract void setModel(CardItems model);

}
