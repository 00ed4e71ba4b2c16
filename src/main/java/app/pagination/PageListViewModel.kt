package app.pagination

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import data.Works as Photo
import data.Repository

class PageListViewModel : ViewModel() {
    /**
     * Last page number requested: refresh sets it to 1, loadMore raises it before fetching, and a
     * null or empty result lowers it again so the next loadMore asks for the same page.
     */
    private var pageNumber = 0
    private val repository = Repository()
    val pages = MutableLiveData<ArrayList<Photo>>()
    val nextPages = MutableLiveData<ArrayList<Photo>>()
    val lastPage = MutableLiveData<Boolean>()
    val loadingDone = MutableLiveData<Boolean>()
    val endEvent = MutableLiveData<Boolean>()
    private val pageSize = 20
    /**
     * Gates loadMore: a page shorter than pageSize clears it, and refresh or a full page sets it
     * again.
     */
    private var canLoad = true
    /**
     * Launched blocks start on the main dispatcher, and each fetch moves to Dispatchers.IO through
     * withContext.
     */
    private val scope = MainScope()

    public fun refresh(context: Context){
        canLoad = true
        pageNumber = 1
        // The coroutine uses this local copy, the page number as it was when the call was made.
        val page = pageNumber
        scope.launch {
            val value = withContext(Dispatchers.IO) {
                repository.fetchPage(context, page, pageSize)
            }
            if (value.isNullOrEmpty()){
                pageNumber--
                endEvent.postValue(true)
            }else {
                // postValue queues the value for observers on the main thread.
                pages.postValue(value)
                loadingDone.postValue(true)

                canLoad = true
                // A page shorter than pageSize is the last one.
                if (value.size < pageSize){
                    canLoad = false
                    lastPage.postValue(true)
                }
            }
        }
    }

    public fun loadMore(context: Context){
        // With pageSize 20, a page of 12 items sets canLoad to false, so every later call returns
        // here until refresh.
        if (!canLoad) return
        pageNumber++
        val page = pageNumber
        scope.launch {
            val value = withContext(Dispatchers.IO){
                repository.fetchPage(context, page, pageSize)
            }
            if (value.isNullOrEmpty()){
                pageNumber--
                endEvent.postValue(true)
            }else{
                // Receives only this newly fetched page, kept apart from pages, which only refresh
                // fills.
                nextPages.postValue(value)
                loadingDone.postValue(true)

                canLoad = true
                // A page shorter than pageSize is the last one.
                if (value.size < pageSize){
                    canLoad = false
                    lastPage.postValue(true)
                }
            }
        }
    }

    /**
     * Wraps the path in a new Photo, saves it through the repository on the IO dispatcher, then
     * signals loadingDone.
     */
    public fun savePhoto(path: String, context: Context){
        scope.launch(Dispatchers.IO){
            withContext(Dispatchers.IO){
                val photo = Photo()
                photo.path = path
                repository.save(context, photo)
                // postValue may be called from this background thread.
                loadingDone.postValue(true)
            }
        }
    }
}
