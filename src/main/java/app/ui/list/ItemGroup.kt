package app.ui.list

/** A group that shows its rows only while the expandable group it sits in is open. */
interface ItemGroup : Item {
    val size: Int

    fun setExpandableGroup(expandableGroup: ExpandableGroup)

    override fun getItemCount(): Int = size
}

interface ExpandableGroup {
    val isExpanded: Boolean
}
