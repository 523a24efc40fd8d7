/*
 * Fills a checkout row (icon, title, subtitle and close button) from a HotelCheckoutItemState and
 * runs the item's action when the close button is clicked. setViewModel observes the item in local
 * slot 0 and sets bit 0x1; onFieldChange turns an all-properties change from that item into the
 * same bit. executeBindings reads every item property once, applies text, drawable and visibility
 * on bit 0x1 or the full-pass bit 0x2, and attaches the click listener only on the full pass.
 * handleClick re-reads mViewModel at click time rather than using values captured during binding.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listeners.IndexedClickListener;
import level.travel.R;
import level.travel.presentation.BindingAdaptersKt;
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.HotelCheckoutItemState;

public class CheckoutItemBinding extends CheckoutItemBindingBase implements IndexedClickListener.ClickHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout mRootLayout;
    // listeners
    private final android.view.View.OnClickListener mClickListener;

    // runtime
    private long mDirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId,  Object object, int fieldId) {
        switch(localFieldId) {
            case 0 :
                // Local id 0 is the slot that setViewModel registers the item under.
                return onItemChanged((HotelCheckoutItemState) object, fieldId);
        }
        return false;
    }
    private boolean onItemChanged(@androidx.annotation.Nullable HotelCheckoutItemState item, int fieldId) {
        // Only field id 0, the data binding id for all properties at once, marks the item dirty. A
        // notification for a single property returns false and causes no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public CheckoutItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent
     bindingComponent, @androidx.annotation.NonNull View root) {
        // Six slots: 0 the root frame, 1 the icon, 2 and 3 the two text views, 4 the close button
        // and 5 the guideline placed by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CheckoutItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent
     bindingComponent, @androidx.annotation.NonNull View root, @androidx.annotation.NonNull Object[] bindings) {
        // The 1 is the number of observed local slots, matching the single registration in
        // setViewModel.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageButton) bindings[4]
        );
        this.mSubtitleText.setTag(null);
        this.mIconImage.setTag(null);
        this.mRootLayout = (android.widget.FrameLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTitleText.setTag(null);
        this.mCloseButton.setTag(null);
        setRootTag(root);
        // Created once with view index 1, which comes back as viewIndex in handleClick.
        // handleClick does not look at that index.
        this.mClickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // variable values
        java.lang.String itemTitle = null;
        boolean itemHasIcon = false;
        java.lang.String itemSubtitle = null;
        boolean itemHasTitle = false;
        boolean itemHasSubtitle = false;
        boolean itemHasAction = false;
        Drawable itemIcon = null;
        HotelCheckoutItemState item = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item every value keeps its default: null text, a null drawable and
                // false flags. Each view then receives false for its visibility flag.
                if(item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.subtitle
                    itemSubtitle = item.getSubtitle();
                    // read item.hasTitle
                    itemHasTitle = item.getHasTitle();
                    // read item.hasIcon
                    itemHasIcon = item.getHasIcon();
                    // read item.hasSubtitle
                    itemHasSubtitle = item.getHasSubtitle();
                    // read item.hasAction
                    itemHasAction = item.getHasAction();
                    // read item.icon
                    itemIcon = item.getIcon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mSubtitleText, itemSubtitle);
            BindingAdaptersKt.setVisibilityOrHide(this.mSubtitleText, itemHasSubtitle, false);
            ImageViewBindingAdapter.setImageDrawable(this.mIconImage, itemIcon);
            BindingAdaptersKt.setVisibilityOrHide(this.mIconImage, itemHasIcon, false);
            TextViewBindingAdapter.setText(this.mTitleText, itemTitle);
            BindingAdaptersKt.setVisibilityOrHide(this.mTitleText, itemHasTitle, false);
            // The close button goes through toVisibility directly, instead of setVisibilityOrHide
            // like the other three views.
            this.mCloseButton.setVisibility(BindingAdaptersKt.toVisibility(itemHasAction));
        }
        // Bit 0x2 is set only by invalidateAll, so the listener is attached on the first pass and
        // after any later invalidateAll, not on ordinary item changes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mCloseButton.setOnClickListener(mClickListener);
        }
    }

    // Invokes the item's action when the action button is clicked
    @Override
    public final void handleClick(int viewIndex, View v) {
        // Reading the field at click time means a click after setViewModel(null) does nothing, and
        // an item whose action is null is ignored.
        HotelCheckoutItemState item = mViewModel;
        if (item != null) {
            kotlin.jvm.functions.Function0<kotlin.Unit> itemAction = item.getAction();
            if (itemAction != null) {
                itemAction.invoke();
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (235 == variableId) {
            setViewModel((HotelCheckoutItemState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable HotelCheckoutItemState ViewModel) {
        // Registering before storing swaps the observed object. Changes from the previously set
        // item stop marking this binding dirty, and a null item simply removes the observation.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The guideline is reached only through this id and has no binding expression.
        sViewsWithIds.put(R.id.guideline3, 5);
    }
}
