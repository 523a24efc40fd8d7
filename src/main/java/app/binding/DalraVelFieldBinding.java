/*
 * Keeps a label and an input view in step with the model using dirty bits. setDalravelUtil and the
 * model's property callbacks set bits in mDirtyFlags, and requestRebind schedules executeBindings,
 * which re-reads only the getters whose bit group is set. Bit 0x10 is part of every group, so
 * invalidateAll refreshes everything and attaches the watcher.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.BindingAdaptersKt;
import level.travel.presentation.components.view_model.FieldViewModel;
import level.travel.presentation.user_story.tour_feed.modules.dalravel.util.DalravelFieldViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds a DalravelFieldViewModel to a label and an input view. The input text is two-way: edits
 * flow back through setValue.
 */
public class DalraVelFieldBinding extends DalravelUtilBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS = null;

    private final LinearLayout rootLayout;

    /**
     * Copies the model into a local, so the null check and the setValue call use the same object;
     * with no model set, edits are dropped.
     */
    private InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = TextViewBindingAdapter.getTextString(valueText);
            FieldViewModel model = mDalravelUtil;
            if (model != null) {
                model.setValue(text);
            }
        }
    };

    /**
     * Bits: 0x1 for a new model or property id 0, 0x2 for property 158, 0x4 for 156, 0x8 for 234,
     * 0x10 for a full rebind; guarded by this object's monitor.
     */
    private long mDirtyFlags;

    public DalraVelFieldBinding(DataBindingComponent aBindingComponent, View aRoot) {
        this(aBindingComponent, aRoot,
                ViewDataBinding.mapBindings(aBindingComponent, aRoot, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    private DalraVelFieldBinding(DataBindingComponent aBindingComponent, View aRoot,
                                Object[] aBindings) {
        // A local field count of 1 matches the single registration slot 0 that setDalravelUtil uses
        // for the model.
        super(aBindingComponent, aRoot, 1,
                (TextView) aBindings[2],
                (TextView) aBindings[1]);
        // The -1 is overwritten by invalidateAll at the end of the constructor, which leaves only
        // 0x10 set.
        this.mDirtyFlags = -1L;
        this.valueText.setTag(null);
        this.labelText.setTag(null);
        this.rootLayout = (LinearLayout) aBindings[0];
        this.rootLayout.setTag(null);
        setRootTag(aRoot);
        // Schedules the first full binding; hasPendingBindings reports true until it runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long aDirtyFlags;
        // Takes and clears the bits under the lock, so bits set while binding runs are kept for
        // the next pass instead of being lost.
        synchronized (this) {
            aDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // When the model is null, a set group writes these null or 0 defaults to the views.
        DalravelFieldViewModel aDalravelUtil = this.mDalravelUtil;
        java.lang.String aDalravelUtilValue = null;
        java.lang.Integer aDalravelUtilDisplayHintRes = null;
        java.lang.Integer aDalravelUtilInitialErrorLocal = null;
        int aDalravelUtilTextColor = 0;
        int aDalravelUtilMinLength = 0;

        // Example: property 156 alone gives flags 0x4, and only the 0x15 group overlaps it, so
        // only the text appearance is read and applied; property 234 gives 0x8 and refreshes only
        // the input text.
        if ((aDirtyFlags & 0x1fL) != 0L) {
            if ((aDirtyFlags & 0x19L) != 0L) {
                if (aDalravelUtil != null) {
                    aDalravelUtilValue = aDalravelUtil.getValue();
                }
            }
            if ((aDirtyFlags & 0x11L) != 0L) {
                if (aDalravelUtil != null) {
                    aDalravelUtilInitialErrorLocal = aDalravelUtil.getInitialErrorLocal();
                    aDalravelUtilMinLength = aDalravelUtil.getMinLength();
                }
            }
            if ((aDirtyFlags & 0x15L) != 0L) {
                if (aDalravelUtil != null) {
                    aDalravelUtilTextColor = aDalravelUtil.getTextColor();
                }
            }
            if ((aDirtyFlags & 0x13L) != 0L) {
                if (aDalravelUtil != null) {
                    aDalravelUtilDisplayHintRes = aDalravelUtil.getDisplayHintRes();
                }
            }
        }
        int inputViewHintAInitialErrorLocal = 0;
        if ((aDirtyFlags & 0x11L) != 0L) {
            // safeUnbox turns a null Integer into 0.
            inputViewHintAInitialErrorLocal = ViewDataBinding.safeUnbox(aDalravelUtilInitialErrorLocal);

        }
        int labelViewTextADalravelUtilDisplayHintRes = 0;
        if ((aDirtyFlags & 0x13L) != 0L) {
            labelViewTextADalravelUtilDisplayHintRes = ViewDataBinding.safeUnbox(aDalravelUtilDisplayHintRes);

        }

        if ((aDirtyFlags & 0x11L) != 0L) {
            this.valueText.setHint(inputViewHintAInitialErrorLocal);
            this.valueText.setMaxLines(aDalravelUtilMinLength);
        }
        if ((aDirtyFlags & 0x19L) != 0L) {
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
            // text written back by textWatcher is not set again.
            TextViewBindingAdapter.setText(this.valueText, aDalravelUtilValue);
        }
        // Runs only on a full rebind, so the watcher is installed once rather than each time the
        // model changes.
        if ((aDirtyFlags & 0x10L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.valueText, null, null, null, textWatcher);
        }
        if ((aDirtyFlags & 0x13L) != 0L) {
            this.labelText.setText(labelViewTextADalravelUtilDisplayHintRes);
        }
        if ((aDirtyFlags & 0x15L) != 0L) {
            BindingAdaptersKt.setTextAppearance(this.labelText, aDalravelUtilTextColor);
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
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 83 is the only accepted id; any other returns false, so the caller knows the variable
        // was not taken.
        if (83 == variableId) {
            setDalravelUtil((DalravelFieldViewModel) variable);
        }

        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDalravelUtil(DalravelFieldViewModel aDalravelUtil) {
        // Moves the slot-0 observable registration to the new model, so its property changes reach
        // onFieldChange from now on.
        updateRegistration(0, aDalravelUtil);
        this.mDalravelUtil = aDalravelUtil;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeModel((DalravelFieldViewModel) object, fieldId);
            }
        }
        return false;
    }

    /**
     * The second parameter is the property id from the callback. Each known id sets its bit and
     * returns true, which requests a rebind; unknown ids return false and change nothing.
     */
    private boolean onChangeModel(DalravelFieldViewModel aModel, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (localFieldId == 158) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (localFieldId == 156) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (localFieldId == 234) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
}
