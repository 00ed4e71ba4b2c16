/*
 * Shows a full-width dialog pinned to the bottom of the screen, with a configured text the user
 * can copy to the clipboard or close. onCreateView inflates the layout, caches the text and two
 * buttons in nullable fields, and wires their clicks. onActivityCreated then sizes and places the
 * window. show adds the fragment through a transaction that tolerates state loss, and does nothing
 * if the fragment is already added. Both click handlers live in the companion, take the dialog
 * instance, and end by dismissing it.
 */
package app.photo.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.toast.util.ToastMessenger
import app.ui.common.config.ConfigKt
import app.util.DeviceUtils

class CopyDialog: DialogFragment() {

    private var contentText: TextView? = null
    private var closeButton: ImageView? = null
    private var copyButton: TextView? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With no window there is nothing to size or place, so the dialog is dismissed and setup
        // stops here.
        val window = dialog?.window ?: run {
            dismissAllowingStateLoss()
            return
        }

        val params = window.attributes ?: return
        if (dialog == null) return
        // The width is the x value from DeviceUtils.getScreenSize. Together with BOTTOM gravity
        // and WRAP_CONTENT height, this makes the dialog a strip along the bottom edge.
        params.width =  DeviceUtils.getScreenSize(dialog!!.context).x
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.BOTTOM

        window.apply {
            attributes = params
            // The transparent background lets the inflated layout's own background show instead of
            // the default dialog frame.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(
            R.layout.dialog_copy, container, false
        )

        contentText = root.findViewById(R.id.txt_content)
        copyButton = root.findViewById(R.id.btn_copy)
        closeButton = root.findViewById(R.id.btn_close)

        // This must run after the three fields are assigned, because bindClicks reads them and its
        // safe calls would skip everything while they are null.
        bindClicks(root.context)

        return root
    }

    private fun bindClicks(context: Context) {
        // The displayed text comes from ConfigKt.getConfigString, keyed by the resolved string
        // resource.
        contentText?.text = ConfigKt.getConfigString(getString(R.string.loerm_ipsum))
        copyButton?.setOnClickListener { copyText(this, context, it) }
        closeButton?.setOnClickListener {
            onCloseClick(this, it)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // If the fragment is already added or the manager is destroyed, show returns early, so
        // repeated calls never add the same fragment twice.
        if (isAdded) return
        if (manager.isDestroyed) return
        addDialog(manager, tag)
    }

    private fun addDialog(manager: FragmentManager, tag: String?) {
        manager.beginTransaction().apply {
            // commitAllowingStateLoss lets the add go through even after the host has saved its
            // state, where a plain commit would throw.
            add(this@CopyDialog, tag)
        }.commitAllowingStateLoss()
    }

    companion object {
        fun newInstance(): CopyDialog = CopyDialog()

         /**
          * Copies whatever contentText currently shows. If that is null, nothing is copied and no
          * toast appears. Any exception is swallowed.
          */
         fun copyText(instance: CopyDialog, context: Context, it: View?) {
            try {
                val textToCopy = instance.contentText?.text

                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                if (textToCopy != null) {
                     val clip = android.content.ClipData.newPlainText("Label", textToCopy.toString())
                    clipboard.setPrimaryClip(clip)
                    ToastMessenger.show( context,instance.getString(R.string.copy_success_message))
                }


            } catch (_: Exception) {

            }
            // This sits outside the try, so the dialog closes whether the copy succeeded, was
            // skipped or threw.
            instance.dismissAllowingStateLoss()
        }

        fun onCloseClick(instance: CopyDialog, it: View?){
            instance.dismissAllowingStateLoss()
        }
    }
}
