/*
 * Wraps an included item layout in a CardView root and forwards a DalraVelItemViewModel to the
 * included DalraVelItemBinding2. The child binding sits in bindings slot 1 and is linked through
 * setContainedBinding. This binding drives it: invalidateAll and hasPendingBindings cover both
 * bindings, and executeBindings hands the view model down, then runs the child's pending bindings
 * in the same pass.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DalraVelContainerBinding extends DalraVelItemBaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include sits under the root (index 0), takes bindings slot 1 and uses layout
        // item_dalravel_item. 2 matches the bindings count.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[] {"item_dalravel_item"},
            new int[] {1}, new int[] {level.travel.R.layout.item_dalravel_item});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mRootCard;
    @NonNull
    private final DalraVelItemBinding2 itemView;

    public DalraVelContainerBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DalraVelContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.itemView = (DalraVelItemBinding2) bindings[1];
        // Links the included binding to this one as its container.
        setContainedBinding(this.itemView);
        this.mRootCard = (androidx.cardview.widget.CardView) bindings[0];
        this.mRootCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full rebind of the card refreshes every view inside
        // the include.
        itemView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The card itself holds only the model bit, so pending work can sit in the child alone,
        // and both are checked.
        if (itemView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 235: viewModel variable id
        if (235 == variableId) {
            setViewModel((level.travel.presentation.user_story.client_profile.order_feed.view.view_model.DalraVelItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable level.travel.presentation.user_story.client_profile.order_feed.view.view_model.DalraVelItemViewModel ViewModel) {
        // The view model is not registered as an observable here, so onFieldChange has no slot to
        // handle and always returns false.
        this.mDalraVelItemViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        level.travel.presentation.user_story.client_profile.order_feed.view.view_model.DalraVelItemViewModel dalraVelItemViewModel = this.mDalraVelItemViewModel;


        if ((dirtyFlags & 0x3L) != 0) {
            this.itemView.setDalraVelViewModel(dalraVelItemViewModel);
        }
        // This runs outside the flag check, so the child's own dirty state is flushed on every
        // pass, even when only the child has changed.
        executeBindingsOn(itemView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dalraVelItemViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
