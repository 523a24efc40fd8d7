/*
 * Binds a DalraVelSignedViewModel to a card with accept and decline buttons and a description
 * text. The model's getCanPay and getPayText set the decline button's visibility and label. Its
 * three Function0 callbacks run when the decline button, the description or the accept button is
 * clicked. The listeners and the description's HTML string do not depend on the model, so they are
 * set only on a full refresh, while model values are read again each time the model is replaced.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function0;
import level.travel.R;
import level.travel.presentation.BindingAdaptersKt;
import level.travel.presentation.user_story.client_profile.order_feed.view.view_model.DalraVelSignedViewModel;
import app.listeners.IndexedClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds a DalraVelSignedViewModel. Clicks go through IndexedClickListener to handleClick, keyed by
 * a source id.
 */
public class DalraVelSignedBinding2 extends DalraVelSignedBinding implements IndexedClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bits: 0x1 view model replaced, 0x2 full refresh from invalidateAll.
     */
    private long mDirtyFlags = -1;

    private final ConstraintLayout mboundView0;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback13;

    static {
        // These three views have no binding expressions and are found by id into slots 4 to 6.
        // Slot 1 is the description, and slots 2 and 3 are the accept and decline buttons.
        sViewsWithIds.put(R.id.image_done, 4);
        sViewsWithIds.put(R.id.text_message, 5);
        sViewsWithIds.put(R.id.text_document, 6);
    }

    public DalraVelSignedBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DalraVelSignedBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[2]
                , (Button) bindings[3]
                , (ImageView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
        );
        this.acceptButton.setTag(null);
        this.declineButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.descriptionView.setTag(null);
        setRootTag(root);
        // The second argument is the source id that handleClick switches on. Id 3 is later set on
        // declineButton, id 1 on descriptionView and id 2 on acceptButton.
        mCallback11 = new IndexedClickListener(this, 3);
        mCallback12 = new IndexedClickListener(this, 1);
        mCallback13 = new IndexedClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 235 is accepted; any other id returns false and leaves the model untouched.
        if (235 == variableId) {
            setViewModel((DalraVelSignedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setViewModel(DalraVelSignedViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DalraVelSignedViewModel ViewModel = this.viewModel;
        java.lang.String ViewModelDeclineAction = null;
        boolean ViewModelHasDocument = false;

        // Reads the model on a model change or a full refresh. With a null model, the label stays
        // null and the visibility flag stays false.
        if ((dirtyFlags & 0x3L) != 0) {


                if (ViewModel != null) {
                    // read ViewModel.hasDocument
                    ViewModelHasDocument = ViewModel.getCanPay();
                    // read ViewModel.declineAction
                    ViewModelDeclineAction = ViewModel.getPayText();
                }
        }
        // Only a full refresh (bit 0x2) attaches the listeners and the description text. Setting a
        // new model alone leaves flags at 1, so this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.acceptButton.setOnClickListener(mCallback13);
            this.declineButton.setOnClickListener(mCallback11);
            // The string resource goes through setHtmlText rather than being set as plain text.
            BindingAdaptersKt.setHtmlText(this.descriptionView, this.descriptionView.getResources().getString(R.string.dalravel_signed_dalravel_account));
            this.descriptionView.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.declineButton, ViewModelDeclineAction);
            // toVisibility turns the getCanPay result into the decline button's visibility.
            this.declineButton.setVisibility(BindingAdaptersKt.toVisibility(ViewModelHasDocument));
        }
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // Each case reads this.viewModel at click time, so a model set after binding is the one
        // used. A null model or a null callback makes the click do nothing. For example, tapping
        // declineButton delivers id 3 and invokes the result of getPay().
        switch(sourceId) {
            case 3: {
                DalraVelSignedViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    Function0<kotlin.Unit> viewModelOnDocumentClicked = viewModel.getPay();
                    if (viewModelOnDocumentClicked != null) {
                        viewModelOnDocumentClicked.invoke();
                    }
                }
                break;
            }
            case 1: {
                DalraVelSignedViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    Function0<kotlin.Unit> viewModelOnMessageClicked = viewModel.getNavigateToDalravel();
                    if (viewModelOnMessageClicked != null) {
                        viewModelOnMessageClicked.invoke();
                    }
                }
                break;
            }
            case 2: {
                DalraVelSignedViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    Function0<kotlin.Unit> viewModelOnAccountClicked = viewModel.getDownloadDocument();
                    if (viewModelOnAccountClicked != null) {
                        viewModelOnAccountClicked.invoke();
                    }
                }
                break;
            }
        }
    }
}
