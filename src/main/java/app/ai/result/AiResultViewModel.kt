/*
 * Takes an AI painting request from creating the task to getting its result. generate creates a
 * remote task, stores its id, waits waitMillis and then polls the result about once a second on
 * the IO dispatcher until the id is cleared. submitTask posts the first result item to
 * resultLiveData or an EncodeException to errorLiveData and records a CreateResult tracking event.
 * It also clears the id to stop polling, except on code 411, which keeps polling. startTask
 * resumes polling for a known id, and loadShuffledWords posts shuffled tips after a short delay.
 */
package app.ai.result

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.lantazo.CoupletsInfo
import app.lantazo.AdHolder as WordBank
import app.paint.api.AiPaintApi
import app.paint.api.AiPaintApi.AiResultBean
import app.cache.net.EncodeException
import app.ai.common.analytics.track
import app.ai.common.config.defaultWaitMillis
import ad.config.core.VipManager
import app.model.Category
import app.model.FilterParams
import app.model.Wallpaper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AiResultViewModel : ViewModel() {

    /**
     * This field is the only loop condition: setting it to null from any path, onCleared included,
     * ends pollResult at its next check.
     */
    private var taskId: String? = null

    /**
     * While true, polling loops skip their query round, so that two loops (for example from
     * startTask plus generate) do not query at the same time.
     */
    private var isLoading = false

    var category: Category? = null

    override fun onCleared() {
        super.onCleared()
        taskId = null
    }

    val shuffledWords = MutableLiveData<ArrayList<CharSequence>>()

    private val _resultLiveData = MutableLiveData<AiResultBean>()
    val resultLiveData: MutableLiveData<AiResultBean> = _resultLiveData

    private val _errorLiveData = MutableLiveData<EncodeException?>()
    val errorLiveData: MutableLiveData<EncodeException?> = _errorLiveData

    private fun submitTask(taskId: String) {
        try {
            isLoading = true
            val result = AiPaintApi.INSTANCE.getAiPaintResult(taskId)
            if (result.items.isNotEmpty()) {
                track(
                    eventName = "CreateResult",
                    style_id = category?.id,
                    paintStyle = if (VipManager.isVip()) "Paid" else "Trial",
                    state = "Succeed",
                    style_name = category?.name,
                    style_type = category?.type
                )
                _resultLiveData.postValue(result.items[0])
                this.taskId = null
            } else {
                track(
                    eventName = "CreateResult",
                    style_id = category?.id,
                    paintStyle = if (VipManager.isVip()) "Paid" else "Trial",
                    state = "ai result 0",
                    style_name = category?.name,
                    style_type = category?.type
                )
                this.taskId = null
                // An empty item list is reported as an EncodeException with code -1 and an empty
                // message, after the id is cleared.
                _errorLiveData.postValue(EncodeException(-1, ""))
            }
        } catch (e: EncodeException) {
            // Code 411 leaves the task id in place so polling goes on
            if (e.code != 411) {
                // Any other code ends polling, is posted to observers and is tracked with
                // "code:message" as its state.
                this.taskId = null
                _errorLiveData.postValue(e)

                track(
                    eventName = "CreateResult",
                    style_id = category?.id,
                    paintStyle = if (VipManager.isVip()) "Paid" else "Trial",
                    state = "${e.code}:${e.errorMessage}",
                    style_name = category?.name,
                    style_type = category?.type
                )
            }
        } finally {
            // Reset in finally, so a thrown exception of any type still frees the next polling
            // round.
            isLoading = false
        }
    }

    fun loadShuffledWords(): MutableLiveData<ArrayList<CharSequence>> {
        viewModelScope.launch {
            delay(500)
            val array = WordBank.INSTANCE.creatingTips
            // The list is shuffled in place before it is posted.
            array.shuffle()
            shuffledWords.postValue(array)
        }
        // The LiveData is returned at once, and its value arrives about 500 ms later.
        return shuffledWords
    }

    val waitMillis = defaultWaitMillis()

    // Queries the result once a second until the task id is cleared
    private suspend fun pollResult() {
        while (true) {
            // The id is read fresh on each pass, and the loop exits as soon as it is null.
            val taskId = this.taskId ?: break
            if (isLoading) {
                delay(1000)
                continue
            }

            submitTask(taskId)
            delay(1000)
        }
    }

    fun startTask(taskId: String) {
        this.taskId = taskId
        // Each call starts its own polling loop on the IO dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            pollResult()
        }
    }

    fun generate(
        filter: FilterParams,
        prompt: String?,
        wallpaper: Wallpaper?,
        inferencesCount: Int,
        couplets: CoupletsInfo?,
        generateReq: Boolean
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // This try is an expression: on success the coroutine returns, so error only ever
            // holds a caught EncodeException.
            val error = try {
                val userToken = VipManager.userToken()
                val processedPrompt = AiPaintApi.INSTANCE.buildUserKeywordJson(prompt)
                val bean = AiPaintApi.INSTANCE.createAiPaint(
                    filter,
                    prompt,
                    wallpaper,
                    processedPrompt,
                    inferencesCount,
                    userToken,
                    null
                )
                this@AiResultViewModel.taskId = bean.id
                // Waits waitMillis before the first result query.
                delay(waitMillis)
                pollResult()
                return@launch
            } catch (e: EncodeException) {
                e
            }
            // A failed creation clears the id, so no loop polls a stale task.
            this@AiResultViewModel.taskId = null
            _errorLiveData.postValue(error)
        }
    }


}
