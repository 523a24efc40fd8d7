/*
 * Data binding for a layout holding a toolbar and a web view, with no variables. The constructor
 * maps the root and both views, clears their tags and schedules a rebind, and that rebind only
 * clears the dirty flag. Callers reach the views through the public fields. hasPendingBindings is
 * true only between invalidateAll and the next executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_browser (BrowserFragment): the toolbar above the web view. No variables, so
 * nothing is bound.
 */
public class BrowserBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbarBrowser;
    @NonNull
    public final WebView webView;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mRoot;
    // flags: 0x1 full rebind
    private long mDirtyFlags = -1L;

    public BrowserBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the toolbar at 1 and the web view at 2; the private
        // constructor casts them by these indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BrowserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots, so nothing is registered for change tracking.
        super(bindingComponent, root, 0);
        this.toolbarBrowser = (Toolbar) bindings[1];
        this.webView = (WebView) bindings[2];
        this.mRoot = (LinearLayout) bindings[0];
        // mapBindings found these views through their tags, so the tags are cleared once the views
        // are captured.
        this.mRoot.setTag(null);
        this.toolbarBrowser.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        // Every variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
