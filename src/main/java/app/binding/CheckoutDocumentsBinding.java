/*
 * Abstract binding that holds four NoteSimpleView notes, fixed at construction, and a
 * CheckoutTouristDocumentsViewModel that a subclass receives through setDocumentsViewModel.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import level.travel.presentation.custom_views.notes.NoteSimpleView;
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.CheckoutTouristDocumentsViewModel;

public abstract class CheckoutDocumentsBinding extends ViewDataBinding {

    public final NoteSimpleView mNoteOne;
    public final NoteSimpleView mNoteTwo;
    public final NoteSimpleView mNoteThree;
    public final NoteSimpleView mNoteFour;
    protected CheckoutTouristDocumentsViewModel mDocumentsModel;

    /**
     * All four note arguments share one type, so swapping any two compiles and silently puts a
     * note in the wrong field; the argument order alone decides which field gets which view.
     */
    protected CheckoutDocumentsBinding(final Object bindingComponent, final View view, final int localFieldCount, final NoteSimpleView mNoteOne, final NoteSimpleView mNoteTwo, final NoteSimpleView mNoteThree, final NoteSimpleView mNoteFour) {
        super(bindingComponent, view, localFieldCount);
        this.mNoteOne = mNoteOne;
        this.mNoteTwo = mNoteTwo;
        this.mNoteThree = mNoteThree;
        this.mNoteFour = mNoteFour;
    }

    public abstract void setDocumentsViewModel(final CheckoutTouristDocumentsViewModel documentsModel);
}
