/*
 * Binds a PolicyEntry to an intro screen with three text views and a start button laid out against
 * four guidelines. setIntroModel stores the entry and marks bit 0. executeBindings copies the
 * entry's hint, index text and title into the three text views, and shows the first one only when
 * the hint is non-null. The button's listener is attached once, on the initial pass, and each
 * click asks the entry bound at that moment to open its document. The entry is not registered as
 * observable, so changes inside it appear only after setIntroModel or invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.listeners.IndexedClickListener;
import level.travel.R;
import level.travel.presentation.BindingAdaptersKt;
import level.travel.presentation.user_story.intro.PolicyEntry;

public class IntroBinding2 extends IntroBinding implements IndexedClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts NO_INCLUDE_IDS = null;
    /**
     * The guidelines carry no binding expressions, so they are located by id into slots 5 to 8.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.guideline_top, 5);
        VIEW_IDS.put(R.id.guideline_bottom, 6);
        VIEW_IDS.put(R.id.guideline_start, 7);
        VIEW_IDS.put(R.id.guideline_end, 8);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final View.OnClickListener clickListener;

    // bit 0: introModel, bit 1: initial binding
    private long dirtyFlags = -1L;

    public IntroBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots in total: the root and four tagged views fill 0 to 4, and the guidelines fill
        // 5 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, NO_INCLUDE_IDS, VIEW_IDS));
    }

    private IntroBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (Guideline) bindings[6]
            , (Guideline) bindings[8]
            , (Guideline) bindings[7]
            , (Guideline) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mStartButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mTitleText.setTag(null);
        this.mSubtitleText.setTag(null);
        this.mFooterText.setTag(null);
        setRootTag(root);
        // Built once, with this binding as click handler and source id 1. It is attached to the
        // start button only when bit 1 is set.
        this.clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (235 == variableId) {
            setIntroModel((PolicyEntry) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIntroModel(PolicyEntry IntroModel) {
        this.mIntroModel = IntroModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PolicyEntry introModel = mIntroModel;
        boolean textHint = false;
        java.lang.String introModelGetHint = null;
        java.lang.String introModelGetTitle = null;
        java.lang.String introModelGetIndexText = null;

        // Both a new entry (bit 0) and the initial pass (bit 1) reach this block. A null entry
        // leaves all three strings null and textHint false, which hides mTitleText.
        if ((dirtyFlags & 0x3L) != 0) {
                if (introModel != null) {
                    // read introModel.hint
                    introModelGetHint = introModel.getHint();
                    // read introModel.title
                    introModelGetTitle = introModel.getTitle();
                    // read introModel.indexText
                    introModelGetIndexText = introModel.getIndexText();
                }
                // read introModel.hint != null
                textHint = (introModelGetHint) != (null);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Only the initial pass attaches the listener. A later setIntroModel leaves the flags
            // at 0x1, and 0x1 & 0x2 is 0, so the existing listener stays in place.
            this.mStartButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The hint's presence alone decides mTitleText's visibility. The title string goes to
            // mFooterText, not to mTitleText.
            TextViewBindingAdapter.setText(this.mTitleText, introModelGetHint);
            this.mTitleText.setVisibility(BindingAdaptersKt.toVisibility(textHint));
            TextViewBindingAdapter.setText(this.mSubtitleText, introModelGetIndexText);
            TextViewBindingAdapter.setText(this.mFooterText, introModelGetTitle);
        }
    }

    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {

        // Reads the entry at click time. A click before any entry is set, or after a null one,
        // does nothing. sourceId is ignored.
        PolicyEntry introModel = mIntroModel;
        boolean bool = false;

        bool = (introModel != null);
        if (bool) {

            introModel.openDocument();
        }
    }
}
