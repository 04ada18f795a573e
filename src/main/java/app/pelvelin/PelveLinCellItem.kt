package app.pelvelin

import app.grid2.CellItem
import com.renmetix.afklmeventapp.R
import context.BasicProfileContext

/** One row of the likes list: a profile that liked the article, by its name and job title; a click opens it. */
class PelveLinCellItem(override val context: BasicProfileContext) : CellItem(context) {

    override val viewType = R.layout.cell_basic_profile

    override val title: String? get() = context.profile.fullName

    override val subtitle: String? get() = context.profile.jobTitle

    override fun isSameItem(other: CellItem) = other is PelveLinCellItem && other.context.profile.uid == context.profile.uid

    override fun isSameContent(other: CellItem) = other is PelveLinCellItem && other.context.profile == context.profile
}
