/*
 * Binds a loading button, an image and an HTML header text to a DocumentPhotoViewModel whose
 * properties are observed. setModel registers the model in local field slot 0, so property change
 * callbacks go through onFieldChange to onChangeModel, which sets one dirty bit per property.
 * executeBindings snapshots and clears the flags under the lock, then calls only the getters whose
 * bits are set and applies only the matching setters. Bits 0x1 (whole model) and 0x40
 * (invalidateAll) are in every mask, so a new model or a full invalidation refreshes every view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;

import level.travel.presentation.BindingAdaptersKt;
import level.travel.presentation.custom_views.ButtonWithLoading;
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model.DocumentPhotoViewModel;

public class DalravelButtonBinding extends LoadingButtonBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // No child needs an id; mapBindings places the three views in slots 1 to 3 from their tags.
    sViewsWithIds = null;
  }

  // views
  private final ConstraintLayout root;

  // umbrella dirty flag
  private long dirtyFlags = -1L;

  public DalravelButtonBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private DalravelButtonBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the number of observed local fields, matching the single registration slot 0 used
    // in setModel.
    super(bindingComponent, root, 1, (ButtonWithLoading) bindings[3], (ImageView) bindings[2], (TextView) bindings[1]);
    this.loadingButton.setTag(null);
    this.imageView.setTag(null);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.textView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x40 lies above the six property bits 0x1 to 0x20, so the full mask 0x7f covers all seven.
      dirtyFlags = 0x40L;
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
      setModel((DocumentPhotoViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(DocumentPhotoViewModel Model) {
    // Registering in slot 0 moves observation to the new model, so changes on a previous model no
    // longer reach onFieldChange.
    updateRegistration(0, Model);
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
        case 0 :
            // Only slot 0 is registered, so any other slot returns false.
            return onChangeModel((DocumentPhotoViewModel) object, fieldId);
    }
    return false;
  }

  // Marks the bindings that depend on the changed model property as dirty
  private boolean onChangeModel(DocumentPhotoViewModel object, int fieldId) {
    switch (fieldId) {
      // Field id 0 is the library's all-properties id, so it dirties the whole model the same way
      // setModel does.
      case 0 : {
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        return true;
      }
      // background
      case 16 : {
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        return true;
      }
      // button text
      case 26 : {
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        return true;
      }
      // text size
      case 221 : {
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        return true;
      }
      // gravity
      case 102 : {
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        return true;
      }
      // loading state
      case 159 : {
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        return true;
      }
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
    // field/expression variables
    boolean modelInProgress = false;
    float modelTextSize2 = 0f;
    int modelBackground2 = 0;
    int modelHeaderRes = 0;
    DocumentPhotoViewModel model = this.model;
    int modelImageRes = 0;
    int modelButton2 = 0;
    int modelGravity2 = 0;
    // 0x7f covers every bit, so when no bit is set, nothing is read or applied.
    if ((dirtyFlags & 0x7fL) != 0) {

        // With a null model the getters are skipped and the defaults above (false, 0 and 0f) are
        // applied instead. For example, setModel(null) sets 0x1 and every setter receives its
        // default.
        if (model != null) {
            // Each mask is the property's own bit plus 0x1 and 0x40. For example, a loading change
            // sets 0x20, and since 0x20 & 0x61 is nonzero, only isInProgress is read and only
            // setLoading runs.
            if ((dirtyFlags & 0x61L) != 0) {
              // read model.inProgress
              modelInProgress = model.isInProgress();
            }
            if ((dirtyFlags & 0x45L) != 0) {
              // read model.button2
              modelButton2 = model.getButton();
            }
            if ((dirtyFlags & 0x49L) != 0) {
              // read model.textSize2
              modelTextSize2 = model.getTextSize();
            }
            if ((dirtyFlags & 0x51L) != 0) {
              // read model.gravity2
              modelGravity2 = model.getGravity();
            }
            if ((dirtyFlags & 0x43L) != 0) {
              // read model.background2
              modelBackground2 = model.getBackground();
            }
            // The image and header resources have no property bit of their own, so they refresh
            // only for a new model or a full invalidation (mask 0x41).
            if ((dirtyFlags & 0x41L) != 0) {
              // read model.imageRes
              modelImageRes = model.getImageRes();
              // read model.headerRes
              modelHeaderRes = model.getHeaderRes();
            }
        }
    }
    // Views are written outside the lock from the local snapshot, so bits set in the meantime wait
    // for the next pass.
    if ((dirtyFlags & 0x43L) != 0) {
      this.loadingButton.setBackground(modelBackground2);
    }
    if ((dirtyFlags & 0x45L) != 0) {
      this.loadingButton.setText(modelButton2);
    }
    if ((dirtyFlags & 0x49L) != 0) {
      this.loadingButton.setTextSize(modelTextSize2);
    }
    if ((dirtyFlags & 0x51L) != 0) {
      this.loadingButton.setGravity(modelGravity2);
    }
    if ((dirtyFlags & 0x61L) != 0) {
      this.loadingButton.setLoading(modelInProgress);
    }
    if ((dirtyFlags & 0x41L) != 0) {
      BindingAdaptersKt.setImageRes(this.imageView, modelImageRes);
      BindingAdaptersKt.setTextFromHtmlResource(this.textView, modelHeaderRes);
    }
  }
}
