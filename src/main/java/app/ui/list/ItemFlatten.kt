package app.ui.list

/** Expands every group into the single items it holds. */
internal fun flatten(collection: Collection<Item>): MutableList<AbstractItem<*>> = flattenItems(collection)

//region private

private fun flattenItems(collection: Collection<Item>): MutableList<AbstractItem<*>> {
    val list = mutableListOf<AbstractItem<*>>()
    collection.forEach { item ->
        val items = (0..<item.itemCount).map { position -> item.getItem(position) }
        list.addAll(items)
    }
    return list
}
//endregion
