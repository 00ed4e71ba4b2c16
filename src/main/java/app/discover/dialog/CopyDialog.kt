package app.discover.dialog

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.model.Category
import app.model.entity.ShareInfoEntity
import app.preview2.ShareIntents

// The picture page's share dialog: hands the picture's link to the system share sheet, then closes.
class CopyDialog : DialogFragment() {
    var shareInfo: ShareInfoEntity? = null
    var isMultiple = false
    var isOnlySavePic = false
    var resId: String? = null
    var label: String? = null
    var category: Category? = null

    fun setShareInfo(id: String?) {
        resId = id
    }

    fun setImageUrl(title: String?) {
        label = title
    }

    fun show(category: Category) {
        this.category = category
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ShareIntents.INSTANCE.share(requireContext(), null, shareInfo?.createResult?.resultUrl, null, null, true)
        dismissAllowingStateLoss()
    }

    companion object {
        fun newInstance(isMultiple: Boolean, isOnlySavePic: Boolean, shareInfo: ShareInfoEntity): CopyDialog =
            CopyDialog().also {
                it.isMultiple = isMultiple
                it.isOnlySavePic = isOnlySavePic
                it.shareInfo = shareInfo
            }
    }
}
