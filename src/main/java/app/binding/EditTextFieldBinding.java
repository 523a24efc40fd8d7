/*
 * Keeps an EditText and its label TextView in step with a DalravelFieldViewModel. setModel
 * registers the model as observed slot 0, and each property change reported through onFieldChange
 * sets one dirty bit. executeBindings then takes and clears the bits under a lock, reads only the
 * model values those bits need and pushes them to the views. Edits made by the user travel back
 * through mTextWatcher into the model's value.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import level.travel.presentation.BindingAdaptersKt;
import level.travel.presentation.components.view_model.FieldViewModel;
import level.travel.presentation.user_story.tour_feed.modules.dalravel.util.DalravelFieldViewModel;

/**
 * Binds one editable form field to a DalravelFieldViewModel, with the text flowing both ways. Dirty
 * bits: 0x1 model replaced or all of its properties changed, 0x2 label text, 0x4 label appearance,
 * 0x8 text value, 0x10 full rebind.
 */
public class EditTextFieldBinding extends DalraVelEditTextBinding {

    /**
     * Both null when handed to mapBindings, so it maps only the views tagged in the layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mLinearLayout;
    // writes the edited text back into the model
    private InverseBindingListener mTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String text = TextViewBindingAdapter.getTextString(EditTextFieldBinding.this.editText);
            final FieldViewModel model = EditTextFieldBinding.this.model;
            if (model != null) {
                model.setValue(text);
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;

    public EditTextFieldBinding(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings fills three slots: the root LinearLayout at 0, the label TextView at 1 and
        // the EditText at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private EditTextFieldBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        super(bindingComponent, root, 1, (EditText) array[2], (TextView) array[1]);
        // Clears the tags that mapBindings used to find these views.
        this.editText.setTag(null);
        this.textView.setTag(null);
        (this.mLinearLayout = (LinearLayout) array[0]).setTag(null);
        this.setRootTag(root);
        // Marks a full rebind, so the first binding pass sets every view and attaches the text
        // watcher.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x10 is part of every mask executeBindings tests (0x1F,
            // 0x19, 0x11, 0x15, 0x13), so this bit alone refreshes everything.
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean b = true;
        // Only id 83, which setModel announces, is accepted; any other id returns false.
        if (83 != variableId) {
            b = false;
        } else {
            this.setModel((DalravelFieldViewModel) variable);
        }
        return b;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only slot 0 is registered; returning true asks ViewDataBinding to schedule a rebind.
        return localFieldId == 0 && this.onModelFieldChanged((DalravelFieldViewModel) object, fieldId);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing in one locked step means a change arriving mid-pass sets fresh bits
        // for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final DalravelFieldViewModel model = this.model;
        String value;
        int inputType;
        int hint;
        int displayHint;
        int maxLength;
        int textColor;
        if ((dirtyFlags & 0x1FL) != 0x0L) {
            // Example: after the user types, only 0x8 is set; 0x19 matches, so only the value is
            // re-read and written, while 0x11, 0x15 and 0x13 miss and the other views are left
            // alone.
            value = (dirtyFlags & 0x19L) != 0x0L && model != null ? model.getValue() : null;
            // Input type, hint and max length have no property bit, so they change only when the
            // model is replaced or on a full rebind.
            if ((dirtyFlags & 0x11L) != 0x0L) {
                Integer initialError;
                if (model != null) {
                    initialError = model.getInitialErrorLocal();
                    inputType = model.getInputType();
                    maxLength = model.getMaxLength();
                } else {
                    initialError = null;
                    inputType = 0;
                    maxLength = 0;
                }
                hint = ViewDataBinding.safeUnbox(initialError);
            } else {
                hint = 0;
                inputType = 0;
                maxLength = 0;
            }
            if ((dirtyFlags & 0x15L) != 0x0L && model != null) {
                textColor = model.getTextColor();
            } else {
                textColor = 0;
            }
            if ((dirtyFlags & 0x13L) != 0x0L) {
                displayHint = ViewDataBinding.safeUnbox(model != null ? model.getDisplayHintRes() : null);
            } else {
                displayHint = 0;
            }
        } else {
            value = null;
            maxLength = 0;
            hint = 0;
            inputType = 0;
            displayHint = 0;
            textColor = 0;
        }
        if ((dirtyFlags & 0x11L) != 0x0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 3) {
                this.editText.setInputType(inputType);
            }
            this.editText.setHint(hint);
            this.editText.setMaxLines(maxLength);
        }
        if ((dirtyFlags & 0x19L) != 0x0L) {
            // TextViewBindingAdapter.setText returns early when the text is unchanged, so the
            // watcher's write to the model, which comes back as bit 0x8, does not reset the
            // EditText.
            TextViewBindingAdapter.setText(this.editText, value);
        }
        if ((dirtyFlags & 0x10L) != 0x0L) {
            // Attached only on a full rebind, so the watcher is installed once rather than on
            // every pass.
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, this.mTextWatcher);
        }
        if ((dirtyFlags & 0x13L) != 0x0L) {
            this.textView.setText(displayHint);
        }
        if ((dirtyFlags & 0x15L) != 0x0L) {
            BindingAdaptersKt.setTextAppearance(this.textView, textColor);
        }
    }

    @Override
    public void setModel(final DalravelFieldViewModel dalravelFieldViewModel) {
        // Moves observation of slot 0 to the new model and stops observing the old one.
        this.updateRegistration(0, dalravelFieldViewModel);
        this.model = dalravelFieldViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(83);
        super.requestRebind();
    }

    private boolean onModelFieldChanged(final DalravelFieldViewModel dalravelFieldViewModel, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        if (fieldId == 158) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        if (fieldId == 156) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        if (fieldId == 234) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        // Unmatched property ids return false, so no rebind is scheduled for them.
        return false;
    }
}
