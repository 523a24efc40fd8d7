/*
 * Binds a checkout documents view model to four note views inside a linear root layout. A long of
 * dirty bits records what changed: the setter and whole-model notifications set 0x1, four property
 * notifications each set one bit, and invalidateAll sets 0x20. executeBindings copies and clears
 * those bits under the lock, calls only the model getters whose masks match, and hands each value
 * to a CheckoutBindingAdapter method for one note. Setting the model registers it in local slot 0,
 * so its later property notifications come back through onFieldChange.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.custom_views.notes.NoteSimpleView;
import level.travel.presentation.user_story.tour_feed.modules.checkout.core.CheckoutBindingAdapter;
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.CheckoutTouristDocumentsViewModel;
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.DocumentLaterItem;
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.InsuranceAgeItem;
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.VisaNoteItem;
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.VisaRulesItem;

public class CheckoutTouristDocumentsBinding extends CheckoutDocumentsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayoutCompat rootLayout;

    /**
     * Starts with every bit set, so hasPendingBindings reports work before the first pass; the
     * constructor then replaces the value through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public CheckoutTouristDocumentsBinding(@NonNull DataBindingComponent bindingComponent,
        @NonNull View root) {
        // Five binding slots are used: index 0 is the root layout and 1–4 are the note views,
        // matching the casts in the private constructor. No included layouts or id-only views are
        // declared.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
            sIncludes, sViewsWithIds));
    }

    private CheckoutTouristDocumentsBinding(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        super(bindingComponent, root, 1, (NoteSimpleView) bindings[4],
            (NoteSimpleView) bindings[1], (NoteSimpleView) bindings[3],
            (NoteSimpleView) bindings[2]);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        // Clears the view tags once mapBindings has used them to find the views.
        this.rootLayout.setTag(null);
        this.mNoteOne.setTag(null);
        this.mNoteTwo.setTag(null);
        this.mNoteThree.setTag(null);
        this.mNoteFour.setTag(null);
        setRootTag(root);
        // Schedules a first full pass, so all four notes are bound even before any model is set.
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
            // 0x20 is part of all four note masks (0x23, 0x25, 0x29, 0x31), so a full invalidation
            // rebinds every note. Plain assignment also drops any bits that were pending before.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, by setDocumentsViewModel. Any other slot falls through
        // to false and triggers no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((CheckoutTouristDocumentsViewModel) object, fieldId);
        }
        return false;
    }

    // fieldId 0 marks a change of the whole model, the others single properties
    private boolean onChangeViewModel(CheckoutTouristDocumentsViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 173) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 175) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 174) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 172) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 65 is accepted. Any other id returns false, so the caller can tell the variable
        // does not belong to this layout.
        if (65 == variableId) {
            setDocumentsViewModel((CheckoutTouristDocumentsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and zeroed under the lock. A change that arrives mid-pass
            // therefore sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CheckoutTouristDocumentsViewModel DocumentsViewModel = mDocumentsModel;
        VisaNoteItem visaCardStateDocumentsViewModel = null;
        VisaRulesItem visaRulesStateDocumentsViewModel = null;
        DocumentLaterItem touristCardStateDocumentsViewModel = null;
        InsuranceAgeItem documentSummaryDocumentsViewModel = null;

        if ((dirtyFlags & 0x3fL) != 0) {

                // Each mask is the property's own bit plus 0x1 and 0x20. For example, after only a
                // visaCardState change the flags are 0x8: only 0x29 matches, so the other three
                // reads and binds are skipped.
                if ((dirtyFlags & 0x23L) != 0) {
                    // With no model the value stays null, and the note is still bound with that
                    // null.
                    if (DocumentsViewModel != null) {
                        // read documentsViewModel.touristCardState
                        touristCardStateDocumentsViewModel = DocumentsViewModel.getTouristCardState();
                    }
                }
                if ((dirtyFlags & 0x25L) != 0) {
                    if (DocumentsViewModel != null) {
                        // read documentsViewModel.citizenshipCardState
                        visaRulesStateDocumentsViewModel = DocumentsViewModel.getCitizenshipCardState();
                    }
                }
                if ((dirtyFlags & 0x29L) != 0) {
                    if (DocumentsViewModel != null) {
                        // read documentsViewModel.visaCardState
                        visaCardStateDocumentsViewModel = DocumentsViewModel.getVisaCardState();
                    }
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    if (DocumentsViewModel != null) {
                        // read documentsViewModel.documentSummary
                        documentSummaryDocumentsViewModel = DocumentsViewModel.getDocumentSummary();
                    }
                }
        }
        // Binding runs outside the lock and uses the same masks as the reads, so each note only
        // receives a value that was just read.
        if ((dirtyFlags & 0x31L) != 0) {
            CheckoutBindingAdapter.bindNoteViewModel(this.mNoteOne, documentSummaryDocumentsViewModel);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            CheckoutBindingAdapter.bindNoteTextViewModel(this.mNoteTwo, touristCardStateDocumentsViewModel);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            CheckoutBindingAdapter.bindNoteIconViewModel(this.mNoteThree, visaCardStateDocumentsViewModel);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            CheckoutBindingAdapter.bindNoteIconTextViewModel(this.mNoteFour, visaRulesStateDocumentsViewModel);
        }
    }

    @Override
    public void setDocumentsViewModel(
        @Nullable CheckoutTouristDocumentsViewModel DocumentsViewModel) {
        // Puts the new model in slot 0 before storing it, replacing the previous registration.
        // Property changes on an old model no longer mark this binding dirty.
        updateRegistration(0, DocumentsViewModel);
        this.mDocumentsModel = DocumentsViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the variable change with id 65. The requestRebind that follows schedules
        // executeBindings.
        notifyPropertyChanged(65);
        super.requestRebind();
    }
}
