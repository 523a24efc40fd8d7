/*
 * Shows a RenaissanceTooltipViewModel in a tooltip layout and sends the tooltip's two user actions
 * back to the model. Changes arrive through setTooltipViewModel or through the model's property
 * callbacks in slot 0; each sets a bit in mDirtyFlags, and executeBindings re-reads only the
 * getters whose bit group is set. A link tap in the rich text reaches handleText, which passes the
 * link text to the model's link callback. A tap on the action button reaches handleClick, which
 * calls the model's hide callback.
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

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.listeners.IndexedClickListener;
import app.listeners.IndexedTextListener;
import kotlin.Unit;
import level.travel.R;
import level.travel.presentation.BindingAdaptersKt;
import level.travel.presentation.components.features.tooltip.view_model.BaseTooltipViewModel;
import level.travel.presentation.components.features.tooltip.view_model.RenaissanceTooltipViewModel;
import level.travel.presentation.custom_views.RichTextView;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TooltipBinding2 extends TooltipBinding implements IndexedTextListener.TextHandler, IndexedClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Only the header is looked up by id, at slot 5 of the six-slot array; it goes to the
     * superclass and executeBindings never updates it.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.header, 5);
    }
    private final ConstraintLayout rootLayout;
    private final Button actionButton;
    private final View.OnClickListener clickListener;

    private final RichTextView.OnLinkClickListener linkListener;

    /**
     * Bits: 0x1 for a new model or property id 0, 0x2 for property 111, 0x4 for 220, 0x8 for a
     * full rebind; guarded by this object's monitor.
     */
    private long mDirtyFlags;

    public TooltipBinding2(DataBindingComponent aBindingComponent, View aRoot) {
        this(aBindingComponent, aRoot,
                ViewDataBinding.mapBindings(aBindingComponent, aRoot, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    private TooltipBinding2(DataBindingComponent aBindingComponent, View aRoot,
                            Object[] aBindings) {
        super(aBindingComponent, aRoot, 1,
                (ImageView) aBindings[1],
                (TextView) aBindings[5],
                (TextView) aBindings[2],
                (RichTextView) aBindings[3]);
        // The -1 is replaced by invalidateAll at the end of the constructor, which leaves only
        // 0x8.
        this.mDirtyFlags = -1L;
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) aBindings[0];
        this.rootLayout.setTag(null);
        this.actionButton = (Button) aBindings[4];
        this.actionButton.setTag(null);
        this.titleText.setTag(null);
        this.richText.setTag(null);
        setRootTag(aRoot);
        // listeners
        linkListener = new IndexedTextListener(this, 1);
        clickListener = new IndexedClickListener(this, 2);
        // Must come after both listeners exist, because the first full rebind (0x8) attaches them
        // to the button and the rich text.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long aDirtyFlags;
        // Takes and clears the bits under the lock, so changes made during binding get a further
        // pass.
        synchronized (this) {
            aDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RenaissanceTooltipViewModel aTooltipViewModel = this.tooltipViewModel;
        boolean aTooltipViewModelHideVisibility2 = false;
        java.lang.String aTooltipViewModelText3 = null;
        boolean aTooltipViewModelShowIcon = false;
        java.lang.String aTooltipViewModelDescription = null;

        // Example: property 111 gives flags 0x2, and only the 0xb group overlaps it, so the hide
        // flag is re-read and both visibilities are re-applied while the title and description
        // stay as they are.
        if ((aDirtyFlags & 0xfL) != 0L) {
            if ((aDirtyFlags & 0xdL) != 0L) {
                if (aTooltipViewModel != null) {
                    aTooltipViewModelText3 = aTooltipViewModel.getText();
                }
            }
            if ((aDirtyFlags & 0xbL) != 0L) {

                if (aTooltipViewModel != null) {
                    // read aTooltipViewModel.hideVisibility2
                    aTooltipViewModelHideVisibility2 = aTooltipViewModel.getHideVisibility();
                }
                // read !aTooltipViewModel.hideVisibility2
                aTooltipViewModelShowIcon = !aTooltipViewModelHideVisibility2;
            }
            if ((aDirtyFlags & 0x9L) != 0L) {
                if (aTooltipViewModel != null) {
                    aTooltipViewModelDescription = aTooltipViewModel.getDescription();
                }
            }
        }
        // The icon and the button take opposite values: a hide flag of true gives false for the
        // icon and true for the button. With no model the flag stays false, so the icon is shown
        // and the button is not.
        if ((aDirtyFlags & 0xbL) != 0L) {
            BindingAdaptersKt.setVisibilityWithAnimation(this.iconView, aTooltipViewModelShowIcon, false, false);
            BindingAdaptersKt.setVisibilityWithAnimation(this.actionButton, aTooltipViewModelHideVisibility2, false, false);
        }
        // Attached only on a full rebind; the handlers read the current model when fired, so a new
        // model needs no re-attachment.
        if ((aDirtyFlags & 0x8L) != 0L) {
            this.actionButton.setOnClickListener(this.clickListener);
            this.richText.setOnLinkClicked(this.linkListener);
        }
        if ((aDirtyFlags & 0xdL) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, aTooltipViewModelText3);
        }
        // No single property id reaches 0x9; only a new model, property id 0 or a full rebind
        // refreshes the description.
        if ((aDirtyFlags & 0x9L) != 0L) {
            TextViewBindingAdapter.setText(this.richText, aTooltipViewModelDescription);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModel((RenaissanceTooltipViewModel) object, fieldId);
            }
        }
        return false;
    }

    /**
     * The second parameter is the property id. Known ids set their bit and return true, which
     * requests a rebind; unknown ids return false.
     */
    private boolean onChangeViewModel(RenaissanceTooltipViewModel aViewModel, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (localFieldId == 111) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (localFieldId == 220) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void handleText(int sourceId, String text) {
        // Read at tap time; a null model or a null link callback makes the tap do nothing.
        RenaissanceTooltipViewModel model = tooltipViewModel;
        if (model != null) {
            Function1<String, Unit> listener = model.getOnClickLink();
            if (listener != null) {
                listener.invoke(text);
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 235 is the only accepted variable id; any other returns false.
        if (235 == variableId) {
            setTooltipViewModel((RenaissanceTooltipViewModel) variable);
        }

        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTooltipViewModel(RenaissanceTooltipViewModel aTooltipViewModel) {
        // Moves the slot-0 registration to the new model, so its property changes reach
        // onFieldChange and the old model's no longer do.
        updateRegistration(0, aTooltipViewModel);
        this.tooltipViewModel = aTooltipViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }


    @Override
    public final void handleClick(int sourceId, View view) {
        // Read through the base type at click time; a null model or a null hide callback makes the
        // click do nothing, and sourceId is not checked because clicks have their own handler.
        BaseTooltipViewModel model = tooltipViewModel;
        if (model != null) {
            Function0<Unit> listener = model.getOnHide();
            if (listener != null) {
                listener.invoke();
            }
        }
    }
}
