/*
 * Binds a fixed result screen made of an icon, two text views and a retry button, and it has no
 * variables. The private constructor maps the five views, hands four of them to the base class and
 * requests one first pass. That pass only clears the dirty flags. No model is read and no listener
 * is attached here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import level.travel.R;

@SuppressWarnings("unchecked")
public class AuthResultBinding extends TourBuyItemBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps layout ids to slots in the array that mapBindings fills. Slot 0 is the root layout, so
   * these run from 1 to 4, and the constructor casts each slot to its view type.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.icon_auth_result, 1);
    sViewsWithIds.put(R.id.text_auth_result, 2);
    sViewsWithIds.put(R.id.text_auth_hint, 3);
    sViewsWithIds.put(R.id.retry, 4);
  }
  // views
  private final ConstraintLayout mLayout;

  /**
   * Starts with every bit set, so hasPendingBindings reports true even before invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public AuthResultBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound here; clearing the flags is what makes hasPendingBindings return false
    // afterwards.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts any id and stores nothing.
    return true;
  }

  private AuthResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (Button) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    this.mLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mLayout.setTag(null);

    // Registers this binding on root before the first rebind is requested.
    setRootTag(root);
    invalidateAll();
  }

}
