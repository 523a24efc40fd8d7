/*
 * Binds the flights header to one CheckoutFlightsHeaderAllViewModel, watched in observable slot 0.
 * Property changes are sorted by id into an economy bit, a business bit or both, so
 * executeBindings restyles only the affected choice; a whole-object change or a new model restyles
 * both. The click listeners are created once in the constructor and attached on the full rebind. A
 * tap goes through handleClick to the current model's select callback, so replacing the model
 * needs no new listeners.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listeners.IndexedClickListener;
import level.travel.BR;
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.CheckoutFlightsHeaderAllViewModel;

/**
 * Binding of item_checkout_flights_header_all: title and class caption, then the economy
 * (headerPriceText) and business (headerActionText) choices, coloured and weighted by the header
 * model and selecting their class on tap.
 */
public class CheckoutFlightsHeaderBinding extends AbstractCheckoutFlightsHeaderBinding
    implements IndexedClickListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mRoot;
    // listeners
    private final View.OnClickListener mEconomyClick;
    private final View.OnClickListener mBusinessClick;
    // flags: 0x1 flightsHeaderModel, 0x2 economy (flightClass 90, isEconomyEnabled 71, 70),
    // 0x4 business (flightClass 90, isBusinessEnabled 25, 24), 0x8 full rebind
    private long mDirtyFlags = -1L;

    public CheckoutFlightsHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 and the four text views at 1..4, in the order the super
        // constructor takes them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CheckoutFlightsHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, 0, for the header model.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
        );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.headerTitleText.setTag(null);
        this.headerSubtitleText.setTag(null);
        this.headerPriceText.setTag(null);
        this.headerActionText.setTag(null);
        setRootTag(root);
        // Indices 1 and 2 match the two cases that handleClick tells apart.
        this.mEconomyClick = new IndexedClickListener(this, 1);
        this.mBusinessClick = new IndexedClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only 0x8, which sits in both style masks and in the listener mask, so every part is
            // rebound.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.flightsHeaderModel == variableId) {
            setFlightsHeaderModel((CheckoutFlightsHeaderAllViewModel) variable);
            return true;
        }
        // Any other id is reported as not taken.
        return false;
    }

    @Override
    public void setFlightsHeaderModel(@Nullable CheckoutFlightsHeaderAllViewModel flightsHeaderModel) {
        // Slot 0 moves to the new model. A null model unregisters the old one and leaves the
        // previous styles in place, because executeBindings skips a null model.
        updateRegistration(0, flightsHeaderModel);
        this.mFlightsHeaderModel = flightsHeaderModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.flightsHeaderModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered.
        if (localFieldId != 0) {
            return false;
        }
        long flags;
        switch (fieldId) {
            // fieldId 0 is a whole-object notification; it marks the model bit, which both style
            // masks include.
            case 0: flags = 0x1L; break;
            // 0x6 is 0x2 | 0x4, so this property restyles both choices.
            case 90: flags = 0x6L; break;
            case 71: case 70: flags = 0x2L; break;
            case 25: case 24: flags = 0x4L; break;
            // Other properties change nothing shown here; returning false requests no rebind.
            default: return false;
        }
        synchronized(this) {
            mDirtyFlags |= flags;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CheckoutFlightsHeaderAllViewModel model = mFlightsHeaderModel;
        // 0xB covers the model, economy and full-rebind bits.
        if ((dirtyFlags & 0xBL) != 0 && model != null) {
            this.headerPriceText.setTextColor(model.getEconomyTextColor());
            this.headerPriceText.setTypeface(model.getEconomyTypeface());
        }
        // 0xD covers the model, business and full-rebind bits; a change with fieldId 25 sets only
        // 0x4, so only this block runs.
        if ((dirtyFlags & 0xDL) != 0 && model != null) {
            this.headerActionText.setTextColor(model.getBusinessTextColor());
            this.headerActionText.setTypeface(model.getBusinessTypeface());
        }
        // Only on a full rebind, since the listeners read the model at tap time.
        if ((dirtyFlags & 0x8L) != 0) {
            this.headerPriceText.setOnClickListener(mEconomyClick);
            this.headerActionText.setOnClickListener(mBusinessClick);
        }
    }

    // 1: economy tapped, 2: business tapped; the model ignores taps on a disabled or selected class
    @Override
    public final void handleClick(int viewIndex, View v) {
        CheckoutFlightsHeaderAllViewModel model = mFlightsHeaderModel;
        // A tap that comes before any model is set is ignored.
        if (model == null) {
            return;
        }
        if (viewIndex == 1) {
            model.getOnSelectEconomy().invoke();
        } else {
            model.getOnSelectBusiness().invoke();
        }
    }
}
