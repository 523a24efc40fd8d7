/*
 * Binds a CheckoutTotalDetailsViewModel to a checkout summary. Four text views get texts, start
 * icons and animated visibility, a progress bar gets animated visibility, and the timer text gets
 * a click listener. The model is registered as observable slot 0, so each property-change notice
 * arrives in onChangeModel, which turns the property id into one dirty bit. executeBindings then
 * reads and applies only the properties whose own bit is set, or whose shared bits for a new model
 * or a full invalidation are set. Clicks on the timer text call handleClick, which runs the
 * model's tooltip callback.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function0;
import app.listeners.IndexedClickListener;
import level.travel.R;
import level.travel.presentation.BindingAdaptersKt;
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.CheckoutTotalDetailsViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CheckoutTotalDetailsBinding extends CheckoutTotalBinding implements IndexedClickListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Only the timer view is mapped by id here. It lands in slot 7 and is passed to the
        // superclass as a TextView.
        viewIds.put(R.id.timer, 7);
    }

    private final ConstraintLayout rootLayout;
    private final TextView timeText;
    private final ProgressBar progressBar;
    private final View.OnClickListener clickListener;
    /**
     * Bits 0x2 to 0x200 each stand for one property notice, 0x1 stands for a new model or a notice
     * with field id 0, and 0x400 stands for invalidateAll. The initial -1 is overwritten by the
     * constructor's invalidateAll.
     */
    private long dirtyFlags = -1;

    public CheckoutTotalDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIds));
    }

    private CheckoutTotalDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 holds the view model.
        super(bindingComponent, root, 1, (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[7], (TextView) bindings[1]);
        this.totalText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeText = (TextView) bindings[2];
        this.timeText.setTag(null);
        this.progressBar = (ProgressBar) bindings[6];
        this.progressBar.setTag(null);
        this.priceText.setTag(null);
        this.prepaymentAmountText.setTag(null);
        this.prepaymentText.setTag(null);
        setRootTag(root);
        // The listener is built once and reused; executeBindings attaches it to timeText only on a
        // full invalidation.
        clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot, so any other local id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeModel((CheckoutTotalDetailsViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(CheckoutTotalDetailsViewModel model, int fieldId) {
        // Field id 0 sets 0x1, which every read mask in executeBindings includes. Each other known
        // id sets its own bit, and unknown ids return false, so they cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 66) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 229) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 34) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 37) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 36) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 35) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 223) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 224) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 192) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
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
        CheckoutTotalDetailsViewModel viewModel = mTotalDetailsViewModel;
        Drawable viewModelLabelIcon = null;
        Drawable viewModelSubTitleIcon = null;
        boolean viewModelShowTitle = false;
        boolean viewModelProgressVisible = false;
        java.lang.CharSequence viewModelDescription = null;
        java.lang.String viewModelLabel = null;
        java.lang.String viewModelSubTitle = null;
        boolean viewModelShowDescription = false;
        java.lang.String viewModelTitle = null;
        // 0x7ff is the union of all eleven bits, so any pending change enters this block. Each
        // read below uses its own bit plus 0x1 and 0x400; for example, 0x403 is 0x400 | 0x2 | 0x1.
        if ((dirtyFlagsOrig & 0x7ffL) != 0) {
            if ((dirtyFlagsOrig & 0x403L) != 0) {
                // With a null model each value keeps its null or false default, so the views
                // receive null texts and icons and false for visibility instead of keeping old
                // data.
                if (viewModel != null) {
                    viewModelLabelIcon = viewModel.getInstantConfirmationIcon();
                }
            }
            if ((dirtyFlagsOrig & 0x409L) != 0) {
                if (viewModel != null) {
                    viewModelSubTitleIcon = viewModel.getPriceChangeIcon();
                }
            }
            // A notice for id 224 sets 0x100. 0x100 & 0x501 is non-zero, but no other mask here
            // contains 0x100, so only isActualizedRecently is read and only the totalText
            // visibility is updated.
            if ((dirtyFlagsOrig & 0x501L) != 0) {
                if (viewModel != null) {
                    viewModelShowTitle = viewModel.isActualizedRecently();
                }
            }
            if ((dirtyFlagsOrig & 0x601L) != 0) {
                if (viewModel != null) {
                    viewModelProgressVisible = viewModel.isOutdated();
                }
            }
            if ((dirtyFlagsOrig & 0x441L) != 0) {
                if (viewModel != null) {
                    viewModelDescription = viewModel.getPriceChangeSpannable();
                }
            }
            if ((dirtyFlagsOrig & 0x405L) != 0) {
                if (viewModel != null) {
                    viewModelLabel = viewModel.getTotalPriceText();
                }
            }
            if ((dirtyFlagsOrig & 0x411L) != 0) {
                if (viewModel != null) {
                    viewModelSubTitle = viewModel.getPriceChangeText();
                }
            }
            if ((dirtyFlagsOrig & 0x421L) != 0) {
                if (viewModel != null) {
                    viewModelShowDescription = viewModel.hasPackagePriceChange();
                }
            }
            if ((dirtyFlagsOrig & 0x481L) != 0) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.getActualizeTimeText();
                }
            }
        }
        // update ui
        if ((dirtyFlagsOrig & 0x481L) != 0) {
            // The actualize time text goes to totalText, whose visibility follows
            // isActualizedRecently in the next step.
            TextViewBindingAdapter.setText(this.totalText, viewModelTitle);
        }
        if ((dirtyFlagsOrig & 0x501L) != 0) {
            BindingAdaptersKt.setVisibilityWithAnimation(this.totalText, viewModelShowTitle, false, false);
        }
        // Only invalidateAll sets 0x400, so the listener is attached on the first pass and after
        // later invalidations, never on plain property notices.
        if ((dirtyFlagsOrig & 0x400L) != 0) {
            this.timeText.setOnClickListener(clickListener);
        }
        if ((dirtyFlagsOrig & 0x601L) != 0) {
            BindingAdaptersKt.setVisibilityWithAnimation(this.progressBar, viewModelProgressVisible, false, false);
        }
        if ((dirtyFlagsOrig & 0x409L) != 0) {
            TextViewBindingAdapter.setDrawableStart(this.priceText, viewModelSubTitleIcon);
        }
        if ((dirtyFlagsOrig & 0x411L) != 0) {
            TextViewBindingAdapter.setText(this.priceText, viewModelSubTitle);
        }
        // One flag, hasPackagePriceChange, shows or hides priceText and prepaymentAmountText
        // together.
        if ((dirtyFlagsOrig & 0x421L) != 0) {
            BindingAdaptersKt.setVisibilityWithAnimation(this.priceText, viewModelShowDescription, false, false);
            BindingAdaptersKt.setVisibilityWithAnimation(this.prepaymentAmountText, viewModelShowDescription, false, false);
        }
        if ((dirtyFlagsOrig & 0x441L) != 0) {
            TextViewBindingAdapter.setText(this.prepaymentAmountText, viewModelDescription);
        }
        // prepaymentText gets the instant confirmation icon here and the total price text in the
        // next step.
        if ((dirtyFlagsOrig & 0x403L) != 0) {
            TextViewBindingAdapter.setDrawableStart(this.prepaymentText, viewModelLabelIcon);
        }
        if ((dirtyFlagsOrig & 0x405L) != 0) {
            TextViewBindingAdapter.setText(this.prepaymentText, viewModelLabel);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning here instead of OR-ing loses nothing: 0x400 is part of every mask, so the
            // next pass refreshes every view and the listener anyway.
            dirtyFlags = 0x400L;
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
    public boolean setVariable(int variableId, Object variable) {
        // Only id 235 is handled; a value of another type under that id fails the cast.
        switch (variableId) {
            case 235:
                setTotalDetailsViewModel((CheckoutTotalDetailsViewModel) variable);
                return true;
            default:
                return false;
        }

    }

    @Override
    public void setTotalDetailsViewModel(CheckoutTotalDetailsViewModel vm) {
        // updateRegistration stops observing any previous model and observes the new one in slot
        // 0, so later property notices reach onFieldChange. Passing null only removes the
        // observer.
        updateRegistration(0, vm);
        this.mTotalDetailsViewModel = vm;
        synchronized (this) {
            // Bit 0x1 is in every read mask, so a new model refreshes all texts, icons and
            // visibilities, but not the click listener.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    // Listener Stub Implementations

    @Override
    public final void handleClick(int index, View view) {
        // The model is read once into a local, so the null check and the call see the same
        // instance. The callback runs only if both the model and its callback are non-null.
        CheckoutTotalDetailsViewModel totalDetailsViewModel = this.mTotalDetailsViewModel;
        if (totalDetailsViewModel != null) {
            // totalDetailsViewModel.getOnClickTooltip()
            Function0<kotlin.Unit> totalDetailsViewModelTimerClick = totalDetailsViewModel.getOnClickTooltip();
            if (totalDetailsViewModelTimerClick != null) {
                totalDetailsViewModelTimerClick.invoke();
            }
        }
    }
}
