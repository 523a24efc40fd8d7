/*
 * Binds a decline view model's title, reason, action text and decline flag into five views, and
 * forwards two clicks to callbacks that the model supplies. Pending work is kept in a dirty-flag
 * word: setViewModel sets bit 1 and invalidateAll sets bit 2. executeBindings copies and clears
 * the word under the lock. It writes texts and visibility when either bit is set, and it attaches
 * the click listeners only when bit 2 is set. The model is not observed, so changes inside it
 * reach the views only when it is set again or the whole binding is invalidated.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function0;
import app.listeners.IndexedClickListener;
import kotlin.Unit;
import level.travel.presentation.BindingAdaptersKt;
import level.travel.presentation.user_story.client_profile.order_feed.view.view_model.DalraVelDeclineViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds a DalraVelDeclineViewModel to a five-view layout. Clicks on the decline text and the action
 * button both come back through handleClick, told apart by source id.
 */
public class DalraVelDeclineBinding extends AbstractDalraVelDeclineBinding implements IndexedClickListener.ClickHandler {

    /**
     * With no included layouts and no id map, each of the five views is located only by its layout
     * binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    private final TextView titleText;
    private final TextView messageText;
    private final TextView declineText;
    private final Button actionButton;
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    // values
    private long mDirtyFlags = -1L;

    public DalraVelDeclineBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns five slots indexed by the views' binding tags, and the private
        // constructor casts each slot to the type it expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DalraVelDeclineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);

        rootLayout = (LinearLayout) bindings[0];
        // Clearing each tag removes the binding tag that mapBindings used to find the view.
        rootLayout.setTag(null);
        titleText = (TextView) bindings[1];
        titleText.setTag(null);
        messageText = (TextView) bindings[2];
        messageText.setTag(null);
        declineText = (TextView) bindings[3];
        declineText.setTag(null);
        actionButton = (Button) bindings[4];
        actionButton.setTag(null);

        this.setRootTag(root);
        // declineText gets the listener with source id 1 and actionButton gets the one with id 2
        // in executeBindings, and handleClick switches on those ids.
        this.mCallback1 = new IndexedClickListener(this, 1);
        this.mCallback2 = new IndexedClickListener(this, 2);
        // Replaces the starting -1 with 2, so the first executeBindings wires both listeners and
        // writes every view, using null texts until a model is set.
        invalidateAll();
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
            // This assigns rather than ORs, so a pending bit 1 is dropped. Bit 2 alone still
            // passes the mask-3 check, so the full pass reads the current model anyway.
            mDirtyFlags = 2;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean valid = true;

        switch (variableId) {
            // 235 is the only variable id this binding accepts; any other id returns false so the
            // caller knows nothing was applied.
            case 235:
                setViewModel((DalraVelDeclineViewModel) variable);
                break;
            default:
                valid = false;
        }

        return valid;
    }

    public void setViewModel(DalraVelDeclineViewModel viewModel) {
        this.mDalraVelDeclineModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }

        // Reports the change under the same id that setVariable accepts, then schedules a rebind.
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // super received 0 observed fields, so no field event can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            // Copying and zeroing inside the lock means a setViewModel that runs concurrently sets
            // its bit on the fresh word and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String title = null;
        String reason = null;
        boolean declined = false;
        boolean hasMessage = false;
        String buttonText = null;

        DalraVelDeclineViewModel model = mDalraVelDeclineModel;

        if ((dirtyFlags & 3) != 0) {
            if (model != null) {
                reason = model.getReasonText();
                title = model.getTitle();
                declined = model.isDeclinedOrClosed();
                buttonText = model.getActionText();
                // Example: a non-null reason gives hasMessage true, so toVisibility(true) is
                // applied to messageText; a null reason passes false. With a null model every
                // local keeps its default of null texts and false flags.
                hasMessage = reason != null;
            }
        }

        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(titleText, title);
            TextViewBindingAdapter.setText(messageText, reason);
            messageText.setVisibility(BindingAdaptersKt.toVisibility(hasMessage));
            declineText.setVisibility(BindingAdaptersKt.toVisibility(declined));
            TextViewBindingAdapter.setText(actionButton, buttonText);
        }

        // Only invalidateAll sets bit 2, so listeners are attached after construction or a full
        // invalidate, not on each model change. handleClick reads the model at click time, so
        // swapping models needs no rewiring.
        if ((dirtyFlags & 2) != 0) {
            declineText.setOnClickListener(mCallback1);
            actionButton.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        switch (sourceId) {
            case 1:
                // Source 1 calls the model's recreate callback; with no model or a null callback
                // the click is ignored.
                DalraVelDeclineViewModel viewModel = this.mDalraVelDeclineModel;
                boolean hasModel = viewModel != null;
                if (hasModel) {
                    Function0<Unit> callback = viewModel.getRecreateCallback();
                    boolean hasCallback = callback != null;
                    if (hasCallback) {
                        callback.invoke();
                    }
                }
                break;
            case 2:
                // Source 2 calls the model's action callback under the same two null checks.
                DalraVelDeclineViewModel model = this.mDalraVelDeclineModel;
                boolean hasModelForAction = model != null;
                if (hasModelForAction) {
                    Function0<Unit> callback = model.getActionCallback();
                    boolean hasCallback = callback != null;
                    if (hasCallback) {
                        callback.invoke();
                    }
                }
                break;
        }
    }
}
