/*
 * Binds two DocumentPhotoViewModel instances to a layout that includes layout_dalravel_photo
 * twice. itemViewModel drives primaryButtonBinding and the image of badgeView; secondaryViewModel
 * drives secondaryButtonBinding and the image of iconView. Setters and field callbacks OR bits
 * into dirtyFlags, and executeBindings clears them and updates only the pair whose mask matches;
 * the two included bindings are then executed on every pass. invalidateAll and hasPendingBindings
 * also reach into both included bindings, so those refresh and report together with this one.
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
import level.travel.presentation.BindingAdaptersKt;
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model.DocumentPhotoViewModel;

public class DalraVelPhotoBinding extends DalravelBinding6 {
  private static final ViewDataBinding.IncludedLayouts includedBindings = new ViewDataBinding.IncludedLayouts(8);

  static {
    // The root, slot 0, includes the photo layout twice, into slots 3 and 4; the IncludedLayouts
    // size of 8 matches the slot count given to mapBindings.
    includedBindings.setIncludes(0,
        new String[] {"layout_dalravel_photo", "layout_dalravel_photo"},
        new int[] {3, 4},
        new int[] {R.layout.layout_dalravel_photo, R.layout.layout_dalravel_photo});
  }

  private static final SparseIntArray viewsWithIds;

  static {
    // Views 5 to 7 have ids but no expressions and take fixed slots after the included ones.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.additional_photo_header, 5);
    viewsWithIds.put(R.id.additional_photo_hint, 6);
    viewsWithIds.put(R.id.image_or, 7);
  }

  private final ConstraintLayout root;

  // 0x1/0x4: included bindings, 0x2/0x8: view models, 0x10: full rebind
  private long dirtyFlags = -1L;

  public DalraVelPhotoBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedBindings, viewsWithIds));
  }

  private DalraVelPhotoBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Four local field slots: 0 and 2 route to the included-binding handlers, 1 and 3 to the two
    // view models, as in the onFieldChange switch.
    super(bindingComponent, root, 4
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (ImageView) bindings[2]
        , (DalravelButtonBinding2) bindings[3]
        , (TextView) bindings[7]
        , (DalravelButtonBinding2) bindings[4]
        , (ImageView) bindings[1]
        );
    this.iconView.setTag(null);
    // Marking the included bindings as contained makes this binding their parent, so their rebind
    // requests go through it.
    setContainedBinding(primaryButtonBinding);
    setContainedBinding(secondaryButtonBinding);
    this.badgeView.setTag(null);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x10L;
    }
    // Both children are invalidated as well, so a full pass here also fully rebinds the included
    // layouts.
    primaryButtonBinding.invalidateAll();
    secondaryButtonBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (primaryButtonBinding.hasPendingBindings()) {
      return true;
    }
    if (secondaryButtonBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 237 selects the main view model and 239 the secondary one; any other id returns false and
    // changes nothing.
    if (237 == variableId) {
      setViewModel((DocumentPhotoViewModel) variable);
    }
    else if (239 == variableId) {
      setSecondaryViewModel((DocumentPhotoViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(DocumentPhotoViewModel viewModel) {
    updateRegistration(1, viewModel);
    this.itemViewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(237);
    super.requestRebind();
  }
  @Override
  public void setSecondaryViewModel(DocumentPhotoViewModel secondaryViewModel) {
    // Slot 3 and bit 0x8 are kept apart from the slot 1 and bit 0x2 used by setViewModel, so
    // setting one model never rebinds the views of the other.
    updateRegistration(3, secondaryViewModel);
    this.secondaryViewModel = secondaryViewModel;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(239);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeIncludedPhotoA((DalravelButtonBinding2) object, fieldId);
      case 1 :
        return onChangeViewModel((DocumentPhotoViewModel) object, fieldId);
      case 2 :
        return onChangeIncludedPhotoB((DalravelButtonBinding2) object, fieldId);
      case 3 :
        return onChangeOtherViewModel((DocumentPhotoViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludedPhotoA(DalravelButtonBinding2 includedPhotoA, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(DocumentPhotoViewModel viewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIncludedPhotoB(DalravelButtonBinding2 includedPhotoB, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeOtherViewModel(DocumentPhotoViewModel otherViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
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
    int viewModelImageRes = 0;
    DocumentPhotoViewModel viewModel = this.itemViewModel;
    DocumentPhotoViewModel otherViewModel = this.secondaryViewModel;
    int otherViewModelImageRes = 0;

    // 0x12 is full rebind plus the item view model; 0x18 is full rebind plus the secondary one.
    // Example: setSecondaryViewModel leaves 0x8, so 0x8 & 0x18 runs the secondary read and
    // updates, while 0x8 & 0x12 is zero and the primary side is untouched. Bits 0x1 and 0x4 fall
    // in neither mask.
    if ((dirtyFlags & 0x12L) != 0) {
            if (viewModel != null) {
                viewModelImageRes = viewModel.getImageRes();
            }
    }
    if ((dirtyFlags & 0x18L) != 0) {
            if (otherViewModel != null) {
                otherViewModelImageRes = otherViewModel.getImageRes();
            }
    }
    if ((dirtyFlags & 0x18L) != 0) {
        // A null view model yields image resource 0 and is still passed on to the included
        // binding.
        BindingAdaptersKt.setImageRes(this.iconView, otherViewModelImageRes);
    this.secondaryButtonBinding.setViewModel(otherViewModel);
    }
    if ((dirtyFlags & 0x12L) != 0) {
    this.primaryButtonBinding.setViewModel(viewModel);
        BindingAdaptersKt.setImageRes(this.badgeView, viewModelImageRes);
    }
    // Runs the included bindings now, after they have received their view models above, instead of
    // waiting for their own scheduled pass.
    ViewDataBinding.executeBindingsOn(this.primaryButtonBinding);
    ViewDataBinding.executeBindingsOn(this.secondaryButtonBinding);
  }
}
