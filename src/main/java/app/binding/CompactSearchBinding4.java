/*
 * Abstract binding that holds a CompactSearchParamsView plus two bindable inputs, a search state
 * object and an expanded flag, which subclasses apply through their setters.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.components.features.search.compact.CompactSearchParamsView;
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model.CompactSearchViewModelState;

public abstract class  CompactSearchBinding4 extends ViewDataBinding {

    @Bindable
    protected CompactSearchViewModelState searchViewModel;
    /**
     * A primitive boolean, so it defaults to false and cannot be null, unlike the state object.
     * Its setter is named setExpanded, not setIsExpanded.
     */
    @Bindable
    protected boolean isExpanded;
    @NonNull
    public final CompactSearchParamsView paramsView;

    protected CompactSearchBinding4(Object _bindingComponent, View _root, int _localFieldCount, CompactSearchParamsView paramsView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.paramsView = paramsView;
    }

    public abstract void setSearchViewModel(@Nullable CompactSearchViewModelState searchViewModel);
    public abstract void setExpanded(boolean expanded);

}
