/*
 * Shows a VisaTooltipViewModel as an icon, a text label and an action button, and turns a click on
 * that button into the model's onHide callback. setViewModel registers the model as observed slot
 * 0; property 111 sets bit 0x2 and property 220 sets 0x4, next to 0x1 for a new model and 0x8 for
 * a full rebind. executeBindings takes and clears those bits, re-reads only what they cover and
 * updates the matching views; the click listener is attached only on a full rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import level.travel.presentation.BindingAdaptersKt;
import level.travel.presentation.components.features.tooltip.view_model.BaseTooltipViewModel;
import level.travel.presentation.components.features.tooltip.view_model.VisaTooltipViewModel;
import kotlin.jvm.functions.Function0;
import app.listeners.IndexedClickListener;

public class TooltipBinding4 extends TooltipBinding3 implements IndexedClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final Button mActionButton;
    private final View.OnClickListener mActionListener;
    private final ConstraintLayout mRootLayout;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;

    public TooltipBinding4(final DataBindingComponent bindingComponent, final View root) {
        // Four slots: the root ConstraintLayout at 0, the action Button at 1, the icon ImageView
        // at 2 and the label TextView at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TooltipBinding4(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        super(bindingComponent, root, 1, (ImageView) array[2], (TextView) array[3]);
        this.icon.setTag(null);
        (this.mRootLayout = (ConstraintLayout) array[0]).setTag(null);
        (this.mActionButton = (Button) array[1]).setTag(null);
        this.label.setTag(null);
        this.setRootTag(root);
        // One listener with source id 1 routes clicks to handleClick; it is final, so it must be
        // built here, and it exists before any binding pass attaches it.
        this.mActionListener = new IndexedClickListener((IndexedClickListener.ClickHandler) this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 appears in every mask executeBindings tests (0xF, 0xD, 0xB, 0x8), so this bit
            // alone refreshes every view and attaches the listener.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean b = true;
        if (235 != variableId) {
            b = false;
        } else {
            // A value of another type under id 235 fails this cast.
            this.setViewModel((VisaTooltipViewModel) variable);
        }
        return b;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return localFieldId == 0 && this.onTooltipFieldChanged((VisaTooltipViewModel) object, fieldId);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String text4 = null;
        final VisaTooltipViewModel viewModel = this.viewModel;
        boolean hideVisibility;
        boolean iconVisible;
        if ((dirtyFlags & 0xFL) != 0x0L) {
            // Text is read for bits 0x1, 0x4 and 0x8 (mask 0xD); otherwise it stays null and the
            // label is not touched.
            if ((dirtyFlags & 0xDL) != 0x0L && viewModel != null) {
                text4 = viewModel.getText();
            }
            // Example: with only 0x2 set, 0xB matches and 0xD does not, so visibility is
            // re-applied while the label keeps its text.
            if ((dirtyFlags & 0xBL) != 0x0L) {
                if (viewModel != null) {
                    hideVisibility = viewModel.getHideVisibility();
                } else {
                    // A null model counts as not hidden, which makes the icon visible and the
                    // button hidden.
                    hideVisibility = false;
                }
                iconVisible = !hideVisibility;
            } else {
                hideVisibility = false;
                iconVisible = false;
            }
        } else {
            hideVisibility = false;
            iconVisible = false;
        }
        if ((dirtyFlags & 0xBL) != 0x0L) {
            BindingAdaptersKt.setVisibilityWithAnimation(this.icon, iconVisible, false, false);
            // The icon gets the negated flag and the button the flag itself.
            BindingAdaptersKt.setVisibilityWithAnimation(this.mActionButton, hideVisibility, false, false);
        }
        if ((dirtyFlags & 0x8L) != 0x0L) {
            this.mActionButton.setOnClickListener(this.mActionListener);
        }
        if ((dirtyFlags & 0xDL) != 0x0L) {
            TextViewBindingAdapter.setText(this.label, text4);
        }
    }

    @Override
    public void setViewModel(final VisaTooltipViewModel visaTooltipViewModel) {
        // Moves observation of slot 0 to the new model and drops the old one.
        this.updateRegistration(0, visaTooltipViewModel);
        this.viewModel = visaTooltipViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(235);
        super.requestRebind();
    }

    public final void handleClick(final int sourceId, final View view) {
        // Reads the current model at click time; with no model or no onHide the click does
        // nothing, and sourceId and view are not used.
        final BaseTooltipViewModel baseTooltipViewModel = this.viewModel;
        if (baseTooltipViewModel != null) {
            final Function0 onHide = baseTooltipViewModel.getOnHide();
            if (onHide != null) {
                onHide.invoke();
            }
        }
    }

    private boolean onTooltipFieldChanged(final VisaTooltipViewModel visaTooltipViewModel, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        if (fieldId == 111) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        if (fieldId == 220) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        // Any other property id returns false and schedules no rebind.
        return false;
    }
}
