// The view accessors of layout fragment_create_single_photo that the page uses, written by hand.
package kotlinx.android.synthetic.main.fragment_create_single_photo

import androidx.recyclerview.widget.RecyclerView
import app.create.ui.R
import app.ui.base.BaseFragment

val BaseFragment.rv_scales: RecyclerView
    get() = findView(R.id.rv_scales)
