/*
 * Fills the PaymentOptionBindingBase view slots from a layout whose child views are all found by
 * resource id. The layout has no data expressions, so executeBindings only clears the dirty flags.
 * setViewModel stores the PaymentMethodsState without setting flags or requesting a rebind, and
 * onFieldChange ignores every change.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import level.travel.R;
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.PaymentMethodsState;

public class PayLaterOptionBinding extends PaymentOptionBindingBase {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Maps resource ids to slots 1 to 5 of the array from mapBindings; slot 0 is the root
    // ConstraintLayout.
    sViewsWithIds.put(R.id.pay_later, 1);
    sViewsWithIds.put(R.id.pay_later_image, 2);
    sViewsWithIds.put(R.id.radio_button_later, 3);
    sViewsWithIds.put(R.id.payment_info_later, 4);
    sViewsWithIds.put(R.id.payment_info_image, 5);
  }

  @NonNull
  private final ConstraintLayout mboundView0;
  private long mDirtyFlags = -1L;

  public PayLaterOptionBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 slots: the root plus the five mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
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
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 235 is accepted; any other id returns false.
    if (235 == variableId) {
      setViewModel((PaymentMethodsState) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object obj, int fieldId) {
    return false;
  }

  @Override
  public void setViewModel(@Nullable PaymentMethodsState ViewModel) {
    this.mViewModel = ViewModel;
  }

  private PayLaterOptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    // Zero observed local fields. Arguments follow the base constructor's parameter order, not
    // slot order; for example, slot 5 fills the icon before slot 4 fills the subtitle.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (LinearLayout) bindings[2]
        , (ImageView) bindings[5]
        , (TextView) bindings[4]
        , (RadioButton) bindings[3]
    );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Only the root's tag is cleared, because the other five slots are found by id.
    this.mboundView0.setTag(null);

    setRootTag(root);
    // rebind dirty objects
    invalidateAll();
  }
}
