/*
 * Binds the airport transfer layout, an icon and a wait-time text found by id, with no variables,
 * so each rebind just clears the pending flag. mapBindings fills a three-slot array with the root
 * at 0, the icon at 1 and the text at 2, and the private constructor passes slots 2 and 1 to the
 * base class in that order.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import level.travel.R;

public class AirportTransferBinding extends TextImageBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ic_airport, 1);
    sViewsWithIds.put(R.id.await_time, 2);
  }

  // views
  private final ConstraintLayout root;

  // umbrella dirty flag
  private long dirtyFlags = -1L;

  public AirportTransferBinding(DataBindingComponent bindingComponent,
      View root) {
    // 3 is the slot count: the root plus the two ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private AirportTransferBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[2], (ImageView) bindings[1]);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Setting this one bit is enough to make hasPendingBindings report work until
      // executeBindings clears it.
      dirtyFlags = 0x1L;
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
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With nothing bound, executing only resets the flags to zero.
      this.dirtyFlags = 0;
    }
  }
}
