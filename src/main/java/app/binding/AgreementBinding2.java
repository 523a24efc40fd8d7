/*
 * Binds the agreement layout, a root plus four children found by id, with no variables or
 * expressions, so a rebind only clears the pending flag. The public constructor has mapBindings
 * fill a five-slot array from the view tree, and the private one passes slots 1 to 4 to the base
 * class and keeps slot 0 as the root.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import level.travel.R;
import level.travel.presentation.custom_views.RichTextView;

public class AgreementBinding2 extends AgreementBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each child view id to the array slot the private constructor reads it from; for example,
   * agreement_state goes to slot 2, which is cast to the CheckBox.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.agreement_text, 1);
    sViewsWithIds.put(R.id.agreement_state, 2);
    sViewsWithIds.put(R.id.proceed_to_payment, 3);
    sViewsWithIds.put(R.id.loading_progress, 4);
  }

  // views
  private final ConstraintLayout root;

  // umbrella dirty flag
  private long dirtyFlags = -1L;

  public AgreementBinding2(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private AgreementBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (CheckBox) bindings[2], (RichTextView) bindings[1], (ProgressBar) bindings[4], (Button) bindings[3]);
    this.root = (ConstraintLayout) bindings[0];
    // The root's tag is cleared once mapping is done, and setRootTag then attaches this binding to
    // the root view.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only bit 0x1 is used here, and any nonzero value makes hasPendingBindings return true
      // until executeBindings runs.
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
      // No view is bound to an expression, so executing only resets the flags to zero.
      this.dirtyFlags = 0;
    }
  }
}
