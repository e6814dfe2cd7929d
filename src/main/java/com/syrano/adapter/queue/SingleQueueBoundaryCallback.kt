/*
 * Fetches the posts of one queue from the network when the locally backed paged list turns out
 * empty, and stores them through the repository. The paging library calls onZeroItemsLoaded, which
 * hands off to requestAndSaveData. That method posts true to isLoading, enqueues an asynchronous
 * Retrofit call keyed by the current queueId, and on success inserts the response data inside the
 * coroutine scope given to the constructor. queueId needs a value before paging asks for data, and
 * observers of isLoading follow the request from start to end.
 */
package com.syrano.adapter.queue

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import com.syrano.data.model.QueuesAndProfile
import com.syrano.data.model.RequestQueue
import com.syrano.data.model.ResponseQueue
import com.syrano.data.repository.QueueRepository
import com.syrano.utils.connectivity.NoInternetUtils
import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SingleQueueBoundaryCallback
constructor(
    var context: Context,
    var queueRepository: QueueRepository,
    private val scope: CoroutineScope
) : PagedList.BoundaryCallback<QueuesAndProfile>() {

    // The id sent in RequestQueue; it is read with !! when a connection is available.
    var queueId = MutableLiveData<String>()
    var isFromServer = false
    private val _isLoading = MutableLiveData<Boolean>()
    // The same object as _isLoading, exposed to observers such as a progress indicator.
    val isLoading: MutableLiveData<Boolean> = _isLoading

    override fun onZeroItemsLoaded() {
        requestAndSaveData()
    }

    private fun requestAndSaveData() {
        // A request for a known queue id is already running.
        if (_isLoading.value == true && !queueId.value.isNullOrEmpty())
            return;
        else
            _isLoading.postValue(true)

        // With no connection nothing is fetched and isLoading is reset to false.
        if (NoInternetUtils.isInternetAvailable(context)) {
            queueRepository.api.getPost(RequestQueue(queueId.value!!))
                .enqueue(object : Callback<ResponseQueue> {
                    override fun onFailure(call: Call<ResponseQueue>, t: Throwable) {
                        _isLoading.postValue(false)
                        Timber.e("error " + t.localizedMessage)
                    }

                    override fun onResponse(call: Call<ResponseQueue>, response: Response<ResponseQueue>) {
                        if (response.isSuccessful) {
                            // launch returns at once, so the insert runs in the given scope while
                            // execution continues to the reset below.
                            scope.launch {
                                // A null body, data or value skips the insert without any error.
                                response.body()?.data?.value?.let {
                                    queueRepository.insert(it)
                                }
                            }
                        }
                        // This runs on every response, successful or not, and can come before the
                        // launched insert has finished.
                        _isLoading.postValue(false)
                    }
                })
        } else _isLoading.postValue(false)
    }

}
