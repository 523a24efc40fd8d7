/*
 * Binds a radio-button layout whose child views are all found by resource id and which has no data
 * expressions, so executeBindings only clears the dirty flags. The views go to the
 * RadioGroupBinding base in the order its constructor expects. The only setup per view is clearing
 * the root's tag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import level.travel.R;

public class FilterOptionsBinding extends RadioGroupBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Maps each view's resource id to its slot in the array from mapBindings. Slot 0 is the root,
    // and radio buttons and their texts alternate in slots 1 to 6.
    sViewsWithIds.put(R.id.radio_button_all, 1);
    sViewsWithIds.put(R.id.text_all, 2);
    sViewsWithIds.put(R.id.radio_button_wifi_exist, 3);
    sViewsWithIds.put(R.id.text_wifi_exist, 4);
    sViewsWithIds.put(R.id.radio_button_wifi_free, 5);
    sViewsWithIds.put(R.id.text_wifi_wifi_free, 6);
  }

  private long mDirtyFlags = -1L;

  public FilterOptionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the slot count: the root plus the six ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only hasPendingBindings reads this value, since executeBindings checks no bits.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object obj, int fieldId) {
    return false;
  }

  private FilterOptionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order: slots 1, 3 and 5 are the
    // radio buttons, then slot 0 is the root, then slots 2, 4 and 6 are the texts.
    super(bindingComponent, root, 0
        , (RadioButton) bindings[1]
        , (RadioButton) bindings[3]
        , (RadioButton) bindings[5]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[6]
    );
    this.mRadioLayout.setTag(null);

    setRootTag(root);
    // rebind dirty objects
    invalidateAll();
  }
}
