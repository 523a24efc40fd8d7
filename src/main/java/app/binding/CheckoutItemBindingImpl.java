/*
 * Binds one included-service row of a hotel checkout. The view model's title, subtitle and icon go
 * into their three views, and each view is shown or hidden by its own flag. The action button's
 * visibility follows hasAction. setViewModel and observed changes set bits in mDirtyFlags, and
 * requestRebind later runs executeBindings, which takes and clears those bits under the lock and
 * updates only what they cover. A click on the button reaches handleClick through
 * IndexedClickListener and runs the action of the model bound at that moment.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listeners.IndexedClickListener;
import level.travel.BR;
import level.travel.R;
import level.travel.presentation.BindingAdaptersKt;
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.HotelCheckoutItemState;

/**
 * Binding of item_checkout_hotel_include_on (HotelIncludeOnItem): icon, title and subtitle of an
 * included hotel service, with the action button when the state has an action.
 */
public class CheckoutItemBindingImpl extends CheckoutItemBindingBase implements IndexedClickListener.ClickHandler {
    /**
     * There are no included sub-layouts, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Guideline3 carries no binding tag, so its id maps it to slot 5 of the bindings array;
        // slots 0 to 4 come from tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline3, 5);
    }
    // views
    @NonNull
    private final LinearLayout mRootLayout;
    // listeners
    private final View.OnClickListener mClickListener;
    // flags: 0x1 viewModel, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public CheckoutItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has six slots: 0 to 4 for tagged views and 5 for the guideline. The private
        // constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CheckoutItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because slot 0 holds the view model that setViewModel
        // registers. The casts must follow the base constructor's parameter order.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (Guideline) bindings[5]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (ImageButton) bindings[4]
        );
        this.mRootLayout = (LinearLayout) bindings[0];
        // Clears the binding tags that mapBindings read, now that every view is held in a field.
        this.mRootLayout.setTag(null);
        this.mIconImage.setTag(null);
        this.mTitleText.setTag(null);
        this.mSubtitleText.setTag(null);
        this.mCloseButton.setTag(null);
        // Links the root view back to this binding object.
        setRootTag(root);
        // Index 1 comes back to handleClick as viewIndex; only the action button uses this
        // listener.
        this.mClickListener = new IndexedClickListener(this, 1);
        // Sets the full-rebind bit, so the first pass binds every view and attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. Bit 0x2 falls inside both masks in executeBindings, so
            // a pending 0x1 is covered anyway.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings has taken and cleared the bits.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false, telling the caller this binding did not take the variable.
        if (235 == variableId) { // viewModel
            setViewModel((HotelCheckoutItemState) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable HotelCheckoutItemState viewModel) {
        // Registers the new model as observed field 0, so its change notifications reach
        // onFieldChange.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // ORing keeps a pending full rebind. If 0x2 is still set, the next pass sees 0x3 and
            // runs both branches.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change (BR._all) on field 0 marks the model dirty. A change to a
        // single property returns false and schedules no pass.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under one lock means a change that arrives during binding sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        HotelCheckoutItemState viewModel = mViewModel;
        String title = null;
        String subtitle = null;
        Drawable icon = null;
        boolean hasTitle = false;
        boolean hasSubtitle = false;
        boolean hasIcon = false;
        boolean hasAction = false;
        // Mask 0x3 means a model change or a full rebind. With a null model the texts and icon
        // stay null and every flag stays false, so all three views get the false visibility state.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                title = viewModel.getTitle();
                subtitle = viewModel.getSubtitle();
                icon = viewModel.getIcon();
                hasTitle = viewModel.getHasTitle();
                hasSubtitle = viewModel.getHasSubtitle();
                hasIcon = viewModel.getHasIcon();
                hasAction = viewModel.getHasAction();
            }
            TextViewBindingAdapter.setText(this.mTitleText, title);
            BindingAdaptersKt.setVisibilityOrHide(this.mTitleText, hasTitle, false);
            TextViewBindingAdapter.setText(this.mSubtitleText, subtitle);
            BindingAdaptersKt.setVisibilityOrHide(this.mSubtitleText, hasSubtitle, false);
            ImageViewBindingAdapter.setImageDrawable(this.mIconImage, icon);
            BindingAdaptersKt.setVisibilityOrHide(this.mIconImage, hasIcon, false);
            // The button's visibility goes through toVisibility, not setVisibilityOrHide like the
            // other three views.
            this.mCloseButton.setVisibility(BindingAdaptersKt.toVisibility(hasAction));
        }
        // The listener object never changes, so it is attached only on a full rebind and not on
        // each model change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mCloseButton.setOnClickListener(mClickListener);
        }
    }

    // Invokes the view model's action when the action button is clicked
    @Override
    public final void handleClick(int viewIndex, View v) {
        // The model is read at click time, so the action comes from whichever model is bound then.
        // With no model or no action, the click does nothing.
        HotelCheckoutItemState viewModel = mViewModel;
        if (viewModel != null && viewModel.getAction() != null) {
            viewModel.getAction().invoke();
        }
    }
}
