/*
 * Shows or hides a Lottie animation according to a ProgressObservable's progress flag. The model
 * is registered in local field slot 0, so its property callbacks go through onFieldChange to
 * onChangeModel, which sets 0x1 for a whole-model change or 0x2 for the progress property, while
 * invalidateAll sets 0x4. Any of the three bits makes executeBindings read getProgressVisible and
 * pass the result to setVisibilityOrHide for the animation view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import level.travel.R;
import level.travel.presentation.BindingAdaptersKt;
import app.progress.ProgressObservable;

public class PlaceholderLottieBinding extends FrameBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The placeholder frame in slot 2 is found by id and handed to the base class, while the root
    // container and the animation view in slots 0 and 1 are kept here.
    sViewsWithIds.put(R.id.fragment_placeholder, 2);
  }

  // views
  private final FrameLayout container;

  private final LottieAnimationView lottieView;

  // umbrella dirty flag
  private long dirtyFlags = -1L;

  public PlaceholderLottieBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private PlaceholderLottieBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 1 is the number of observed local fields, matching registration slot 0 in setModel.
    super(bindingComponent, root, 1, (FrameLayout) bindings[2]);
    this.container = (FrameLayout) bindings[0];
    this.container.setTag(null);
    this.lottieView = (LottieAnimationView) bindings[1];
    this.lottieView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x4L;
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
      setModel((ProgressObservable) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(ProgressObservable Model) {
    // Registering in slot 0 moves change callbacks from any previous model to this one.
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
            return onChangeModel((ProgressObservable) object, fieldId);
    }
    return false;
  }

  // Marks the bindings that depend on the changed model property as dirty
  private boolean onChangeModel(ProgressObservable object, int fieldId) {
    switch (fieldId) {
      // Field id 0 is the library's all-properties id, so it dirties the whole model.
      case 0 : {
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        return true;
      }
      // progress visibility
      case 193 : {
        synchronized(this) {
            dirtyFlags |= 0x2L;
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
      // Flags are copied and reset inside the lock, so a change reported during the view update
      // sets a fresh bit for the next pass.
      this.dirtyFlags = 0;
    }
    // field/expression variables
    ProgressObservable model = this.model;
    boolean modelProgressViewVisible2 = false;
    // All three bits lead to the same work, so mask 0x7 checks them together. For example, a
    // progress change sets 0x2, 0x2 & 0x7 is nonzero, and the flag is read and applied.
    if ((dirtyFlags & 0x7L) != 0) {

        // A null model leaves the flag false, which is passed on as not visible.
        if (model != null) {
          // read model.progressVisible2
          modelProgressViewVisible2 = model.getProgressVisible();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      BindingAdaptersKt.setVisibilityOrHide(this.lottieView, modelProgressViewVisible2, false);
    }
  }
}
