/*
 * Dagger factory that wraps the list from its provider in a new ExtensionHandler on each get();
 * the static provideItems builds the same handler from a list passed in directly, without a
 * factory instance.
 */
package app.itemlist;

import app.inject.Provider;

import dagger.internal.Factory;

import java.util.List;

public final class ItemListFactory implements Factory<ExtensionHandler> {
    private final Provider<List<? extends ListItem>> listProvider;

    public ItemListFactory(Provider<List<? extends ListItem>> list) {
        this.listProvider = list;
    }

    public static ItemListFactory create(Provider<List<? extends ListItem>> list) {
        return new ItemListFactory(list);
    }

    public static ExtensionHandler provideItems(List<? extends ListItem> list) {
        return new ExtensionHandler(list);
    }

    @Override
    public ExtensionHandler get() {
        return provideItems(this.listProvider.get());
    }
}
