package selection

/**
 * Marks [key] as chosen in a selection map, or drops it when unchosen: the filters send every key
 * the map holds, so an unchosen entry must not stay behind as false.
 */
fun <T> MutableMap<T, Boolean>.setSelected(key: T, selected: Boolean) {
    if (selected) put(key, true) else remove(key)
}
