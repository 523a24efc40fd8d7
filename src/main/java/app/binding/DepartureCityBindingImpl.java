/*
 * Binds a city row from a CityItem: the name text, an icon shown when getMoscow is true, and a
 * second image shown when getSelected is true. The model is not observed. Views change only when
 * setModel is called again or a full rebind runs, and executeBindings reads the bits those two
 * paths set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import level.travel.presentation.BindingAdaptersKt;
import level.travel.presentation.user_story.reference.modules.departure_city_old.view_model.CityItem;

/**
 * cell_departure_city_list: the city name, the Moscow icon and the check mark of the selected
 * city. The model is immutable, so only setting it (0x1) or a full rebind (0x2) rebinds.
 */
public class DepartureCityBindingImpl extends DepartureCityOldBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mRoot;
    private long mDirtyFlags = -1L;

    public DepartureCityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are four slots: the root and three views, all found by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DepartureCityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observed fields and setModel calls no updateRegistration, so changes inside
        // a CityItem never start a pass.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mTitleView.setTag(null);
        this.mIconView.setTag(null);
        this.mArrowView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit; setModel uses 0x1.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 235 carries the model; any other id returns false.
        if (235 == variableId) {
            setModel((CityItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(CityItem model) {
        this.mModel = model;
        synchronized (this) {
            // ORing keeps a pending full rebind set alongside the model bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because nothing is registered for observation.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CityItem model = mModel;
        // Mask 0x3 covers a new model and a full rebind. A null model gives null text and hides
        // both images through toVisibility(false). For example, a selected city whose getMoscow is
        // false shows the second image and hides the icon.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mTitleView, model != null ? model.getNameRu() : null);
            this.mIconView.setVisibility(BindingAdaptersKt.toVisibility(model != null && model.getMoscow()));
            this.mArrowView.setVisibility(BindingAdaptersKt.toVisibility(model != null && model.getSelected()));
        }
    }
}
