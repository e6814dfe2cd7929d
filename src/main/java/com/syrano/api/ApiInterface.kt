/*
 * Declares a Retrofit service where each method sends its argument as the request body of a POST
 * to a path relative to the Retrofit base URL. Each method returns an unexecuted Call, which the
 * caller runs with execute or enqueue. Some paths are shared by more than one method with
 * different request and response types: getChannels and getAccountsToFollow each have two methods.
 * The accountsToFollow method posts to a separate path but uses the same request type as
 * getAccountsToFollow.
 */
package com.syrano.api

import com.syrano.data.model.AccountsToFollowResponseData
import com.syrano.data.model.BookmarkResponseData
import com.syrano.data.model.ChannelResponseData
import com.syrano.data.model.PinResponseData
import com.syrano.data.model.ProfileResponseData
import com.syrano.data.model.Request
import com.syrano.data.model.RequestBookmark
import com.syrano.data.model.RequestChannel
import com.syrano.data.model.RequestChannels
import com.syrano.data.model.RequestPin
import com.syrano.data.model.RequestPinCode
import com.syrano.data.model.RequestPinCodes
import com.syrano.data.model.RequestQueue
import com.syrano.data.model.RequestSearch
import com.syrano.data.model.RequestUser
import com.syrano.data.model.RequestWithOutChannel
import com.syrano.data.model.ResponseChannels
import com.syrano.data.model.ResponseData
import com.syrano.data.model.ResponseQueue
import com.syrano.data.model.SearchResponseData

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiInterface {

    //GetFeeds
    @POST("getFeeds")
    fun getFeeds(
        @Body request: Request,
    ): Call<ResponseData>

    /**
     * Uses the RequestQueue and ResponseQueue pair rather than the feed models.
     */
    @POST("getPost")
    fun getPost(
        @Body request: RequestQueue,
    ): Call<ResponseQueue>

    @POST("getChannels")
    fun getChannels(
        @Body request: RequestChannels,
    ): Call<ResponseChannels>

    /**
     * Uses the same endpoint as getChannels, but the response is parsed into ChannelResponseData
     * instead of ResponseChannels.
     */
    @POST("getChannels")
    fun getChannelsOfUser(
        @Body request: RequestChannel,
    ): Call<ChannelResponseData>

    /**
     * Returns the same ResponseData type as getFeeds, so callers can handle both results the same
     * way.
     */
    @POST("getXFeeds")
    fun getXFeedsWithOutChannel(
        @Body request: RequestWithOutChannel,
    ): Call<ResponseData>

    @POST("getUser")
    fun getUser(
        @Body request: RequestUser,
    ): Call<ProfileResponseData>

    /**
     * Search results come back as SearchResponseData, which differs from the ProfileResponseData
     * that getUser returns.
     */
    @POST("userSearch")
    fun userSearch(
        @Body request: RequestSearch,
    ): Call<SearchResponseData>

    @POST("getBookmarks")
    fun getBookmarks(
        @Body request: RequestBookmark,
    ): Call<BookmarkResponseData>

    @POST("getPinPosts")
    fun getPinPosts(
        @Body request: RequestPin,
    ): Call<PinResponseData>

    //RelatedAccounts
    @POST("getAccountsToFollow")
    fun getAccountsToFollow(
        @Body request: RequestPinCode,
    ): Call<AccountsToFollowResponseData>

    //RelatedAccounts
    @POST("getAccountsToFollow")
    fun getAccountsToFollowAll(
        @Body request: RequestPinCodes,
    ): Call<AccountsToFollowResponseData>

    //AccountsToFollow
    @POST("accountsToFollow")
    fun accountsToFollow(
        @Body request: RequestPinCode,
    ): Call<AccountsToFollowResponseData>
}
