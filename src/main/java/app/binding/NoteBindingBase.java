/*
 * Abstract binding base with no model variable that only keeps the layout's NoteSimpleView,
 * supplied by a subclass, in a public final field.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.custom_views.notes.NoteSimpleView;

public abstract class NoteBindingBase extends ViewDataBinding {

  @NonNull
  public final NoteSimpleView mNoteView;

  protected NoteBindingBase(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount
      , @NonNull NoteSimpleView noteView
  ) {
    super(bindingComponent, root, localFieldCount);
    this.mNoteView = noteView;
  }
}
