/*
 * Forwards each share-item click's position and info to the dialog's itemClick.
 */
package app.preview2


class  ShareItemClickAdapter(
    val dialog: PictureShareDialog
) : Function2<Int, ShareInfo, Unit> {
    override fun invoke(p1: Int, p2: ShareInfo): Unit {
        dialog.itemClick(p1, p2)
        return Unit
    }
}
