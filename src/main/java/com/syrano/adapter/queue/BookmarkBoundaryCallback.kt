/*
 * Loads bookmarked queues from the network into local storage when a paged list needs more data.
 * An empty list starts a fresh request with index reset to "0". Reaching the end starts a request
 * only when the last item's queue id differs from the stored index. requestAndSaveData is guarded
 * by isLoading and itemsEmpty. It reads the stored bookmark ids, posts them and hands the returned
 * values to the repository, and an empty result sets itemsEmpty.
 */
package com.syrano.adapter.queue

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import com.syrano.data.model.BookmarkResponseData
import com.syrano.data.model.QueuesAndProfile
import com.syrano.data.model.RequestBookmark
import com.syrano.data.repository.QueueRepository
import com.syrano.utils.connectivity.NoInternetUtils
import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BookmarkBoundaryCallback(
    var context: Context,
    var queueRepository: QueueRepository,
    private val scope: CoroutineScope
) : PagedList.BoundaryCallback<QueuesAndProfile>() {

    /**
     * Last queue id a request was started for; "0" means none yet.
     */
    var index = "0"
    var isFirstTime = false
    /**
     * Holds the item from the most recent front-loaded callback.
     */
    var itemAtFront: QueuesAndProfile? = null
    /**
     * Once true, every later request returns early until onZeroItemsLoaded clears it.
     */
    var itemsEmpty = false

    private val _isLoading = MutableLiveData<Boolean>()
    /**
     * Observers see true while a request is in flight.
     */
    val isLoading: MutableLiveData<Boolean> get() = _isLoading

    override fun onItemAtFrontLoaded(itemAtFront: QueuesAndProfile) {
        super.onItemAtFrontLoaded(itemAtFront)
        this.itemAtFront = itemAtFront
    }

    override fun onZeroItemsLoaded() {
        // The state is reset before requesting so that neither the loading flag nor itemsEmpty
        // blocks this first load.
        index = "0"
        isFirstTime=true
        _isLoading.value=false
        itemsEmpty=false
        requestAndSaveData(index)
    }

    override fun onItemAtEndLoaded(itemAtEnd: QueuesAndProfile) {
        //isLoading value checks api in progress to avoid multiple and infinity requests
        itemAtEnd.queue?.let { queueModel ->
            queueModel._id?.let {
                // Example: index "0" and last id "a7" starts a request and stores "a7". Another
                // end callback with "a7" is skipped. Then "b2" starts a new request.
                if (index == "0" || index != it) {
                    index = it
                    isFirstTime = false
                    requestAndSaveData(it)
                }
            }
        }
    }

    private fun requestAndSaveData(idAfter: String) {
        // Drops the call while one is running or after the server returned an empty list.
        if (isLoading.value == true || itemsEmpty)
            return
        // Set before launching so that a second call made before the coroutine starts already
        // returns early.
        _isLoading.value = true
        // Without connectivity nothing is launched; the flag and the cursor are reset so a later
        // end callback can retry.
        if (NoInternetUtils.isInternetAvailable(context)) {
            scope.launch {
                // If no bookmark ids are stored, nothing is sent, and the flag is cleared at the
                // else branch below.
                val ids = queueRepository.getBookmarkIds()
                if(ids.isNotEmpty()){
                    val body = RequestBookmark(
                        bookmarkList = ids
                    )
                    // Retrofit runs the call asynchronously and, on Android, delivers these
                    // callbacks on the main thread, where setting a LiveData value directly is
                    // allowed.
                    queueRepository.api.getBookmarks(body).enqueue(object :
                        Callback<BookmarkResponseData> {
                        override fun onResponse(
                            call: Call<BookmarkResponseData>,
                            response: Response<BookmarkResponseData>
                        ) {
                            // Non-success HTTP codes save nothing and only clear the flag.
                            if (!response.isSuccessful)
                                _isLoading.value = false
                            else {
                                scope.launch {
                                    val res = response.body()
                                    // A null body, data or value leaves storage and itemsEmpty
                                    // unchanged.
                                    res?.data?.value?.let {
                                        // An empty list sets itemsEmpty, which stops further
                                        // paging requests.
                                        if (it.isNotEmpty()) {
                                            queueRepository.updateBookmarks(it)
                                        }
                                        else
                                            itemsEmpty=true
                                    }
                                }.invokeOnCompletion {
                                    // Runs whether the save coroutine finishes normally, fails or
                                    // is cancelled; the handler's argument is null on normal
                                    // completion.
                                    _isLoading.value = false
                                    Timber.e(it)
                                }
                            }
                        }

                        override fun onFailure(call: Call<BookmarkResponseData>, t: Throwable) {
                            // Network or conversion failure clears the flag so a later end
                            // callback can try again.
                            _isLoading.value = false
                            Timber.e("error ${t.localizedMessage}")
                        }
                    })
                }else{
                    _isLoading.value = false
                }

            }

        } else {
            _isLoading.value = false
            index = "0"
        }

    }

}
