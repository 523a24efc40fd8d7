/*
 * Binds a screen with a toolbar, its title and a recycler view whose contents come from a
 * DalravelSceenViewModel's state holder. setModel stores the model and sets bit 0x1, and
 * invalidateAll sets 0x2. executeBindings snapshots and clears the flags, then passes the state
 * holder to the shared setupRecyclerView adapter. The model is not registered for change
 * callbacks, so a new state holder reaches the list only through another setModel or
 * invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.CardItems;
import level.travel.R;
import level.travel.presentation.BindingAdaptersKt;
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model.DalravelSceenViewModel;

public class DalravelScreenBinding2 extends DalravelScreenBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.toolbar_title, 3);
  }

  // views
  private final ConstraintLayout root;

  /**
   * The recycler view in slot 1 is kept here rather than in the base class, which receives only
   * the toolbar and its title.
   */
  private final RecyclerView recyclerView;

  // umbrella dirty flag
  private long dirtyFlags = -1L;

  public DalravelScreenBinding2(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private DalravelScreenBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (Toolbar) bindings[2], (TextView) bindings[3]);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.recyclerView = (RecyclerView) bindings[1];
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 marks a full rebind, which is the only case that runs the recycler focus setting
      // below.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 235 is the id of the model variable
    if (235 == variableId) {
      setModel((DalravelSceenViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(DalravelSceenViewModel Model) {
    this.model = Model;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(235);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // field/expression variables
    DalravelSceenViewModel model = this.model;
    CardItems modelStateHolder = null;
    if ((dirtyFlags & 0x3L) != 0) {

        if (model != null) {
          // read model.stateHolder
          modelStateHolder = model.getStateHolder();
        }
    }
    // This runs only under bit 0x2, so a new model does not repeat it; it turns off focus
    // preservation across layouts.
    if ((dirtyFlags & 0x2L) != 0) {
      this.recyclerView.setPreserveFocusAfterLayout(false);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // With a null model the state holder is null and is still passed on, along with false, false
      // and null for the remaining arguments.
      BindingAdaptersKt.setupRecyclerView(this.recyclerView, modelStateHolder, false, false, null);
    }
  }
}
