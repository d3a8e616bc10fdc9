/*
 * Logs in and out against TestBackend and checks where the session ends up. A good login must put
 * the same token in AppSession and in the "member" preferences, together with the member number
 * and the password. Logout must clear both. A wrong password must give an ApiResult.Error with a
 * message and store no token.
 */
package app.auth

import app.session.AppSession
import app.session.PreferenceHelper
import com.lanlania.app.repository.remote.ApiResult
import com.lanlania.app.repository.remote.api.service.MemberAuthApi
import com.lanlania.app.testing.TestBackend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MemberRepositoryTest {

    @Before
    fun backend() {
        // Referencing the server makes sure it exists before any repository call.
        TestBackend.server
    }

    @Test
    fun loginStoresTheSessionAndLogoutClearsIt() = runBlocking {
        val result = MemberRepository().login(MemberAuthApi.LoginBody("912345678", "Lanla1234", "886"))

        val token = (result as ApiResult.Success).data.data.memberAccessToken
        assertTrue(token.isNotEmpty())
        assertEquals(token, AppSession.getAccessToken())
        // The login flag may change after login returns, so the test polls for it instead of
        // reading it once.
        TestBackend.await { AppSession.isLoginLiveData.value == true }
        val prefs = PreferenceHelper.sharedPreferences("member")!!
        assertEquals(token, prefs.getString("access_token", null))
        assertEquals("M000001", prefs.getString("memberNo", null))
        assertEquals("Lanla1234", prefs.getString("pd", null))

        MemberRepository().logout()
        TestBackend.await { AppSession.isLoginLiveData.value == false }
        // After logout the session reports "" while the preference entry is removed, so it reads
        // null.
        assertEquals("", AppSession.getAccessToken())
        assertEquals(null, prefs.getString("access_token", null))
    }

    @Test
    fun wrongPasswordIsTheServersErrorAndStoresNothing() = runBlocking {
        val result = MemberRepository().login(MemberAuthApi.LoginBody("912345678", "wrong", "886"))

        assertTrue(result is ApiResult.Error && !result.errorMessage.isNullOrEmpty())
        assertEquals(null, PreferenceHelper.sharedPreferences("member")!!.getString("access_token", null))
    }
}
