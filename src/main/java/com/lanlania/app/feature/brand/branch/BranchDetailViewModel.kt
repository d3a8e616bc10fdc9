/*
 * Holds the state that a branch detail screen observes. bindBranch reads the screen arguments and
 * publishes the brand image right away. It then starts two coroutines: one fetches the full branch
 * by bmId and branch id, and the other builds a single-sign-on booking URL. Results go into
 * LiveData, so the view only observes and never calls the network itself. The refresh interval is
 * read from SystemRepository only when getTurnSecFromSystem is called.
 */
package com.lanlania.app.feature.brand.branch

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.MemberRepository
import app.core.AnalyticsViewModel
import app.network.ApiClient
import app.session.AppSession
import com.lanlania.app.data.Branch
import com.lanlania.app.data.PageType
import com.lanlania.app.repository.remote.ApiResult
import com.lanlania.app.repository.remote.SystemRepository
import com.lanlania.app.repository.remote.api.service.BrandApi
import kotlinx.coroutines.launch

class BranchDetailViewModel : AnalyticsViewModel() {
    val branchLiveData = MutableLiveData<Branch>()
    val turnSecLiveData = MutableLiveData<Int>()
    val brandImageLiveData = MutableLiveData<String?>()
    val bookingUrlLiveData = MutableLiveData<String>()
    var bmName: String? = null

    fun bindBranch(arguments: Bundle?) {
        // The detail fetch needs both this branch and bmId. If either is missing, no request is
        // sent and branchLiveData stays unset. Without the branch, the brand image is not set
        // either.
        val intentBranch = arguments?.getParcelable<Branch>("branch")
        val bmId = arguments?.getString("bmId")
        bmName = arguments?.getString("bmName")
        val bookingUrl = arguments?.getString("bookingUrl")

        if (intentBranch != null) {
            brandImageLiveData.value = intentBranch.brandImageUrl
            if (bmId != null) {
                viewModelScope.launch {
                    fetchBranchDetail(bmId, intentBranch)
                }
            }
        }

        // Without a "bookingUrl" argument (or an empty one, as for a brand without booking), or
        // when the OAuth code request fails, bookingUrlLiveData keeps its previous value.
        viewModelScope.launch {
            bookingUrl?.takeIf { it.isNotEmpty() }?.let {
                // Append a one-time OAuth code so the booking page signs the member in
                val oauthCodeResult =
                    MemberRepository().getOAuthCode(PageType.RESERVATION.INSTANCE.type)
                if (oauthCodeResult is ApiResult.Success) {
                    val oauthCode =
                        oauthCodeResult.data.data.code
                    // For example, a bookingUrl ending in "/book" with code "abc" becomes
                    // ".../book/single-sign-on/abc". The URL is used as given, so a trailing slash
                    // would give a double slash.
                    val newBookingUrl = "$bookingUrl/single-sign-on/$oauthCode"
                    bookingUrlLiveData.value = newBookingUrl
                }
            }
        }
    }

    suspend fun fetchBranchDetail(
        bmId: String,
        intentBranch: Branch
    ) {
        // The flag is cleared once getStoreDetail returns, whether the call succeeded or not. On a
        // non-success result, branchLiveData keeps its previous value.
        progressLiveData.value = true
        // smId is taken from the branch passed in, and toBranch replaces that argument copy with
        // the server's data.
        val request = BrandApi.StoreDetailBody(
            bmId = bmId,
            smId = intentBranch.id
        )
        val response = ApiClient.getBrandApi().getStoreDetail(request)
        progressLiveData.value = false
        if (response is ApiResult.Success) {
            branchLiveData.value = response.data.data.toBranch()
        }
    }

    fun getTurnSecFromSystem() {
        // This copies the current value once. Later changes to the interval reach observers only
        // if this is called again.
        turnSecLiveData.value = SystemRepository.refreshIntervalSeconds
    }

    /**
     * This is suspend only because the session lookup is, so callers need a coroutine.
     */
    suspend fun getAccessToken(): String {
        return AppSession.getAccessToken()
    }

}
