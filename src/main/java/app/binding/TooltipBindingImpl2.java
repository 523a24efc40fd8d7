/*
 * Binds a GuaranteeViewModel to a tooltip layout. Its text goes into a rich-text message, its hide
 * flag goes to the action button and the flag's negation to the icon, a button tap invokes the
 * model's onHide, and link taps in the message go to the model's onLinkClicked. The model is
 * registered as local field 0, so its property notifications pass through onFieldChange into
 * onTooltipChanged, which marks dirty bits. executeBindings consumes those bits under a lock and
 * refreshes only the affected views. Two indexed listeners route clicks and link taps back to
 * handleClick and handleText.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import level.travel.R;
import level.travel.presentation.custom_views.RichTextView;
import app.listeners.IndexedClickListener;
import app.listeners.IndexedTextListener;

public class TooltipBindingImpl2 extends TooltipBinding7
        implements IndexedTextListener.TextHandler
                , IndexedClickListener.ClickHandler
{

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Puts the title view into slot 4 of the bindings array. It is the only view found by id
     * rather than by binding tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
    }

    private final Button actionButton;
    private final RichTextView.OnLinkClickListener linkListener;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener clickListener;
    /**
     * The initial -1 is replaced with 0x8 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    public TooltipBindingImpl2(DataBindingComponent bindingComponent, View root) {
        // The 5 slots hold the root layout at 0, the action button at 1, the icon at 2, the
        // message at 3 and the title at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
    }

    /**
     * Handles notifications from the registered model. fieldId 0, the whole-object change, sets
     * 0x1, while ids 111 and 220 set 0x2 and 0x4 as named in the flag mapping below. Any other id
     * returns false and causes no rebind.
     */
    private boolean onTooltipChanged(level.travel.presentation.components.features.tooltip.view_model.GuaranteeViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 111) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 220) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean tooltipHiddenBoolean = false;
        level.travel.presentation.components.features.tooltip.view_model.GuaranteeViewModel viewModel = this.viewModel;
        boolean tooltipHiddenBooleanViewVISIBLEViewGONE = false;
        java.lang.String viewModelText2 = null;

        // 0xd is 0x1|0x4|0x8 and re-reads the text; 0xb is 0x1|0x2|0x8 and re-reads the hide flag.
        // Example: a notification with id 220 sets 0x4, so 0x4&0xd is nonzero but 0x4&0xb is zero,
        // and only the message text is updated.
        if ((dirtyFlags & 0xfL) != 0) {
            // With a null model the text stays null, so the message is set to null.
            if ((dirtyFlags & 0xdL) != 0 && viewModel != null) {
                // read viewModel.text2
                viewModelText2 = viewModel.getText();
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if (viewModel != null) {
                    // read viewModel.hidden
                    tooltipHiddenBoolean = viewModel.getHideVisibility();
                }

                // read !tooltip.hidden
                tooltipHiddenBooleanViewVISIBLEViewGONE = !tooltipHiddenBoolean;
            }
        }
        // The icon and the button always receive opposite flags. With a null model the hide flag
        // is false, so the icon gets true and the button false.
        if ((dirtyFlags & 0xbL) != 0) {

            level.travel.presentation.BindingAdaptersKt.setVisibilityWithAnimation(this.icon, tooltipHiddenBooleanViewVISIBLEViewGONE, false, false);
            level.travel.presentation.BindingAdaptersKt.setVisibilityWithAnimation(this.actionButton, tooltipHiddenBoolean, false, false);
        }
        // Both listeners are attached only when bit 0x8 is set, which happens solely through
        // invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            this.actionButton.setOnClickListener(clickListener);
            this.message.setOnLinkClicked(linkListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewModelText2);
        }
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
     * Sets exactly 0x8. Since 0xd and 0xb both include 0x8, the next pass re-reads the text and
     * the hide flag and reattaches both listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Only local field 0 (the model itself) is observed, matching the count of 1 passed to the
     * superclass.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTooltipChanged((level.travel.presentation.components.features.tooltip.view_model.GuaranteeViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public final void handleText(int listenerId, String text) {

        level.travel.presentation.components.features.tooltip.view_model.GuaranteeViewModel tooltip = this.viewModel;
        boolean ok = tooltip != null;
        if (!ok)
            return;

        kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit> tooltipOnLinkClicked = tooltip != null ? tooltip.getOnLinkClicked() : null;
        ok = tooltipOnLinkClicked != null;
        if (!ok)
            return;

        // tooltip.onLinkClicked.invoke(text)
        kotlin.Unit __tempOnLinkClicked__ = tooltipOnLinkClicked.invoke(text);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (235 == variableId) {
            setViewModel((level.travel.presentation.components.features.tooltip.view_model.GuaranteeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(level.travel.presentation.components.features.tooltip.view_model.GuaranteeViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int viewId, View view) {
        level.travel.presentation.components.features.tooltip.view_model.BaseTooltipViewModel tooltip = this.viewModel;
        // tooltip != null
        boolean tooltipJavaLangObjectNull = false;


        tooltipJavaLangObjectNull = (tooltip) != (null);
        if (tooltipJavaLangObjectNull) {

                kotlin.jvm.functions.Function0<kotlin.Unit> tooltipOnHide = tooltip.getOnHide();

                if (tooltipOnHide != null) {
                    tooltipOnHide.invoke();
                }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): tooltip
        flag 1 (0x2L): tooltip.hidden
        flag 2 (0x4L): tooltip.text2
        flag 3 (0x8L): null
    flag mapping end*/
    private TooltipBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the observed-field count of 1 and the icon, message and title views up to
        // TooltipBinding7, which exposes the icon and message used above. The root layout and
        // action button stay private here.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (level.travel.presentation.custom_views.RichTextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.icon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton = (android.widget.Button) bindings[1];
        this.actionButton.setTag(null);
        this.message.setTag(null);
        setRootTag(root);
        // listeners
        this.linkListener = new app.listeners.IndexedTextListener(this, 2);
        this.clickListener = new app.listeners.IndexedClickListener(this, 1);
        invalidateAll();
    }

}
