/*
 * Fills an empty local pin list from the network. When paging reports zero items, it requests
 * pinned posts through queueRepository's api and stores any returned queues with
 * pinRepository.insert. isLoading prevents overlapping requests and can be observed; every network
 * outcome clears it. Loading the front or end item only records state, so no later pages are ever
 * fetched.
 */
package com.syrano.adapter.pin

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import com.syrano.data.model.PinResponseData
import com.syrano.data.model.Queue
import com.syrano.data.model.RequestPin
import com.syrano.data.repository.PinRepository
import com.syrano.data.repository.QueueRepository
import com.syrano.utils.connectivity.NoInternetUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class PinBoundaryCallback(
    var context: Context, var pinRepository: PinRepository,
    var queueRepository: QueueRepository,
    val scope: CoroutineScope) :
    PagedList.BoundaryCallback<Queue>() {

    /**
     * Set to true on an empty load and cleared once the end item has loaded.
     */
    var isFirstTime = false
    /**
     * While this is true, requestAndSaveData returns at once; onZeroItemsLoaded resets it before
     * each request.
     */
    var itemsEmpty = false
    private var _isLoading = MutableLiveData<Boolean>()
    val isLoading: MutableLiveData<Boolean> = _isLoading

    var itemAtFront: Queue? = null


    override fun onZeroItemsLoaded() {
        isFirstTime = true
        // Clearing the flag first lets a new zero-items event start a request even if an earlier
        // one left the flag set.
        _isLoading.value = false
        itemsEmpty = false
        requestAndSaveData()
    }


    override fun onItemAtFrontLoaded(itemAtFront: Queue) {
        super.onItemAtFrontLoaded(itemAtFront)
        this.itemAtFront = itemAtFront
    }

    override fun onItemAtEndLoaded(itemAtEnd: Queue) {
        isFirstTime = false
    }

    private fun requestAndSaveData() {
        // Entry guard: at most one request is in flight at a time.
        if (_isLoading.value == true || itemsEmpty) return
        _isLoading.value = true
        // With no connection the flag stays true and no request is made. Only the next
        // onZeroItemsLoaded clears it.
        if (!NoInternetUtils.isInternetAvailable(context)) {
        } else {
            scope.launch {
                val requestPin = RequestPin()
                // On Android, Retrofit runs the enqueue callbacks on the main thread, which
                // setting LiveData.value requires.
                queueRepository.api.getPinPosts(request = requestPin).enqueue(object :
                    Callback<PinResponseData> {
                    override fun onFailure(call: Call<PinResponseData>, t: Throwable) {
                        _isLoading.value = false
                        Timber.e("error ${t.localizedMessage}")
                    }

                    override fun onResponse(
                        call: Call<PinResponseData>,
                        response: Response<PinResponseData>
                    ) {
                        if (response.isSuccessful) {
                            // The insert runs in a further coroutine. invokeOnCompletion clears
                            // the flag whether the insert finishes, throws or is cancelled. The
                            // Throwable it logs is null on normal completion.
                            scope.launch {
                                val data = response.body()?.data
                                // A null body, data or value skips the insert, and the flag is
                                // still cleared.
                                data?.value?.run {
                                    Timber.d("onResponse ${this.size}")
                                    pinRepository.insert(queues = this, true)
                                }
                            }.invokeOnCompletion {
                                _isLoading.value = false
                                Timber.e(it)
                            }
                        } else {
                            // Non-2xx responses clear the flag and store nothing.
                            _isLoading.value = false
                        }
                    }
                })
            }
        }
    }
}
