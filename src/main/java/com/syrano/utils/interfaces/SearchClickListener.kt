/*
 * Callbacks a search results list raises, each passing the tapped SearchProfile.
 */
package com.syrano.utils.interfaces

import com.syrano.data.model.SearchProfile

interface SearchClickListener {
    fun onFollow(searchProfile: SearchProfile)
    fun onclickFollowing(searchProfile: SearchProfile)
    fun onClickProfile(searchProfile: SearchProfile)
}
