/*
 * Binds a TestimonialsViewModel by handing the whole object to the testimonials section view that
 * forms the root. The model is not observed, so changes to its fields do not cause a rebind. Only
 * setModel or invalidateAll schedule executeBindings, which passes the current model, which may be
 * null, to setViewModel.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.components.features.hotel.testimonials.HotelDetailsTestimonialsSectionView;
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.view_model.TestimonialsViewModel;

public class HotelTestimonialsBinding extends HotelDetailsItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;

    /**
     * Root view from bindings[0]. It draws all testimonial content itself from the model it
     * receives.
     */
    @NonNull
    private final HotelDetailsTestimonialsSectionView testimonialsView;

    /**
     * 0x1 marks a new model and 0x2 a full rebind. Either bit triggers the single setViewModel
     * call.
     */
    private long dirtyFlags = -1L;

    public HotelTestimonialsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewIdMap));
    }

    private HotelTestimonialsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // No observable slots are reserved, because the model is passed through without its fields
        // being watched.
        super(bindingComponent, root, 0
        );
        this.testimonialsView = (HotelDetailsTestimonialsSectionView) bindings[0];
        this.testimonialsView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int index, Object view, int field) {
        // Nothing is registered, so there are no field changes to handle.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (235 == variableId) {
            setModel((TestimonialsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable TestimonialsViewModel model) {
        // No registration is made here, so replacing the model is the only way to refresh the
        // section.
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TestimonialsViewModel model = this.model;

        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.testimonialsView.setViewModel(model);
        }
    }
}
