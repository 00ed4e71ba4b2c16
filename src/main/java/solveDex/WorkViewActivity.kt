/*
 * Shows a list of AI history records passed in through the launch intent; tapping one view deletes
 * the record at the given index on the server. The network call runs on the IO dispatcher inside
 * the lifecycle scope. On success, the record is removed from the local list, the updated list is
 * posted on the message bus and the activity closes.
 */
package solveDex

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseFragmentActivity
import app.model.entity.AiWorkDeleteEvent
import app.cache.net.EncodeException as RequestException
import app.model.AiHistoryRecord
import app.paint.api.AiPaintApi
import app.core.toast.showToast
import ad.config.core.VipManager
import app.ui.image2.ClickUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import messaging.bus.core.MessageBus
import java.io.Serializable

class WorkViewActivity : BaseFragmentActivity() {
    private var works: MutableList<AiHistoryRecord>? = null
    private var currentPosition = -1

    companion object {
        /**
         * The extra keys written here must match those read back in onCreate.
         */
        fun startActivity(activity: Activity, works: List<AiHistoryRecord>?, currentPosition: Int) {
            val intent = Intent(activity, WorkViewActivity::class.java)
            intent.putExtra("currentPosition", currentPosition)
            intent.putExtra("works", works as Serializable?)
            activity.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.upyun_nudge

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The position defaults to -1 when the extra is absent, which the check before removal
        // relies on.
        currentPosition = intent.getIntExtra("currentPosition", -1)
        works = intent.getSerializableExtra("works") as? MutableList<AiHistoryRecord>
        setupViews()
    }

    private fun setupViews() {
        ClickUtil.click(findViewById(R.id.xvs)) {
            handleConfirm()
        }
    }

    private fun handleConfirm() {
        lifecycleScope.launch {
            try {
                // Deletes the current work on the server; false when there is no token
                val deleted = withContext(Dispatchers.IO) {
                    // A missing record or a non-numeric creationId sends -1 as the id; for
                    // example, creationId "42" sends 42.
                    VipManager.getToken()?.let { token ->
                        return@withContext AiPaintApi.INSTANCE.deleteWallpaper(
                            works?.getOrNull(currentPosition)?.creationId?.toIntOrNull() ?: -1,
                            token
                        )
                    }
                    false
                }

                // Removal needs both a server success and a known index; otherwise the activity
                // stays open and nothing changes.
                if (deleted && currentPosition != -1) {
                    works?.removeAt(currentPosition)
                    // Subscribers receive the already shortened list.
                    MessageBus.getDefault().post(AiWorkDeleteEvent(null, works, false))
                    finish()
                }
            } catch (e: RequestException) {
                // Only this request exception is turned into a toast; the activity stays open.
                this@WorkViewActivity.showToast(getString(R.string.home_library))
            }
        }
    }
}
