/*
 * Binds one HotelPackagePriceItem to a card row. The row shows the item's name, price and warning
 * texts and its checkbox state, and the checkbox visibility is computed by toVisibility from the
 * negated mandatory flag. A setter or invalidateAll sets bits in dirtyFlags and requests a rebind;
 * executeBindings later takes and clears those bits under the object lock and updates only the
 * views those bits cover. The tooltip button gets one click listener, which routes back into
 * handleClick to run the item's tooltip callback. The item is not registered as an observable, so
 * changes inside it show only after the item is set again or the binding is invalidated.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function0;
import app.listeners.IndexedClickListener;
import app.pricing.HotelPackagePriceItem;
import level.travel.R;
import level.travel.presentation.BindingAdaptersKt;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CheckableCardBinding extends ListItemBinding implements IndexedClickListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps views that carry no bound expression to their slots in the bindings array: root goes to
     * slot 6 and header_low_cost to slot 7, and both are passed to the superclass.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.root, 6);
        viewIds.put(R.id.header_low_cost, 7);
    }

    private final CardView cardView;
    private final View.OnClickListener clickListener;
    /**
     * Bit 0x1 means a new item was set and bit 0x2 means a full invalidation. The initial -1 is
     * overwritten with 0x2 by the invalidateAll call at the end of the constructor.
     */
    private long dirtyFlags = -1;

    public CheckableCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots are the highest index used, 7, plus one; slot 0 is the CardView root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIds));
    }

    private CheckableCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[4], (CheckBox) bindings[5], (FrameLayout) bindings[7], (ImageButton) bindings[3], (LinearLayout) bindings[6], (TextView) bindings[2]);
        // Tags are cleared after mapBindings has used them to locate the views.
        this.nameText.setTag(null);
        this.countText.setTag(null);
        this.selectedCheckBox.setTag(null);
        this.tooltipButton.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        // Index 1 is the value handleClick receives; handleClick ignores it because this binding
        // creates only one listener.
        clickListener = new IndexedClickListener(this, 1);
        // Schedules the first bind, which also attaches the click listener because invalidateAll
        // sets bit 0x2.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding registers no observable, so no field change ever marks it dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsOrig = 0;
        // The flags are copied and zeroed in one locked step, so a setter that runs on another
        // thread during the pass leaves its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlagsOrig = dirtyFlags;
            dirtyFlags = 0;
        }
        // localize variables for thread safety
        HotelPackagePriceItem viewModel = mListItemModel;
        // viewModel.getPrice()
        java.lang.String viewModelGetPrice = null;
        // viewModel.isSelected()
        boolean viewModelIsSelected = false;
        // viewModel.getWarning()
        java.lang.String viewModelGetWarning = null;
        // viewModel.getName()
        java.lang.String viewModelGetName = null;
        // !viewModel.isMandatory()
        boolean viewModelIsMandatoryViewVisibilityNotViewModelIsMandatory = false;
        // viewModel.isMandatory()
        boolean viewModelIsMandatory = false;
        // Mask 0x3 covers both a new item and a full invalidation. With a null item every read
        // keeps its default: the texts become null, the checkbox is unchecked, and the visibility
        // flag is true because the mandatory flag stays false.
        if ((dirtyFlagsOrig & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.isSelected()
                viewModelIsSelected = viewModel.isSelected();
                // read viewModel.getName()
                viewModelGetName = viewModel.getName();
                // read viewModel.isMandatory()
                viewModelIsMandatory = viewModel.isMandatory();
                // read viewModel.getWarning()
                viewModelGetWarning = viewModel.getWarning();
                // read viewModel.getPrice()
                viewModelGetPrice = viewModel.getPrice();
            }

            // read !viewModel.isMandatory()
            viewModelIsMandatoryViewVisibilityNotViewModelIsMandatory = !viewModelIsMandatory;
        }
        // update ui
        if ((dirtyFlagsOrig & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, viewModelGetName);
            TextViewBindingAdapter.setText(this.countText, viewModelGetPrice);
            CompoundButtonBindingAdapter.setChecked(this.selectedCheckBox, viewModelIsSelected);
            this.selectedCheckBox.setVisibility(BindingAdaptersKt.toVisibility(viewModelIsMandatoryViewVisibilityNotViewModelIsMandatory));
            TextViewBindingAdapter.setText(this.descriptionText, viewModelGetWarning);
        }
        // Only bit 0x2 reattaches the listener. A setListItemModel call sets 0x1 alone, so 0x1 &
        // 0x2 is 0 and the listener is left as it is.
        if ((dirtyFlagsOrig & 0x2L) != 0) {
            this.tooltipButton.setOnClickListener(clickListener);
        }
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
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, so the caller knows the variable is not handled here. A
        // value of the wrong type under id 235 fails the cast with ClassCastException.
        switch (variableId) {
            case 235:
                setListItemModel((HotelPackagePriceItem) variable);
                return true;
            default:
                return false;
        }

    }

    @Override
    public void setListItemModel(HotelPackagePriceItem vm) {
        // The item is stored without updateRegistration, so its own property changes do not
        // trigger a rebind.
        this.mListItemModel = vm;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // The rebind is requested rather than run, so several setter calls made before the next
        // frame merge into one executeBindings pass.
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    // Listener Stub Implementations

    @Override
    public final void handleClick(int index, View view) {
        // viewModel
        HotelPackagePriceItem viewModel = this.mListItemModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.getOnClickTooltip()
        Function0<kotlin.Unit> viewModelOnClickTooltip = null;
        // viewModel.getOnClickTooltip() != null
        boolean viewModelOnClickTooltipJavaLangObjectNull = false;
        // viewModel.getOnClickTooltip().invoke()
        java.lang.Object viewModelOnClickTooltipInvoke = null;


        // The callback runs only when both the item and its tooltip callback are non-null;
        // otherwise the click does nothing. The callback's return value is not used.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelOnClickTooltip = viewModel.getOnClickTooltip();

            viewModelOnClickTooltipJavaLangObjectNull = (viewModelOnClickTooltip) != (null);
        }
        if (viewModelOnClickTooltipJavaLangObjectNull) {

            viewModelOnClickTooltipInvoke = viewModelOnClickTooltip.invoke();
        }
    }
}
