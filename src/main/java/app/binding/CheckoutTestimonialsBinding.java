/*
 * Binds a TestimonialsState model to one CheckoutTestimonialsView, passing it a testimonial list,
 * a loading flag and a show-more callback. setTestimonialsModel stores and watches the model.
 * executeBindings reads the model's two observables and re-registers listeners on them, and the
 * onFieldChange handlers turn each change into a dirtyFlags bit: 0x1 testimonials, 0x2 loading,
 * 0x4 model, 0x8 full invalidation. On the next pass those bits decide which view setters run.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import level.travel.model.dto.RandomTestimonialDto;
import level.travel.presentation.components.features.checkout.testimonials.CheckoutTestimonialsView;
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.TestimonialsState;

public class CheckoutTestimonialsBinding extends CheckoutTestimonialsBaseBinding {

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 0x8, which
     * every mask in executeBindings contains, so the first pass writes all three view properties.
     */
    private long dirtyFlags = -1L;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = null;
    }

    public CheckoutTestimonialsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }

    private CheckoutTestimonialsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of local observable slots used by updateRegistration: 0 for the
        // testimonials field, 1 for the loading flag and 2 for the model.
        super(bindingComponent, root, 3
            , (CheckoutTestimonialsView) bindings[0]
        );
        this.testimonialsView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns the full-invalidation bit instead of ORing it in, then schedules a rebind; the view
     * writes happen in the next executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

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
     * Only id 235 is routed to setTestimonialsModel. Any other id leaves state untouched and
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (235 == variableId) {
                setTestimonialsModel((TestimonialsState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the new model under slot 2 before storing it, then marks 0x4 so the next pass
     * re-reads testimonials, loading and the callback. A null model is accepted: the pass then
     * sets a null list, loading false and a null callback.
     */
    @Override
    public void setTestimonialsModel(@Nullable TestimonialsState Model) {
        updateRegistration(2, Model);
        this.mTestimonialsModel = Model;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    /**
     * Routes a change by slot number. Each handler reacts only to field id 0, a change of the
     * whole object, and returns false for any other field id.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTestimonialsChanged((ObservableField<List<RandomTestimonialDto>>) object, fieldId);
            case 1 :
                return onLoadingChanged((ObservableBoolean) object, fieldId);
            case 2 :
                return onCheckoutModelChanged((TestimonialsState) object, fieldId);
        }
        return false;
    }

    private boolean onTestimonialsChanged(ObservableField<List<RandomTestimonialDto>> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onLoadingChanged(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onCheckoutModelChanged(TestimonialsState object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so a change that arrives during the pass sets
     * fresh bits for another pass. The masks are 0xd for testimonials, 0xe for loading and 0xc for
     * the callback. Example: only loading changed, so flags are 0x2; 0x2 & 0xd and 0x2 & 0xc are
     * both 0, so only setLoading runs.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field declarations
        // testimonials
        List<RandomTestimonialDto> testimonialsGet = null;
        // loading
        boolean loadingGet = false;
        // checkoutModel
        TestimonialsState checkoutModel = mTestimonialsModel;
        // checkoutModel.getOnClickShowMore()
        Function0<Unit> modelOnClickShowMore;
        // checkoutModel.getLoading()
        ObservableBoolean checkoutModelLoading = null;

        if ((dirtyFlags & 0xfL) != 0) {
            modelOnClickShowMore = (dirtyFlags & 0xcL) != 0 && checkoutModel != null ? checkoutModel.getOnClickShowMore() : null;

            if ((dirtyFlags & 0xdL) != 0) {
                    // read checkoutModel.getTestimonials()
                    ObservableField<List<RandomTestimonialDto>> checkoutModelTestimonials;
                    if (checkoutModel != null) {
                        checkoutModelTestimonials = checkoutModel.getTestimonials();
                    }
                    else {
                        checkoutModelTestimonials = null;
                    }
                    // Moves the slot 0 listener to the model's current testimonials field, which
                    // drops a replaced one; null removes it.
                    updateRegistration(0, checkoutModelTestimonials);

                    // read testimonials
                    if (checkoutModelTestimonials != null) {
                        testimonialsGet = checkoutModelTestimonials.get();
                    }
                    else {
                        testimonialsGet = null;
                    }
            }

            if ((dirtyFlags & 0xeL) != 0) {
                        // read checkoutModel.getLoading()
                        if (checkoutModel != null) {
                            checkoutModelLoading = checkoutModel.getLoading();
                        }
                        // Same for slot 1 and the loading flag; with a null model loadingGet stays
                        // false.
                        updateRegistration(1, checkoutModelLoading);

                        // read loading
                        if (checkoutModelLoading != null) {
                            loadingGet = checkoutModelLoading.get();
                        }
            }
        }
        else {
            modelOnClickShowMore = null;
        }
        // Each write uses the same mask as its read above, so defaults left for unmatched masks
        // never reach the view.
        if ((dirtyFlags & 0xdL) != 0) {
            testimonialsView.setTestimonials(testimonialsGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            testimonialsView.setLoading(loadingGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            testimonialsView.setOnClickShowMore(modelOnClickShowMore);
        }
    }
}
