/*
 * Fetches channels from the backend for each user that channelsRepository.getAllUsers returns, but
 * only when the paged local list reports zero items, and saves them through the repository.
 * onZeroItemsLoaded resets index and calls requestAndSaveData. That method checks the loading and
 * itemsEmpty flags and connectivity. It then launches one IO coroutine that sends one async
 * request per user, joins the results and either inserts them or marks the source as empty.
 * isLoading is set on the caller's thread and cleared with postValue from the coroutine, so it
 * stays true for the whole fetch.
 */
package com.syrano.adapter.channels

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.syrano.data.model.ChannelsAndUser
import com.syrano.data.model.RequestChannels
import com.syrano.data.repository.ChannelsRepository
import com.syrano.utils.connectivity.NoInternetUtils
import androidx.paging.PagedList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.io.IOException

class ChannelBoundaryCallback(
    var context: Context,
    var channelsRepository: ChannelsRepository,
    private val scope:CoroutineScope
) : PagedList.BoundaryCallback<ChannelsAndUser>() {

    /**
     * Reset to "0" on each zero-items callback; requestAndSaveData uses its own parameter of the
     * same name, not this field, to decide the reload flag.
     */
    var index = "0"

    private val _isLoading = MutableLiveData(false)
    val isLoading: MutableLiveData<Boolean> = _isLoading

    /**
     * Once true, every later requestAndSaveData call returns at once; nothing in this class sets
     * it back to false.
     */
    var itemsEmpty = false

    /**
     * Holds the most recent front item reported by the paged list.
     */
    var itemAtFront: ChannelsAndUser? = null

    override fun onItemAtEndLoaded(itemAtEnd: ChannelsAndUser) {
    }

    override fun onItemAtFrontLoaded(itemAtFront: ChannelsAndUser) {
        super.onItemAtFrontLoaded(itemAtFront)
        this.itemAtFront = itemAtFront
    }

    /**
     * Database returned 0 items. We should query the backend for more items.
     */
    override fun onZeroItemsLoaded() {
        index = "0"
        requestAndSaveData("0")
    }

    private fun requestAndSaveData(index: String) {
        // Prevents overlapping fetches and stops refetching after a fetch that found no channels
        // at all.
        if (_isLoading.value == true || itemsEmpty) {
           return
        }

        // Set synchronously through value so a second call straight after this one already sees
        // true.
        _isLoading.value = true
        if (NoInternetUtils.isInternetAvailable(context)) {
            scope.launch(Dispatchers.IO) {
                // One concurrent request per user; an unsuccessful response or a network error
                // gives that user an empty list without dropping the others.
                channelsRepository.getAllUsers().map {user ->
                    async {
                        val response = try {
                            channelsRepository.api.getChannels(RequestChannels(user._id)).execute()
                        } catch (e: IOException) { null }
                            if (response?.isSuccessful == true) {
                                response.body()?.data?.value?.map {
                                    it.copy( userId = user._id)
                                } ?: emptyList()
                            } else {
                                emptyList()
                            }
                    }
                   }.map {
                    // Awaits in user order and flattens, so user A with 2 channels and user B with
                    // a failed request give a list of 2.
                    it.await()
                }.flatten()
                   .let {
                      if (it.isNotEmpty()){
                          // With the "0" passed from onZeroItemsLoaded, reload is always true
                          // here.
                          channelsRepository.insert(
                              qChannels = it,
                              reload = index == "0"
                          )
                      }
                      else{
                          itemsEmpty = true
                      }
                  }

                // postValue because this runs on an IO thread, where setting value directly is not
                // allowed.
                _isLoading.postValue(false)
            }
        } else {
            // Offline leaves itemsEmpty untouched, so a later zero-items callback can retry.
            _isLoading.value = false
        }
    }
}
