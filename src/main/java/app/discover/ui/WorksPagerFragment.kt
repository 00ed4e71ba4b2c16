/*
 * A pager page that reuses PreviewFragment, disables its preview on init and leaves updateView
 * empty. newInstance stores the start position under "currentPosition" and the wallpaper list
 * under "works".
 */
package app.discover.ui

import android.os.Bundle
import app.model.Wallpaper
import java.io.Serializable

class WorksPagerFragment : PreviewFragment() {

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        disablePreview()
    }

    override fun updateView() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(
            position: Int,
            works: List<Wallpaper>?
        ): WorksPagerFragment {
            val fragment = WorksPagerFragment()
            fragment.setArguments(Bundle().apply {
                putInt("currentPosition", position)
                putSerializable("works", works as Serializable)
            })
            return fragment
        }
    }
}
