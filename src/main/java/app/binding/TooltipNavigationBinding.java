/*
 * Binds a main screen layout whose only bound content is an included tooltip layout. The
 * TooltipViewModel given to this binding is forwarded to the included TooltipBaseBinding. The
 * navigation bar, the fragment containers and the onboarding container are found by id and handed
 * to the superclass unbound. Each pass runs the included binding right after forwarding the model,
 * invalidation and pending checks cover both bindings, and the lifecycle owner is passed on to the
 * child.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import level.travel.R;
import level.travel.presentation.components.features.tooltip.TooltipViewModel;

public class TooltipNavigationBinding extends MainScreenBinding {

    private static final ViewDataBinding.IncludedLayouts includes;

    static {
        // Six slots: the root at 0, the included view_tooltip binding at 1, and the four views
        // found by id at 2 to 5.
        includes = new ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(0,
                new String[]{"view_tooltip"},
                new int[]{1},
                new int[]{R.layout.view_tooltip});
    }

    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.navigation, 2);
        viewIds.put(R.id.fragment_placeholder, 3);
        viewIds.put(R.id.deeplink_placeholder, 4);
        viewIds.put(R.id.onboarding, 5);
    }

    private final RelativeLayout rootLayout;

    /**
     * The bits are 0x1 for a notice from the included binding, 0x2 for a new tooltip model and 0x4
     * for invalidateAll.
     */
    private long dirtyFlags = -1;

    public TooltipNavigationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIds));
    }

    private TooltipNavigationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (FrameLayout) bindings[4], (FrameLayout) bindings[3], (BottomNavigationView) bindings[2], (FragmentContainerView) bindings[5], (TooltipBaseBinding) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.tooltipBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludedBinding((TooltipBaseBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludedBinding(TooltipBaseBinding IncludedBinding, int fieldId) {
        // Only field id 0 sets 0x1. No mask in executeBindings tests 0x1, so such a notice only
        // leads to a pass that runs the included binding.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsOrig = 0;
        synchronized (this) {
            dirtyFlagsOrig = dirtyFlags;
            dirtyFlags = 0;
        }
        // localize variables for thread safety
        TooltipViewModel viewModel = mTooltipModel;
        // 0x6 covers a new model and a full invalidation, so invalidateAll forwards the model
        // again even if it has not changed.
        if ((dirtyFlagsOrig & 0x6L) != 0) {
            this.tooltipBinding.setTooltipModel(viewModel);
        }
        // This runs on every pass, so the model just forwarded and any pending work in the child
        // are applied now.
        ViewDataBinding.executeBindingsOn(this.tooltipBinding);

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        this.tooltipBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (this.tooltipBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so its lifecycle-aware bindings follow this screen's
        // lifecycle.
        this.tooltipBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 226:
                setTooltipModel((TooltipViewModel) variable);
                return true;
            default:
                return false;
        }

    }

    @Override
    public void setTooltipModel(TooltipViewModel vm) {
        // The model is stored without updateRegistration, so this binding reacts only to this
        // setter and not to changes inside the model.
        this.mTooltipModel = vm;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(226);
        super.requestRebind();
    }
}
