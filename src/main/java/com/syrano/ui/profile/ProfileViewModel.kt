package com.syrano.ui.profile

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syrano.data.model.AccountsToFollow
import com.syrano.data.model.Profile
import com.syrano.data.model.ProfileResponseData
import com.syrano.data.model.RequestUser
import com.syrano.data.repository.ProfileRepository
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * Exposes one Profile stream; the local load at startup and each getUser call all write into the
 * same LiveData, so the latest write wins, except that getUser's local copy never replaces the
 * server's.
 */
class ProfileViewModel(application: Application) : AndroidViewModel(application) {

    val profileRepository = ProfileRepository(application)
    private val _profile = MutableLiveData<Profile>()
    val profile: LiveData<Profile> = _profile

    init {
        viewModelScope.launch {
            _profile.value = profileRepository.profile()
            println("initval: ${profile.value}")

        }
    }

    fun getUser(userId: String) {
        var user: AccountsToFollow? = null
        var fromServer = false

        // The local lookup and the network call run concurrently; the local copy is shown only
        // while the server's has not arrived.
        viewModelScope.launch {
            user = profileRepository.getUser(userId)
            user?.let {
                if (!fromServer) setUser(it)
            }
        }

        // Retrofit delivers enqueue callbacks on the Android main thread, which is why setUser can
        // assign _profile.value directly here.
        profileRepository.api.getUser(RequestUser(userId)).enqueue(object : Callback<ProfileResponseData> {
            override fun onFailure(call: Call<ProfileResponseData>, t: Throwable) {
                Timber.e(t)
            }

            override fun onResponse(call: Call<ProfileResponseData>, response: Response<ProfileResponseData>) {
                if (response.isSuccessful) {
                    val responseBody = response.body()
                    val value = responseBody?.data?.value
                    value?.let {
                        fromServer = true
                        // Looks the stored copy up again when the local lookup has not found it
                        // yet, so the server copy is stored whichever finishes first.
                        viewModelScope.launch {
                            // Only refresh the stored copy when one is stored
                            if (user == null) user = profileRepository.getUser(userId)
                            user?.run {
                                profileRepository.insertUser(value)
                            }
                        }
                        setUser(it)
                    }
                }
            }
        })
    }

    fun setUser(user: AccountsToFollow) {
        // Assigning value requires the main thread; both callers here run there.
        _profile.value = Profile(
            _id = user._id,
            name = user.name,
            userName = user.userName,
            mobile = user.mobile,
            country_code = user.country_code,
            photo_privacy = user.photo_privacy,
            profile_pic = user.profile_pic,
            about = user.about,
            active = user.active,
            activeFlag = user.activeFlag,
            userVerified = user.userVerified,
            register_time = user.register_time,
            location = user.location,
            profileVerified = user.profileVerified,
            contactPrivate = user.contactPrivate,
            publicProfile = user.publicProfile,
            isPremium = user.isPremium,
            showNearBy = user.showNearBy)

        println("userabout: ${user.about}")
    }
}
