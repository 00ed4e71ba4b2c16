/*
 * A view model that adds, edits and deletes selected-picture history records through a repository
 * DAO, each in its own IO coroutine. loadPages publishes the full record list to pages, but writes
 * never refresh it, and separate launches are not ordered.
 */
package app.ai.result

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.welnotia.db.entity.SelectedPictureHistoryRecord
import app.db.WelnoTiaRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ActivityAttachListener  : PaginationViewModel() {
    val dao = WelnoTiaRepository.INSTANCE.selectedPictureHistoryDao()
    val pages =  MutableLiveData<List<SelectedPictureHistoryRecord>>()

    fun insertRecord(userInput: String) {
        // The same timestamp fills both time arguments, so a new record starts with equal times.
        val currentTime = System.currentTimeMillis()
        val newRecord =SelectedPictureHistoryRecord(
            0L,
            currentTime,
            currentTime,
            userInput
        )

        viewModelScope.launch(Dispatchers.IO) {
            dao.insert(newRecord)
        }
    }

    fun deleteRecord(record: SelectedPictureHistoryRecord) {
        viewModelScope.launch(Dispatchers.IO) {
            dao.delete(record)
        }
    }

    fun updateRecord(record: SelectedPictureHistoryRecord) {
        // The caller's object is stamped before the write starts.
        record.updateTime = System.currentTimeMillis()
        viewModelScope.launch(Dispatchers.IO) {
            dao.update(record)
        }
    }

    fun loadPages() {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used because this runs off the main thread.
            pages.postValue(dao.getAll())
        }
    }

}
