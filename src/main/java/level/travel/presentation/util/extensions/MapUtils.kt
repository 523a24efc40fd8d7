package level.travel.presentation.util.extensions

// Inverts the map and looks the value up; for duplicate values the last key wins.
fun <K, V> Map<K, V>.findKeyByValue(value: V): K? {
    // The inverse map is rebuilt on every call.
    val keyMap = entries.associate { it.value to it.key }
    return keyMap[value]
}

/**
 * Replaces each value in place with func of it; keys stay the same.
 */
fun <K, V> MutableMap<K, V>.transformValues(func: (V) -> V) {
    putAll(map { it.key to func(it.value) }.toMap())
}
