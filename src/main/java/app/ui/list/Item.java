package app.ui.list;

/**
 * A group of list rows. A single item is a group of one; sections nest groups. Positions are
 * relative to the group.
 */
public interface Item {
    int getItemCount();

    AbstractItem<?> getItem(int position);

    /** Position of the first row of the given group inside this one, or -1. */
    int indexOfItem(Item item);

    void registerGroupDataObserver(GroupDataObserver groupDataObserver);

    void unregisterGroupDataObserver(GroupDataObserver groupDataObserver);
}
