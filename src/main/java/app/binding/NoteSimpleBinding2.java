/*
 * Abstract binding base that holds no model field or setter and exposes only one note view.
 * Callers reach that view through noteView.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import level.travel.presentation.custom_views.notes.NoteSimpleView;

public abstract class NoteSimpleBinding2 extends ViewDataBinding {
  public final NoteSimpleView noteView;

  protected NoteSimpleBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      NoteSimpleView noteView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noteView = noteView;
  }
}
