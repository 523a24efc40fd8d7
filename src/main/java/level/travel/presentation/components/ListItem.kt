package level.travel.presentation.components

/** A list row's model that stands for a value of type T. */
interface ListItem<T>
