/*
 * Binds an autocomplete field both ways. The view model's hint resource fills the hint view and
 * its value fills the input, and text typed into the input goes back to the model through an
 * inverse binding listener. setModel and observed model property changes set dirty bits.
 * executeBindings clears them and updates only what those bits cover, and it attaches the text
 * watcher only on a full rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import level.travel.presentation.user_story.tour_feed.modules.dalravel.util.DalravelFieldViewModel;

/**
 * Binding of dalravel_autocomplete_field: the field's display hint above an autocomplete input
 * whose text goes both ways with the field view model's value (as EditTextFieldBinding does for
 * dalravel_text_field).
 */
public class DalravelAutocompleteFieldBinding extends DalraVelAutoCompleteBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mRoot;
    // the typed text goes back into the view model
    private final InverseBindingListener mSearchFieldTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change once executeBindings has attached it. The text is read from
            // the input at call time and is dropped when no model is bound.
            String text = TextViewBindingAdapter.getTextString(searchField);
            DalravelFieldViewModel model = viewModel;
            if (model != null) {
                model.setValue(text);
            }
        }
    };
    // flags: 0x1 viewModel, 0x2 displayHintRes (158), 0x4 value (234), 0x8 full rebind
    private long mDirtyFlags = -1L;

    public DalravelAutocompleteFieldBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots: the root at 0, the input at 1 and the hint view at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DalravelAutocompleteFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed field, slot 0, which holds the model.
        super(bindingComponent, root, 1, (AutoCompleteTextView) bindings[1], (TextView) bindings[2]);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.searchField.setTag(null);
        this.hintView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the full-rebind bit. It falls inside both masks in executeBindings and also
            // triggers attaching the text watcher.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 83 is accepted, and setModel then notifies with the same id.
        if (83 == variableId) {
            setModel((DalravelFieldViewModel) variable);
            return true;
        }
        return false;
    }

    public void setModel(@Nullable DalravelFieldViewModel model) {
        // Observes the model as field 0, so its property changes reach onFieldChange.
        updateRegistration(0, model);
        this.viewModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0 exists, so a change from any other field is ignored.
        if (localFieldId != 0) {
            return false;
        }
        long flag;
        // Maps the changed property to a dirty bit: 0 to 0x1, 158 to 0x2 and 234 to 0x4. Any other
        // property returns false and schedules nothing.
        switch (fieldId) {
            case 0: flag = 0x1L; break;
            case 158: flag = 0x2L; break;
            case 234: flag = 0x4L; break;
            default: return false;
        }
        synchronized(this) {
            mDirtyFlags |= flag;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DalravelFieldViewModel model = viewModel;
        // Mask 0xB means a model, hint or full-rebind change. safeUnbox turns a null model or a
        // null hint resource into 0, and that clears the hint text instead of looking up resource
        // 0.
        if ((dirtyFlags & 0xBL) != 0) {
            int displayHint = ViewDataBinding.safeUnbox(model != null ? model.getDisplayHintRes() : null);
            if (displayHint != 0) {
                this.hintView.setText(displayHint);
            } else {
                this.hintView.setText(null);
            }
        }
        // Mask 0xD means a model, value or full-rebind change. A hint-only change gives 0x2 & 0xD
        // = 0 and leaves the input alone. TextViewBindingAdapter.setText skips text that already
        // matches, so writing back just-typed text does not reset the input.
        if ((dirtyFlags & 0xDL) != 0) {
            TextViewBindingAdapter.setText(this.searchField, model != null ? model.getValue() : null);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on a full rebind. The three null callbacks leave only the inverse
            // listener active.
            TextViewBindingAdapter.setTextWatcher(this.searchField, null, null, null, mSearchFieldTextWatcher);
        }
    }
}
