/*
 * Watches the checked ObservableBoolean of the view model through local slot 0 and the included
 * CounterBinding through slot 1, turning their changes into dirtyFlags bits. executeBindings
 * clears those bits and re-reads the checked value for the checkbox. Only on a new view model or a
 * full rebind does it also re-read the header's counter value; it then runs the included binding.
 * invalidateAll and hasPendingBindings cover the included binding as well.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import level.travel.R;
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model.AddressViewModel;
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model.DalravelResidenceViewModel;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

/**
 * Binds a DalravelResidenceViewModel to a checkbox and to the counter value of the included header
 * binding.
 */
public class DalraVelSimpleHeaderBinding extends CheckableItemBinding {
  private static final ViewDataBinding.IncludedLayouts includedBindings = new ViewDataBinding.IncludedLayouts(4);

  static {
    // The root, slot 0, includes cell_dalravel_simple_header into slot 2, which the constructor
    // casts to CounterBinding as dropdownView.
    includedBindings.setIncludes(0,
        new String[] {"cell_dalravel_simple_header"},
        new int[] {2},
        new int[] {R.layout.cell_dalravel_simple_header});
  }

  private static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.message, 3);
  }

  private final ConstraintLayout root;

  // 0x1: checked state, 0x2: included header, 0x4: view model, 0x8: full rebind
  private long dirtyFlags = -1L;

  public DalraVelSimpleHeaderBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedBindings, viewsWithIds));
  }

  private DalraVelSimpleHeaderBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two local field slots, matching the two cases in onFieldChange.
    super(bindingComponent, root, 2
        , (CheckBox) bindings[1]
        , (CounterBinding) bindings[2]
        , (TextView) bindings[3]
        );
    this.checkBox.setTag(null);
    setContainedBinding(dropdownView);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x8L;
    }
    dropdownView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (dropdownView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (235 == variableId) {
      setViewModel((DalravelResidenceViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(DalravelResidenceViewModel viewModel) {
    // The view model itself is not registered for changes, so edits to its header reach the views
    // only through another setViewModel call or a full invalidation; its checked flag is
    // registered later, in executeBindings.
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(235);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeCheckedState((ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeHeaderBinding((CounterBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCheckedState(ObservableBoolean checkedState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHeaderBinding(CounterBinding headerBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // Bit 0x2 falls in neither mask of executeBindings, so it only schedules a pass; the
          // included binding is run at the end of every pass anyway.
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ObservableBoolean checkedState = null;
    DalravelResidenceViewModel viewModel = this.viewModel;
    boolean checkedStateGet = false;
    AddressViewModel headerRes = null;
    int headerResGetHeaderRes = 0;

    // 0xd is full rebind, view model or checked state, and 0xc drops the checked bit. Example:
    // toggling checked sets only 0x1, so the checkbox is updated, while the nested 0xc block is
    // skipped and setCounterValue is not called with the default 0.
    if ((dirtyFlags & 0xdL) != 0) {
        if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.header
                    headerRes = viewModel.getHeader();
                }

                // A null view model or header leaves the counter value at 0.
                if (headerRes != null) {
                    // read viewModel.header.headerRes
                    headerResGetHeaderRes = headerRes.getHeaderRes();
                }
        }

        if (viewModel != null) {
            // read viewModel.checked
            checkedState = viewModel.getChecked();
        }
        // Registering on every pass moves the listener to whichever ObservableBoolean the current
        // view model returns, so a replaced checked object is still watched.
        updateRegistration(0, checkedState);

        if (checkedState != null) {
            // read viewModel.checked.get()
            checkedStateGet = checkedState.get();
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {
        CompoundButtonBindingAdapter.setChecked(this.checkBox, checkedStateGet);
    }
    if ((dirtyFlags & 0xcL) != 0) {
    this.dropdownView.setCounterValue(headerResGetHeaderRes);
    }
    // The included binding is executed on every pass, even when no bit of this binding was set for
    // it.
    ViewDataBinding.executeBindingsOn(this.dropdownView);
  }
}
