package app.preview2

import AppConstants.UnitValue

class  ShareItemClickAdapter(
    val dialog: PictureShareDialog
) : Function2<Int, ShareInfo, UnitValue> {
    override fun invoke(p1: Int, p2: ShareInfo): UnitValue {
        dialog.itemClick(p1, p2)
        return UnitValue.INSTANCE
    }
}
