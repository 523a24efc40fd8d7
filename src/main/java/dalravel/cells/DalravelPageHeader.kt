/*
 * List cell that inflates the page header layout, carrying its index as payload.
 */
package dalravel.cells

import app.ui.list.AbstractLayoutItem

import level.travel.R

internal class DalravelPageHeader(index: Int) :
    AbstractLayoutItem(R.layout.cell_dalravel_page_header, payload = index)
