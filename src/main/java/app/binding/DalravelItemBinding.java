/*
 * Concrete binding that fills a button-with-loading plus a title and subtitle from an observable
 * DocumentPhotoViewModel. setViewModel registers the model, so each observed property change sets
 * its own dirty bit through onFieldChange. executeBindings then reads and pushes only the values
 * whose masks are hit. Bit 1 (new model, or a whole-object change) and bit 128 (invalidateAll) are
 * in every mask, so either of them refreshes all views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.custom_views.ButtonWithLoading;
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model.DocumentPhotoViewModel;

public class DalravelItemBinding extends DalravelButtonBinding2 {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;

    /**
     * The bindings array is laid out as: index 0 the root ConstraintLayout, 1 the title, 2 the
     * subtitle, 3 the button. localFieldCount 1 reserves a single observable slot, slot 0, for the
     * view model.
     */
    private DalravelItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 1, (ButtonWithLoading) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        // invalidateAll at the end of the constructor overwrites this with 128, which still marks
        // every view for the first bind.
        this.mDirtyFlags = -1L;
        // The tags cleared here are the ones the mapping step read to find each view.
        this.button.setTag(null);
        this.subtitleText.setTag(null);
        ConstraintLayout constraint = (ConstraintLayout) bindings[0];
        this.rootLayout = constraint;
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public DalravelItemBinding(DataBindingComponent component, View root) {
        // Four views are collected by tag. There are no includes and no id-mapped views, because
        // both static tables are null.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean valid = true;
        // Only variable id 235 is handled. Any other id returns false, so the caller knows the
        // variable was not set.
        if (235 == variableId) {
            setViewModel((DocumentPhotoViewModel) variable);
        } else {
            valid = false;
        }
        return valid;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        // Taking and clearing the flags under the lock means that a change arriving while binding
        // runs sets fresh bits for the next pass and is not lost.
        synchronized (this) {
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DocumentPhotoViewModel vm = this.mViewModel;
        // These defaults are what the views receive when vm is null.
        boolean inProgress = false;
        int hintTextRes = 0;
        int buttonTextRes = 0;
        float textSize = 0.0f;
        int gravity = 0;
        int bg = 0;
        int headerTextRes = 0;

        // 0xff covers all eight flag bits; when none of them is set, no getter is called.
        if ((dirty & 0xffL) != 0L) {
            // Worked example: property 159 changes, so onChangeViewModel sets bit 64 and dirty is
            // 0x40. Only 0xc1 overlaps it, so only isInProgress is read and only setLoading runs
            // further down.
            if ((dirty & 0xc1L) != 0L && vm != null) {
                inProgress = vm.isInProgress();
            }
            if ((dirty & 0x83L) != 0L && vm != null) {
                hintTextRes = vm.getHint();
            }
            if ((dirty & 0x89L) != 0L && vm != null) {
                buttonTextRes = vm.getButton();
            }
            if ((dirty & 0x91L) != 0L && vm != null) {
                textSize = vm.getTextSize();
            }
            if ((dirty & 0xa1L) != 0L && vm != null) {
                gravity = vm.getGravity();
            }
            if ((dirty & 0x85L) != 0L && vm != null) {
                bg = vm.getBackground();
            }
            // The header has no property bit of its own, so it is refreshed only on bit 1 or bit
            // 128.
            if ((dirty & 0x81L) != 0L && vm != null) {
                headerTextRes = vm.getHeaderRes();
            }
        }
        // Each view update repeats its getter's mask, so a value is written only when it was just
        // read.
        if ((dirty & 0x85L) != 0L) this.button.setBackground(bg);

        if ((dirty & 0x89L) != 0L) this.button.setText(buttonTextRes);

        if ((dirty & 0x91L) != 0L) this.button.setTextSize(textSize);

        if ((dirty & 0xa1L) != 0L) this.button.setGravity(gravity);

        if ((dirty & 0xc1L) != 0L) this.button.setLoading(inProgress);
        if ((dirty & 0x83L) != 0L) {
            this.subtitleText.setText(hintTextRes);
        }

        if ((dirty & 0x81L) != 0L) {
            this.titleText.setText(headerTextRes);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * 128 is set in every mask in executeBindings, so the rebind requested here rewrites all seven
     * view values.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 128L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view model registered in setViewModel, the only observed object.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((DocumentPhotoViewModel) object,  fieldId);
            default:
                return false;
        }
    }

    // Each observed property of the view model marks its own dirty bit.
    private boolean onChangeViewModel(DocumentPhotoViewModel viewModel,  int fieldId) {
        // A field id of 0 means the whole object changed. Its bit 1 is in every mask, so every
        // property is re-read.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        else if (fieldId == 112) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        else if (fieldId == 221) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
        else if (fieldId == 102) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        }
        else if (fieldId == 159) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }
            return true;
        }
        // Unknown property ids return false and no rebind is scheduled.
        return false;
    }

    @Override
    public void setViewModel(DocumentPhotoViewModel ViewModel) {
        // The listener moves from the previous model to this one first, so later property changes
        // on the new model reach onFieldChange as local field 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Notifies listeners of this binding that variable 235 changed, then requestRebind
        // schedules executeBindings with bit 1 set.
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    static {
        // No included layouts and no views found only by id.
        sIncludes = null;
        sViewsWithIds = null;
    }
}
