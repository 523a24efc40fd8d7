/*
 * Binds a passport view model into a form built from a counter header and five included field
 * bindings. setModel, or a change in one of the model's observable fields, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings takes and clears the flags under the lock,
 * rereads only the model properties whose masks match, re-registers listeners on the observable
 * fields, passes the values to the included bindings and then flushes each of them.
 * hasPendingBindings reports pending work here or in any included binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import level.travel.R;
import level.travel.presentation.user_story.tour_feed.modules.dalravel.util.DalravelFieldViewModel;
import level.travel.presentation.user_story.tour_feed.modules.dalravel.util.DalravelMaskedFieldViewModel;
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model.PassportViewModel;

public class DalravelFormBindingImpl extends DalraVelBinding2 {
  private static final IncludedLayouts sIncludes = new IncludedLayouts(7);

  private static final SparseIntArray sViewsWithIds;

  static {
    // Names, slots and layout ids are parallel arrays: slot 1 is the header, slots 2 to 5 are the
    // masked fields and slot 6 is the plain field; slot 0 is the root container, which gives the
    // seven slots that mapBindings fills.
    sIncludes.setIncludes(0, new String[] {"cell_dalravel_simple_header", "dalravel_text_field_masked",
        "dalravel_text_field_masked", "dalravel_text_field_masked", "dalravel_text_field_masked",
        "dalravel_text_field"},
        new int[] {1, 2, 3, 4, 5, 6},
        new int[] {R.layout.cell_dalravel_simple_header, R.layout.dalravel_text_field_masked,
        R.layout.dalravel_text_field_masked, R.layout.dalravel_text_field_masked,
        R.layout.dalravel_text_field_masked, R.layout.dalravel_text_field});
    sViewsWithIds = null;
  }

  private final ConstraintLayout container;

  /**
   * Bits: 0x1 serial field, 0x2 number field, 0x10 date field, 0x200 issuer field, 0x400 code
   * field, 0x800 new model, 0x1000 full invalidate; 0x4, 0x8, 0x20, 0x40, 0x80 and 0x100 are
   * changes reported by included bindings.
   */
  private long mDirtyFlags;

  public DalravelFormBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private DalravelFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count 11 matches ids 0 to 10 in onFieldChange; the slots are cast to their
    // binding types in the order the superclass constructor takes them.
    super(bindingComponent, root, 11, (MaskedFieldBinding) bindings[5], (MaskedFieldBinding) bindings[4], (CounterBinding) bindings[1], (DalraVelEditTextBinding) bindings[6], (MaskedFieldBinding) bindings[3], (MaskedFieldBinding) bindings[2]);
    this.mDirtyFlags = -1;
    // Each included binding is told that this binding contains it, so its rebind requests are
    // routed here.
    setContainedBinding(this.firstButton);
    setContainedBinding(this.secondButton);
    setContainedBinding(this.headerView);
    setContainedBinding(this.chipView);
    this.container = (ConstraintLayout) bindings[0];
    this.container.setTag(null);
    setContainedBinding(this.thirdButton);
    setContainedBinding(this.fourthButton);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1000 is part of every mask in executeBindings, so the next pass rereads the whole model.
      mDirtyFlags = 4096;
    }
    this.headerView.invalidateAll();
    this.fourthButton.invalidateAll();
    this.thirdButton.invalidateAll();
    this.secondButton.invalidateAll();
    this.firstButton.invalidateAll();
    this.chipView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (headerView.hasPendingBindings()) {
      return true;
    }
    if (fourthButton.hasPendingBindings()) {
      return true;
    }
    if (thirdButton.hasPendingBindings()) {
      return true;
    }
    if (secondButton.hasPendingBindings()) {
      return true;
    }
    if (firstButton.hasPendingBindings()) {
      return true;
    }
    if (chipView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copying and clearing in one locked step means a change that arrives during this pass sets
      // a fresh bit and requests another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DalravelMaskedFieldViewModel modelCodeField = null;
    DalravelFieldViewModel modelIssuerField = null;
    int modelHeaderRes = 0;
    DalravelMaskedFieldViewModel modelDateField = null;
    DalravelMaskedFieldViewModel modelSerialField = null;
    DalravelMaskedFieldViewModel modelNumberField = null;
    PassportViewModel model = this.mModel;

    // 7699 is 0x1E13: the five observable field bits, the model bit and the full-invalidate bit;
    // bits set only by included bindings skip every model read.
    if ((dirtyFlags & 7699) != 0) {


        // 6145 is 0x1801: serial field, new model or full invalidate. Example: a date field change
        // sets only 0x10, so 0x10 & 6145 is 0 and the serial field is neither reread nor rebound.
        if ((dirtyFlags & 6145) != 0) {

            // read model.serialField
            if (model != null) {
              modelSerialField = model.getSerialField();
            }
            // Registers the serial field under local id 0 so that its changes reach
            // onChangeModelSerialField; with a null model it passes null, which drops the earlier
            // listener for that id.
            updateRegistration(0, modelSerialField);
        }
        if ((dirtyFlags & 6146) != 0) {

            // read model.numberField
            if (model != null) {
              modelNumberField = model.getNumberField();
            }
            updateRegistration(1, modelNumberField);
        }
        if ((dirtyFlags & 6160) != 0) {

            // read model.dateField
            if (model != null) {
              modelDateField = model.getDateField();
            }
            updateRegistration(4, modelDateField);
        }


        // The header resource comes from a plain getter and is not registered, so a new value
        // shows only after setModel or invalidateAll; a null model yields 0.
        if ((dirtyFlags & 6144) != 0) {

          // read model.HeaderRes
          if (model != null) {
            modelHeaderRes = model.getHeaderRes();
          }
        }
        if ((dirtyFlags & 6656) != 0) {

            // read model.issuerField
            if (model != null) {
              modelIssuerField = model.getIssuerField();
            }
            updateRegistration(9, modelIssuerField);
        }
        if ((dirtyFlags & 7168) != 0) {

            // read model.codeField
            if (model != null) {
              modelCodeField = model.getCodeField();
            }
            updateRegistration(10, modelCodeField);
        }
    }
    // The same masks gate the writes, so each included binding gets a new model only when its
    // source changed; a local left null here is never written because its mask is clear.
    if ((dirtyFlags & 7168) != 0) {

      this.firstButton.setMaskedFieldModel(modelCodeField);
    }
    if ((dirtyFlags & 6160) != 0) {

      this.secondButton.setMaskedFieldModel(modelDateField);
    }
    if ((dirtyFlags & 6144) != 0) {

      this.headerView.setCounterValue(modelHeaderRes);
    }
    if ((dirtyFlags & 6656) != 0) {

      this.chipView.setModel(modelIssuerField);
    }
    if ((dirtyFlags & 6146) != 0) {

      this.thirdButton.setMaskedFieldModel(modelNumberField);
    }
    if ((dirtyFlags & 6145) != 0) {

      this.fourthButton.setMaskedFieldModel(modelSerialField);
    }
    // Flushes each included binding after its model was set above, so its views reflect the new
    // values before this method returns.
    ViewDataBinding.executeBindingsOn(headerView);
    ViewDataBinding.executeBindingsOn(fourthButton);
    ViewDataBinding.executeBindingsOn(thirdButton);
    ViewDataBinding.executeBindingsOn(secondButton);
    ViewDataBinding.executeBindingsOn(firstButton);
    ViewDataBinding.executeBindingsOn(chipView);
  }

  /**
   * Sets 0x20 and returns true, which requests a rebind; no mask in executeBindings tests 0x20, so
   * that pass only flushes the included bindings.
   */
  private boolean onChangeMaskedFieldBinding5(MaskedFieldBinding binding, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x20L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeMaskedFieldBinding7(MaskedFieldBinding binding, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x80L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeHeaderView(CounterBinding binding, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x40L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeChipView(DalraVelEditTextBinding binding, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 8L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeMaskedFieldBinding8(MaskedFieldBinding binding, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x100L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeMaskedFieldBinding2(MaskedFieldBinding binding, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 4L;
        return true;
      }
    }
    return false;
  }

  /**
   * Only a change reported with field id 0 marks the code field dirty (0x400); any other id
   * returns false and requests no rebind.
   */
  private boolean onChangeModelCodeField(DalravelMaskedFieldViewModel field, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x400L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeModelDateField(DalravelMaskedFieldViewModel field, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeModelIssuerField(DalravelFieldViewModel field, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x200L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeModelNumberField(DalravelMaskedFieldViewModel field, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 2L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeModelSerialField(DalravelMaskedFieldViewModel field, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 1L;
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Ids 0, 1, 4, 9 and 10 are the model's observable fields registered in executeBindings; the
    // others are included bindings.
    switch (localFieldId) {
      case 0:
        return onChangeModelSerialField((DalravelMaskedFieldViewModel) object, fieldId);
      case 1:
        return onChangeModelNumberField((DalravelMaskedFieldViewModel) object, fieldId);
      case 2:
        return onChangeMaskedFieldBinding2((MaskedFieldBinding) object, fieldId);
      case 3:
        return onChangeChipView((DalraVelEditTextBinding) object, fieldId);
      case 4:
        return onChangeModelDateField((DalravelMaskedFieldViewModel) object, fieldId);
      case 5:
        return onChangeMaskedFieldBinding5((MaskedFieldBinding) object, fieldId);
      case 6:
        return onChangeHeaderView((CounterBinding) object, fieldId);
      case 7:
        return onChangeMaskedFieldBinding7((MaskedFieldBinding) object, fieldId);
      case 8:
        return onChangeMaskedFieldBinding8((MaskedFieldBinding) object, fieldId);
      case 9:
        return onChangeModelIssuerField((DalravelFieldViewModel) object, fieldId);
      case 10:
        return onChangeModelCodeField((DalravelMaskedFieldViewModel) object, fieldId);
      default:
        return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet;
    // Only variable id 235, the same id that setModel announces, is accepted; any other id returns
    // false and changes nothing.
    if (235 == variableId) {
      setModel((PassportViewModel) variable);
      variableSet = true;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(PassportViewModel model) {
    this.mModel = model;
    synchronized (this) {
      // 0x800 is part of every model read mask, so the next pass rereads all fields of the new
      // model and re-registers their listeners.
      mDirtyFlags |= 0x800L;
    }
    notifyPropertyChanged(235);
    super.requestRebind();
  }
}
