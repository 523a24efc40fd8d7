/*
 * Binds two document photo models to two image views and two included photo layouts. Each setter
 * registers its model for change events, sets its own dirty bit and requests a rebind.
 * executeBindings then splits the work by mask, redrawing one image and one include per model, and
 * flushes both included bindings at the end of every pass. Change events from a registered model
 * set the same bit as its setter.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class DalravelPhotoBindingImpl extends AbstractDalravelPhotoBinding  {

    /**
     * Two includes of the same photo layout, at slots 3 and 4; each becomes its own
     * DalravelButtonBinding2.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * The barrier is found by id and placed at slot 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 and 2 are the images, 3 and 4 are the includes, and 5 is the
        // barrier.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"layout_dalravel_photo", "layout_dalravel_photo"}, new int[]{3, 4}, new int[]{level.travel.R.layout.layout_dalravel_photo, level.travel.R.layout.layout_dalravel_photo});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(level.travel.R.id.barrier_0, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DalravelPhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DalravelPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local field ids: 0 and 1 for the second and first includes, 2 and 3 for the first
        // and second models. These match the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (DalravelButtonBinding2) bindings[3]
            , (DalravelButtonBinding2) bindings[4]
            );
        this.firstPhotoImage.setTag(null);
        this.secondPhotoImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Both includes are linked so they are rebound along with this binding.
        setContainedBinding(this.firstPhotoLayout);
        setContainedBinding(this.secondPhotoLayout);
        setRootTag(root);
        // This replaces the all-ones initial flags with 0x10. Both masks in executeBindings
        // contain 0x10, so the first pass writes all four targets.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // Each include is invalidated on its own because its views are drawn by its own binding.
        firstPhotoLayout.invalidateAll();
        secondPhotoLayout.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Each include is checked too, since executeBindings flushes both.
        if (firstPhotoLayout.hasPendingBindings()) {
            return true;
        }
        if (secondPhotoLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the two photo ids are accepted here; any other id returns false.
        if (236 == variableId) {
            setFirstPhotoModel((level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model.DocumentPhotoViewModel) variable);
        }
        else if (238 == variableId) {
            setSecondPhotoModel((level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model.DocumentPhotoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFirstPhotoModel(@Nullable level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model.DocumentPhotoViewModel FirstPhotoModel) {
        // Registers the new model under local id 2, so its change events reach onFieldChange case
        // 2, and drops the listener on the model it replaces.
        updateRegistration(2, FirstPhotoModel);
        this.mFirstPhotoModel = FirstPhotoModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Uses id 236, the same id setVariable accepts for this model.
        notifyPropertyChanged(236);
        super.requestRebind();
    }
    @Override
    public void setSecondPhotoModel(@Nullable level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model.DocumentPhotoViewModel SecondPhotoModel) {
        // Local id 3 and bit 0x8 play the same roles for the second model.
        updateRegistration(3, SecondPhotoModel);
        this.mSecondPhotoModel = SecondPhotoModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(238);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object , int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSecondPhotoChanged((DalravelButtonBinding2) object, fieldId);
            case 1 :
                return onFirstPhotoChanged((DalravelButtonBinding2) object, fieldId);
            case 2 :
                return onFirstModelChanged((level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model.DocumentPhotoViewModel) object, fieldId);
            case 3 :
                return onSecondModelChanged((level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model.DocumentPhotoViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Bits 0x1 and 0x2 from the includes lie outside both masks. They mark work as pending without
     * rewriting the views in this class.
     */
    private boolean onSecondPhotoChanged(DalravelButtonBinding2 SecondPhotoModel, int SecondPhotoModelfieldId) {
        switch (SecondPhotoModelfieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFirstPhotoChanged(DalravelButtonBinding2 FirstPhotoModel, int FirstPhotoModelfieldId) {
        switch (FirstPhotoModelfieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Field id 0 from the first model sets the same bit as its setter, so the views it drives are
     * redrawn just as after a new assignment. Other field ids are ignored.
     */
    private boolean onFirstModelChanged(level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model.DocumentPhotoViewModel FirstModel, int FirstModelfieldId) {
        switch (FirstModelfieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSecondModelChanged(level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model.DocumentPhotoViewModel SecondModel, int SecondModelfieldId) {
        switch (SecondModelfieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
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
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under the lock keeps bits set by a concurrent setter
            // for the next pass.
            mDirtyFlags = 0;
        }
        // the first photo model drives the second photo views and vice versa
        level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model.DocumentPhotoViewModel secondPhotoModel = mFirstPhotoModel;
        level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model.DocumentPhotoViewModel firstPhotoModel = mSecondPhotoModel;
        // field INT.secondPhotoModelGetImageRes
        int secondPhotoModelGetImageRes = 0;
        // field COMMON.firstPhotoModelGetImageRes
        int firstPhotoModelGetImageRes = 0;

        // 0x14 combines the first model's bit 0x4 with the full-refresh bit 0x10, and 0x18 below
        // pairs the second model's bit 0x8 with it. Example: after only setFirstPhotoModel, the
        // flags are 0x4, so only the two 0x14 blocks run.
        if ((dirtyFlags & 0x14L) != 0) {


                // A null model leaves the resource id at 0, and setImageRes receives 0.
                if (secondPhotoModel != null) {
                    // read secondPhotoModel.imageRes
                    secondPhotoModelGetImageRes = secondPhotoModel.getImageRes();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {


                if (firstPhotoModel != null) {
                    // read firstPhotoModel.imageRes
                    firstPhotoModelGetImageRes = firstPhotoModel.getImageRes();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // read level.travel.presentation.BindingAdaptersKt.setImageRes(firstPhotoImage, firstPhotoModelGetImageRes)
            level.travel.presentation.BindingAdaptersKt.setImageRes(this.firstPhotoImage, firstPhotoModelGetImageRes);
            // The include receives the same model object, or null.
            this.firstPhotoLayout.setViewModel(firstPhotoModel);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // read level.travel.presentation.BindingAdaptersKt.setImageRes(secondPhotoImage, secondPhotoModelGetImageRes)
            level.travel.presentation.BindingAdaptersKt.setImageRes(this.secondPhotoImage, secondPhotoModelGetImageRes);
            this.secondPhotoLayout.setViewModel(secondPhotoModel);
        }
        // These calls run on every pass, outside the masks, so pending changes inside the includes
        // are applied even when no bit here is set.
        executeBindingsOn(firstPhotoLayout);
        executeBindingsOn(secondPhotoLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): secondPhotoLayout
        flag 1 (0x2L): firstPhotoLayout
        flag 2 (0x4L): firstPhotoModel
        flag 3 (0x8L): secondPhotoModel
        flag 4 (0x10L): null
    flag mapping end*/
}
