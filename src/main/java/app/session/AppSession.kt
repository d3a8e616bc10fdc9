package app.session

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.auth.FcmTokenSyncJob
import app.auth.MemberRepository
import app.auth.UserPropertyTracker
import app.core.OneShotEvent
import com.google.gson.Gson
import com.lanlania.app.data.MemberCard
import kotlinx.coroutines.flow.MutableStateFlow
import java.text.DecimalFormat

/**
 * The signed-in member's session, shared by every screen: the access token and member data
 * (restored from the "member" preferences at start), the point and coupon counts, the member card,
 * the unread-message flag and the pinned stores. Setters may be called from any thread.
 */
object AppSession {

    @Volatile
    private var accessToken = ""

    @Volatile
    private var memberNo = ""

    val accessTokenLiveData = MutableLiveData<String>()
    val memberNoLiveData = MutableLiveData<String>()
    private val mobileLiveData = MutableLiveData<String>()
    private val mobileCountryCodeLiveData = MutableLiveData<String>()

    /** True while both the access token and the member number are known. */
    val isLoginLiveData = MutableLiveData(false)
    val logoutLiveData = MutableLiveData<OneShotEvent<Unit>>()

    /** The point balance, and the counts as shown ("1,200"). */
    @Volatile
    var bonus = 0
    val bonusLiveData = MutableLiveData<String>()
    val couponLiveData = MutableLiveData<String>()
    val ticketLiveData = MutableLiveData<String>()
    val bookingNum = MutableLiveData<Int>()
    val numberFormat = DecimalFormat("#,###")

    val memberCardLiveData = MutableLiveData<MemberCard>()
    val hasNewMessageLiveData = MutableLiveData(false)

    /** Fires when messages were read or deleted, so the message lists reload. */
    val messagesNeedToUpdateLiveData = MutableLiveData<OneShotEvent<Unit>>()

    /** Store ids the member pinned, kept in the "system" preferences as "collection_store". */
    val pinnedStoreIdSet = MutableStateFlow(HashSet<String>())

    val user: LiveData<Any> = MutableLiveData()
    val notice: LiveData<Any> = MutableLiveData()

    suspend fun getAccessToken(): String = accessToken

    suspend fun isLoggedIn(): Boolean = isLoginLiveData.value == true

    @JvmStatic
    fun setAccessToken(token: String?) {
        accessToken = token ?: ""
        publish(accessTokenLiveData, accessToken)
        publish(isLoginLiveData, accessToken.isNotEmpty() && memberNo.isNotEmpty())
    }

    @JvmStatic
    fun setMemberNo(no: String?) {
        memberNo = no ?: ""
        publish(memberNoLiveData, memberNo)
        publish(isLoginLiveData, accessToken.isNotEmpty() && memberNo.isNotEmpty())
    }

    fun getMobileLive(): MutableLiveData<String> = mobileLiveData

    fun getMobileCountryCodeLive(): MutableLiveData<String> = mobileCountryCodeLiveData

    /** Sets the value at once on the main thread, and posts it from any other. */
    fun <T> publish(liveData: MutableLiveData<T>, value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) liveData.value = value else liveData.postValue(value)
    }

    /**
     * Restores the session saved by the last log-in, the user properties and the pinned stores,
     * and sends the device's push token again for a member.
     */
    suspend fun checkSession() {
        val member = PreferenceHelper.sharedPreferences("member")
        setAccessToken(member?.getString("access_token", ""))
        setMemberNo(member?.getString("memberNo", ""))
        member?.getString("mobile", null)?.let { publish(mobileLiveData, it) }
        member?.getString("mobileCountryCode", null)?.let { publish(mobileCountryCodeLiveData, it) }
        PreferenceHelper.sharedPreferences("system")?.getString("collection_store", null)?.let {
            pinnedStoreIdSet.value = Gson().fromJson(it, SessionHashSetType().type)
        }
        UserPropertyTracker.syncUserProperties()
        if (isLoginLiveData.value == true || (accessToken.isNotEmpty() && memberNo.isNotEmpty())) {
            FcmTokenSyncJob(MemberRepository()).execute()
        }
    }

    /** Sends the device's new push token to the server for the signed-in member. */
    suspend fun saveToken(token: String) {
        MemberRepository().registerDevice(token)
    }
}
