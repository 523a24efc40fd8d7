/*
 * Changes from the model, or a new model, set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock, reads only the model properties
 * whose bits are set, and pushes the values into the input and the label. Every read and write of
 * mDirtyFlags goes through synchronized (this), so a flag update never interleaves with the
 * take-and-clear.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.tour_feed.modules.dalravel.util.DalravelMaskedFieldViewModel;

/**
 * Binds a masked EditText and its label to a DalravelMaskedFieldViewModel. The model is observed as
 * local field 0, so its property changes trigger partial rebinds.
 */
public class DalravelMaskedFieldBinding extends MaskedFieldBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  @NonNull
  private final LinearLayout mboundView0;
  /**
   * Bit 1 means the model object changed, bits 2 and 4 mean single model properties changed, and
   * bit 8 means a full refresh. It starts at -1 so hasPendingBindings reports true before the
   * first pass; the constructor's invalidateAll then replaces it with 8.
   */
  private long mDirtyFlags = -1L;

  public DalravelMaskedFieldBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings returns three views: slot 0 is the LinearLayout root, slot 1 the label and slot
    // 2 the input. Both static tables are null, so there are no included layouts and no views
    // found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  /**
   * Field id 0 sets bit 1, 158 sets bit 2 and 156 sets bit 4. Any other id returns false, which
   * tells the base class that no rebind is needed.
   */
  private boolean onChangeMaskedFieldModel(DalravelMaskedFieldViewModel dalravelMaskedField, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 1L;
      }
      return true;
    } else if (fieldId == 158) {
      synchronized (this) {
        mDirtyFlags |= 2L;
      }
      return true;
    } else if (fieldId == 156) {
      synchronized (this) {
        mDirtyFlags |= 4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Copying and clearing under the lock means a flag set during this pass stays in mDirtyFlags
      // and causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // With a null model, every value below keeps its default of 0 or null, and those defaults are
    // still written into the views.
    int maskedFieldModelInt_TextView_InputMaxLengthInt_TextView_InputTypeTextColorMaskedFieldModelGetTextColor = 0;
    Integer maskedFieldModelGetDisplayHintRes = null;
    int maskedFieldModelDisplayHintRes = 0;
    DalravelMaskedFieldViewModel maskedFieldModel = mMaskedFieldModel;
    int maskedFieldModelInt_TextView_InputMaxLength = 0;
    int maskedFieldModelInt_TextView_InputType = 0;

    // 15 is the union of all four bits; if none is set, nothing is read.
    long dirtyOrGoneFlagMask = dirtyFlags & 15L;
    if (dirtyOrGoneFlagMask != 0L) {
      // Mask 9 is bits 1 and 8, so input type and max length are reread only for a new model or a
      // full refresh, not for a 158 or 156 notice.
      if ((dirtyFlags & 9L) != 0L) {
        if (maskedFieldModel != null) {
          // read maskedFieldModel.maxLength
          maskedFieldModelInt_TextView_InputMaxLength = maskedFieldModel.getMaxLength();
          // read maskedFieldModel.inputType
          maskedFieldModelInt_TextView_InputType = maskedFieldModel.getInputType();
        }
      }
      // Mask 13 adds bit 4. For example, flags of 4 pass 13 but fail 9 and 11, so a field 156
      // notice rereads only the text colour.
      if ((dirtyFlags & 13L) != 0L) {

        if (maskedFieldModel != null) {
          // read maskedFieldModel.getTextColor
          maskedFieldModelInt_TextView_InputMaxLengthInt_TextView_InputTypeTextColorMaskedFieldModelGetTextColor = maskedFieldModel.getTextColor();
        }
      }
      // Mask 11 adds bit 2, so a field 158 notice rereads only the hint resource, which safeUnbox
      // turns into an int.
      if ((dirtyFlags & 11L) != 0L) {

        if (maskedFieldModel != null) {
          // read maskedFieldModel.displayHintRes
          maskedFieldModelGetDisplayHintRes = maskedFieldModel.getDisplayHintRes();
        }
        // unbox maskedFieldModel.displayHintRes, null becomes 0
        maskedFieldModelDisplayHintRes = ViewDataBinding.safeUnbox(maskedFieldModelGetDisplayHintRes);
      }
    }
    if ((dirtyFlags & 9L) != 0L) {
      // getBuildSdkInt is the device API level; the check against 3 gates setInputType.
      if (ViewDataBinding.getBuildSdkInt() >= 3) {
        this.mMaskedInput.setInputType(maskedFieldModelInt_TextView_InputType);
      }
      this.mMaskedInput.setMaxLines(maskedFieldModelInt_TextView_InputMaxLength);
      // bind maskedFieldModel

      level.travel.presentation.MaskedFieldBindingKt.bindMaskedField(this.mMaskedInput, maskedFieldModel);
    }
    if ((dirtyFlags & 11L) != 0L) {

      this.mMaskedLabel.setText(maskedFieldModelDisplayHintRes);
    }
    if ((dirtyFlags & 13L) != 0L) {

      level.travel.presentation.BindingAdaptersKt.setTextAppearance(
          this.mMaskedLabel, maskedFieldModelInt_TextView_InputMaxLengthInt_TextView_InputTypeTextColorMaskedFieldModelGetTextColor);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    // True while any bit is set, including the initial -1 and a pending invalidateAll.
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
      // This assigns rather than ORs, because bit 8 alone passes all three masks (9, 11 and 13)
      // and so rereads every value.
      mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object obj, int fieldId) {
    switch (localFieldId) {
      // Local field 0 is the model registered in setMaskedFieldModel; the object is cast back
      // before its field id is mapped.
      case 0 :
        return onChangeMaskedFieldModel((DalravelMaskedFieldViewModel) obj, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 83 is accepted; any other id returns false, so the caller can tell nothing
    // was set.
    if (83 == variableId) {
      setMaskedFieldModel((DalravelMaskedFieldViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMaskedFieldModel(@Nullable DalravelMaskedFieldViewModel MaskedFieldModel) {
    // Moves local field 0's observer from the previous model to this one, so only the new model's
    // notices reach onFieldChange.
    updateRegistration(0, MaskedFieldModel);
    this.mMaskedFieldModel = MaskedFieldModel;
    synchronized (this) {
      // Bit 1 passes all three masks, so replacing the model refreshes every view value.
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(83);
    super.requestRebind();
  }

  private DalravelMaskedFieldBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull Object[] bindings) {
    // The 1 is the count of observed local fields, matching the single model slot; the input comes
    // from slot 2 and the label from slot 1.
    super(bindingComponent, root, 1
        , (EditText) bindings[2]
        , (TextView) bindings[1]
    );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tags mapBindings used to locate these views.
    this.mboundView0.setTag(null);
    this.mMaskedInput.setTag(null);
    this.mMaskedLabel.setTag(null);

    // Tags the root with this binding so DataBindingUtil.getBinding can find it from the view
    // later.
    setRootTag(root);
    // rebind dirty objects
    invalidateAll();
  }
}
