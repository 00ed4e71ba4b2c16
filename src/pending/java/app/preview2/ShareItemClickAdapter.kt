package app.preview2

class  ShareItemClickAdapter(
    val dialog: PictureShareDialog
) : (Int, ShareInfo) -> Unit {
    override fun invoke(p1: Int, p2: ShareInfo) {
        dialog.itemClick(p1, p2)
    }
}
