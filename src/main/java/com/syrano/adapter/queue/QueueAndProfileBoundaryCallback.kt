/*
 * Fetches feed pages from the network when the paged list is empty or reaches its last loaded
 * item, and hands the results to the repository to store. onZeroItemsLoaded resets all paging
 * state and requests from the "0" cursor. onItemAtEndLoaded requests the page after the last
 * item's queue id. onItemAtFrontLoaded remembers the first item, so a fresh first page can set
 * showSeeNewQueue. The isLoading flag, the index cursor and the itemsEmpty flag are shared by
 * these callbacks and decide whether each request goes out.
 */
package com.syrano.adapter.queue

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import com.syrano.data.model.QueuesAndProfile
import com.syrano.data.model.Request
import com.syrano.data.model.ResponseData
import com.syrano.data.repository.QueueRepository
import com.syrano.utils.connectivity.NoInternetUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class QueueAndProfileBoundaryCallback(
    var context: Context,
    var queueRepository: QueueRepository,
    private val scope: CoroutineScope
) :
    PagedList.BoundaryCallback<QueuesAndProfile>() {
    private val _isLoading = MutableLiveData<Boolean>()
    /**
     * This is the same object as _isLoading, so observers see every change made while requesting.
     */
    val isLoading: MutableLiveData<Boolean> = _isLoading
    var showSeeNewQueue = false
    var itemAtFront: QueuesAndProfile? = null
    var itemsEmpty = false
    /**
     * Paging cursor: the queue id of the last end item a request was made after, or "0" for the
     * first page.
     */
    var index: String = "0"
    var isFirstTime = false

    /**
     * The loading flag and itemsEmpty keep one request in flight at a time and stop paging after
     * an empty page. When offline, the flag and the cursor are reset so a later call can retry.
     */
    private fun requestAndSaveData(startIndex: String) {
        if (_isLoading.value == true || itemsEmpty) return
        _isLoading.value = true
        if (NoInternetUtils.isInternetAvailable(context)) {
            // The user and subscribed-channel ids are read inside the coroutine, so each request
            // carries the repository's current values.
            scope.launch {
                val userIds = queueRepository.getUserIds()
                val subscribedChannelIds = queueRepository.getSubscribedChannelIds()
                val request = Request(userIds, subscribedChannelIds, startIndex)
                queueRepository.api.getFeeds(request = request)
                    .enqueue(object : Callback<ResponseData> {
                        override fun onFailure(call: Call<ResponseData>, t: Throwable) {
                            _isLoading.value = false
                            Timber.e("error ${t.localizedMessage}")
                        }

                        override fun onResponse(
                            call: Call<ResponseData>,
                            response: Response<ResponseData>
                        ) {
                            if (response.isSuccessful) {
                                scope.launch {
                                    response.body()?.data?.value?.let { result ->

                                        if (result.feeds.isNotEmpty()) {
                                            // Only a first-page fetch compares ids. If the newest
                                            // feed differs from the item now at the front,
                                            // showSeeNewQueue becomes true. An empty page sets
                                            // itemsEmpty instead, which blocks further requests
                                            // until onZeroItemsLoaded clears it.
                                            if (itemAtFront != null && startIndex == "0") {
                                                val id = itemAtFront!!.queue?._id
                                                showSeeNewQueue = !(id.equals(result.feeds[0]._id))
                                            }
                                            // The second argument is true only when the page was
                                            // fetched from the "0" cursor.
                                            queueRepository.insert(
                                                result.feeds,
                                                startIndex == "0"
                                            )
                                        } else
                                            itemsEmpty = true
                                    }
                                }.invokeOnCompletion {
                                    // This runs whether the storing coroutine finished or failed.
                                    // The throwable passed in is null on normal completion.
                                    _isLoading.value = false
                                    Timber.e(it)
                                }
                            } else {
                                _isLoading.value = false
                            }
                        }
                    })

            }
        } else {
            // When offline, nothing is fetched and the cursor returns to "0", so the next
            // end-of-list call passes the index check in onItemAtEndLoaded.
            _isLoading.value = false
            index = "0"
        }
    }

    override fun onItemAtEndLoaded(itemAtEnd: QueuesAndProfile) {
        // An item without a queue id triggers nothing. Example: if index is "x" and the end item's
        // id is also "x", the request is skipped, so the same end is not fetched twice.
        itemAtEnd.queue?._id?.let { newIndex ->
            if (index == "0" || index != newIndex) {
                index = newIndex
                isFirstTime = false
                requestAndSaveData(newIndex)
            }
        }
    }


    override fun onItemAtFrontLoaded(itemAtFront: QueuesAndProfile) {
        super.onItemAtFrontLoaded(itemAtFront)
        // Kept so the next first-page fetch can compare its newest id against this item for
        // showSeeNewQueue.
        this.itemAtFront = itemAtFront
    }

    /**
     * Every flag is cleared first, because requestAndSaveData returns early while a load is
     * running or after an empty page.
     */
    override fun onZeroItemsLoaded() {
        index = "0"
        isFirstTime=true
        _isLoading.value = false
        itemsEmpty = false
        showSeeNewQueue = false
        requestAndSaveData(index)
    }

}
