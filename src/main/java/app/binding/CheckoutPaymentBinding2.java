/*
 * Binds one payment option row by reading the custom prepayment label and description from a
 * PaymentMethodsState and writing them into the title and subtitle views. setModel, or setVariable
 * with the model id, stores the model, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings later takes and clears the flags under the lock and
 * pushes both texts when either bit is set. The model is not registered for change callbacks, so
 * changes inside it reach the views only through another setModel or invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import level.travel.R;
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.LabelDescription;
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.PaymentMethodsState;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CheckoutPaymentBinding2 extends CheckoutRadioBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the radio button needs an id entry; slots 1 and 2, the title and subtitle, are placed
    // by mapBindings from their tags, which are cleared below.
    sViewsWithIds.put(R.id.radio_button_custom_payment, 3);
  }

  // views
  private final ConstraintLayout root;

  // umbrella dirty flag
  private long dirtyFlags = -1L;

  public CheckoutPaymentBinding2(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private CheckoutPaymentBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (RadioButton) bindings[3]);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 marks a full rebind, and together with the model bit 0x1 it forms the 0x3 mask
      // that executeBindings tests.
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
      setModel((PaymentMethodsState) variable);
    }
    else {
      // Any other id returns false and leaves the model unchanged.
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(PaymentMethodsState Model) {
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
      // Flags are copied and reset inside the lock, so a setModel that arrives during the view
      // updates sets a fresh bit for the next pass.
      this.dirtyFlags = 0;
    }
    // field/expression variables
    String modelPrepaymentDescription = null;
    String modelPrepaymentLabel = null;
    if ((dirtyFlags & 0x3L) != 0) {

        // A null model or a null customPrepayment leaves both strings null. For example,
        // setModel(null) sets 0x1, 0x1 & 0x3 is nonzero, and both setText calls receive null.
        if (model != null) {
          // read model.customPrepayment
          LabelDescription modelCustomPrepayment = model.getCustomPrepayment();
            if (modelCustomPrepayment != null) {
              // read model.customPrepayment.description
              modelPrepaymentDescription = modelCustomPrepayment.getDescription();
              // read model.customPrepayment.label
              modelPrepaymentLabel = modelCustomPrepayment.getLabel();
            }
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.titleView, modelPrepaymentLabel);
      TextViewBindingAdapter.setText(this.subtitleView, modelPrepaymentDescription);
    }
  }
}
