/*
 * Binds an ObservableFieldHolder to a small layout. Its string goes into a text view, its
 * highlight flag goes to setVisibilityWithAnimation for the container, and a container click calls
 * reset() on the holder. Changes are tracked as bits in dirtyFlags: observable callbacks and
 * setViewModel set bits, and executeBindings reads and clears them under a lock. It then re-reads
 * only the affected values and updates only the matching views. The two observables are registered
 * as local fields 0 and 1, so onFieldChange can route their notifications back to the right
 * handler.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.listeners.IndexedClickListener;

public class ClickableTextBindingImpl extends ComponentBinding
        implements IndexedClickListener.ClickHandler{

    /**
     * With no include table and no id map, mapBindings fills the array only from tagged views,
     * giving the container at index 0 and the text view at index 1.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final FrameLayout container;
    private final TextView textView;
    // listeners
    private final View.OnClickListener clickListener;
    /**
     * The initial -1 is overwritten with 0x8 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    public ClickableTextBindingImpl(DataBindingComponent bindingComponent, android.view.View root) {
        // mapBindings walks the root into a 2-slot array, which the private constructor casts to
        // the container and the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, sViewsWithIds));
    }

    /**
     * Handles the string observable (local field 0). fieldId 0 is the whole-value change id: it
     * sets bit 0x1 and returns true so the framework schedules a rebind. Any other id is ignored.
     */
    private boolean onFieldChanged(ObservableField<String> viewModelValueObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the highlight ObservableBoolean (local field 1), marking bit 0x2.
     */
    private boolean onBooleanChanged(ObservableBoolean viewModelHighlightObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        // The snapshot-and-clear happens under the lock, so a change arriving during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelValueValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelValueObservable = null;
        boolean viewModelHighlightObservableBoolean = false;
        androidx.databinding.ObservableBoolean viewModelHighlightObservable = null;
        level.travel.presentation.components.view_model.ObservableFieldHolder viewModel = this.viewModel;

        // 0xd is 0x1|0x4|0x8, so the text is re-read when its observable fires, the holder is
        // replaced, or everything is invalidated. 0xe is 0x2|0x4|0x8 for the highlight flag.
        // Example: after setViewModel only 0x4 is set, and since 0x4&0xd and 0x4&0xe are both
        // nonzero, both values are refreshed.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.valueObservable
                    viewModelValueObservable = viewModel.getValueObservable();
                }
                // Runs outside the null check, so local field 0 always follows the current
                // holder's observable, including when that is null.
                updateRegistration(0, viewModelValueObservable);


                if (viewModelValueObservable != null) {
                    // read viewModel.valueObservable.get()
                    viewModelValueValue = viewModelValueObservable.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.highlightObservable
                    viewModelHighlightObservable = viewModel.getHighlightObservable();
                }
                // Same for local field 1 and the highlight observable.
                updateRegistration(1, viewModelHighlightObservable);


                if (viewModelHighlightObservable != null) {
                    // read viewModel.highlightObservable.get()
                    viewModelHighlightObservableBoolean = viewModelHighlightObservable.get();
                }
            }
        }
        // Only invalidateAll sets bit 0x8, so the click listener is attached on full invalidations
        // and not on every data change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.container.setOnClickListener(clickListener);
        }
        // With a null holder or observable the flag stays false, and false is what the container
        // receives.
        if ((dirtyFlags & 0xeL) != 0) {

            level.travel.presentation.BindingAdaptersKt.setVisibilityWithAnimation(this.container, viewModelHighlightObservableBoolean, false, false);
        }
        // A null holder or observable leaves the value null, so the text view is set to null.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewModelValueValue);
        }
    }
    /**
     * Reports true while any bit is still set, that is, before executeBindings has consumed the
     * pending changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the flags with 0x8 rather than OR-ing into them. Because both 0xd and 0xe include
     * 0x8, the next pass still re-reads the text and the highlight flag and also reattaches the
     * click listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Routes notifications by the index given to updateRegistration: 0 is the string observable
     * and 1 the boolean. Any other index returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onBooleanChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }


    /**
     * Only variable id 235 is accepted. Any other id returns false so the caller knows nothing was
     * set.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (235 == variableId) {
            setViewModel((level.travel.presentation.components.view_model.ObservableFieldHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(level.travel.presentation.components.view_model.ObservableFieldHolder viewModel) {
        // The holder itself is not registered as an observable. Only replacing it through this
        // setter (bit 0x4) refreshes both values at once.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    /**
     * Reached through the IndexedClickListener built with id 1. The viewId is not used, and with
     * no holder set the click does nothing.
     */
    @Override
    public final void handleClick(int viewId, View view) {
        if (viewModel != null) {
            viewModel.reset();
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.valueObservable
        flag 1 (0x2L): viewModel.highlightObservable
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    private ClickableTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 2 observed fields matches registrations 0 and 1. The tags are cleared after
        // mapBindings has used them to find the views, and invalidateAll schedules the first full
        // bind.
        super(bindingComponent, root, 2);
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        this.textView = (android.widget.TextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new app.listeners.IndexedClickListener(this, 1);
        invalidateAll();
    }

}
