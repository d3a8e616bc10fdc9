/*
 * Robolectric tests drive the log-in, forgotten-password and country-picker screens through their
 * real views against TestBackend's server, then check the activity result, the member preferences,
 * AppSession and the activities started. The top-level helpers find views on the fragment at the
 * top of a BaseActivity's stack, type and tap, and open or follow ContainerActivity the way the
 * app starts it. Each test starts from a fresh backend with no member logged in. Because server
 * replies arrive asynchronously, every check that depends on one is wrapped in TestBackend.await
 * rather than asserted right after the tap.
 */
package com.lanlania.app.feature.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.auth.MemberRepository
import app.core.BaseActivity
import app.core.Screen
import app.core.ToastHelper
import app.network.ApiClient
import app.session.AppSession
import app.session.PreferenceHelper
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputLayout
import com.lanlania.app.MainActivity
import com.lanlania.app.R
import com.lanlania.app.feature.country.CountryPickerDialog
import com.lanlania.app.feature.member.changepassword.ChangePasswordFragment
import com.lanlania.app.feature.splash.SplashActivity
import com.lanlania.app.repository.remote.ApiResult
import com.lanlania.app.repository.remote.api.service.MemberAuthApi
import com.lanlania.app.testing.TestBackend
import com.lanlania.app.testing.allFragments
import com.lanlania.app.testing.launch
import com.lanlania.app.testing.recreate
import com.lanlania.app.util.ContainerActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

// Helpers shared by the log-in, welcome and register tests.

internal fun idleFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

/** The fragment on top of the activity's stack. */
internal val Activity.top: Fragment get() = (this as BaseActivity).fragmentStackHelper!!.currentFragment()!!

/**
 * The cast to T is unchecked, so a wrong type only fails with ClassCastException where the result
 * is used; requireView throws if the fragment has no view yet.
 */
internal fun <T : View> Fragment.find(id: Int): T = requireView().findViewById(id)

internal fun Fragment.type(id: Int, text: String) = find<EditText>(id).setText(text)

/**
 * Idling the main looper after the click runs posted messages such as navigation and dialog
 * display before the caller asserts; work that waits on the server still needs TestBackend.await.
 */
internal fun Fragment.tap(id: Int) {
    find<View>(id).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * Works for any TextView subclass, so it also reads the current content of EditText fields.
 */
internal fun Fragment.text(id: Int) = find<TextView>(id).text.toString()

/**
 * Returns null when the layout shows no error, which is how tests check that an error was cleared.
 */
internal fun Fragment.error(id: Int) = find<TextInputLayout>(id).error?.toString()

/**
 * Reads the shared toast binding, so it returns the message of the most recent toast, even one
 * shown by an earlier step.
 */
internal fun toastText() = ToastHelper.toastBinding.message.text.toString()

/** A ContainerActivity on [target], as startContainerActivity opens it. */
internal fun open(target: Screen, extras: Bundle = Bundle()): ContainerActivity = Robolectric.buildActivity(
    ContainerActivity::class.java,
    Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java)
        .putExtras(extras).putExtra("target", target.name)
).setup().get()

/** The intent of the activity that [from] started last, checked to open [cls]. */
internal fun started(from: Activity, cls: Class<*>): Intent =
    shadowOf(from).nextStartedActivity.also { assertEquals(cls.name, it.component?.className) }

/** Builds the activity that [from] started last. */
internal fun <T : Activity> follow(from: Activity, cls: Class<T>): T = launch(cls, started(from, cls)).get()

/** The app's first launch: the splash screen, then the welcome pages it opens. */
internal fun startApp(): ContainerActivity {
    // setup takes the splash activity through create, start and resume.
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    // The splash screen starts its next activity asynchronously; peek waits for the intent without
    // consuming it, so follow can still take it.
    TestBackend.await { shadowOf(splash).peekNextStartedActivity() != null }
    return follow(splash, ContainerActivity::class.java)
}

/** Picks [yyyy]/[mm]/[dd] in the date picker that [field] opens, through its text input. */
internal fun Fragment.pickDate(field: Int, yyyy: String, mm: String, dd: String) {
    // Tapping the field opens a MaterialDatePicker in the activity's own fragment manager.
    tap(field)
    // last() picks the newest picker in case an earlier one is still attached.
    val picker = requireActivity().supportFragmentManager.fragments.filterIsInstance<MaterialDatePicker<*>>().last()
    val dialog = picker.requireDialog()
    // The header toggle switches the picker from calendar mode to text input, and that input only
    // exists after the switch, hence the await.
    dialog.findViewById<View>(R.id.mtrl_picker_header_toggle).performClick()
    TestBackend.await { dialog.findViewById<TextInputLayout>(R.id.mtrl_picker_text_input_date) != null }
    // The text input takes the date month first, as mm/dd/yyyy, whatever order the caller's
    // arguments use.
    dialog.findViewById<TextInputLayout>(R.id.mtrl_picker_text_input_date).editText!!.setText("$mm/$dd/$yyyy")
    dialog.findViewById<View>(R.id.confirm_button).performClick()
    // Waiting until the picker is removed ensures the confirmed date has reached the field before
    // the caller reads it.
    TestBackend.await { !picker.isAdded }
}

@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {

    /**
     * Runs before every test: fresh resets the server, then logout clears any stored session, so
     * each test starts as a guest.
     */
    @Before
    fun loggedOut() {
        // Must come before logout so the logout runs against the reset backend.
        TestBackend.fresh()
        MemberRepository().logout()
    }

    /**
     * Does not wait for the reply; each caller awaits its own outcome.
     */
    private fun Fragment.logIn(mobile: String, pd: String) {
        type(R.id.mobile_input, mobile)
        type(R.id.password_input, pd)
        tap(R.id.login_button)
    }

    @Test
    fun logInStoresTheSessionAndReturnsToThePageItCameFrom() {
        // The "name" extra comes back as the "result" extra of RESULT_OK once log-in succeeds,
        // checked below.
        val activity = open(Screen.Login, bundleOf("name" to "messages"))

        activity.top.logIn("912345678", "Lanla1234")

        TestBackend.await { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("messages", shadowOf(activity).resultIntent.getStringExtra("result"))
        val prefs = PreferenceHelper.sharedPreferences("member")!!
        // The token persisted in the "member" preferences must equal the one AppSession hands out.
        assertEquals(runBlocking { AppSession.getAccessToken() }, prefs.getString("access_token", null))
        assertEquals("M000001", prefs.getString("memberNo", null))
        assertEquals(true, AppSession.isLoginLiveData.value)
    }

    @Test
    fun logInChecksItsFieldsAndShowsTheServersRefusal() {
        val activity = open(Screen.Login)
        val login = activity.top

        // The button stays disabled while a field is empty; a mobile number of only spaces keeps
        // it disabled even with a password typed.
        assertFalse(login.find<View>(R.id.login_button).isEnabled)
        login.type(R.id.mobile_input, "   ")
        login.type(R.id.password_input, "Lanla1234")
        assertFalse(login.find<View>(R.id.login_button).isEnabled)

        // Wrong password and unknown number both get the same refusal text, and the button is
        // enabled again afterwards.
        for ((mobile, pd) in listOf("912345678" to "wrong999", "900000000" to "Lanla1234")) {
            login.logIn(mobile, pd)
            TestBackend.await { login.text(R.id.error_display).isNotEmpty() }
            assertEquals("帳號或密碼不正確", login.text(R.id.error_display))
            assertTrue(login.find<View>(R.id.login_button).isEnabled)
            // Clearing the message makes the next round's await wait for a new reply instead of
            // passing on the old text.
            login.find<TextView>(R.id.error_display).text = ""
        }
        assertFalse(activity.isFinishing)
        assertEquals(false, AppSession.isLoginLiveData.value)
    }

    @Test
    fun countryPickerListsTheCodesWithFlagsAndRechecksTheNumber() {
        val welcome = startApp()
        // The welcome page tagged "f2" holds a log-in button; its view may not exist yet when the
        // activity is built.
        TestBackend.await { welcome.supportFragmentManager.findFragmentByTag("f2")?.view != null }
        welcome.supportFragmentManager.findFragmentByTag("f2")!!.tap(R.id.login_button)
        val login = welcome.top as LoginFragment
        login.type(R.id.mobile_input, "912345678")

        login.tap(R.id.picker)
        val picker = login.childFragmentManager.findFragmentByTag("CountryPickerDialog") as CountryPickerDialog
        val list = picker.requireView().findViewById<RecyclerView>(R.id.list)
        TestBackend.await { list.findViewHolderForAdapterPosition(1) != null }
        // The picker lists 8 codes; row 1 is the one checked here, with name, dial code and a flag
        // image.
        assertEquals(8, list.adapter!!.itemCount)
        val hongKong = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("香港", hongKong.findViewById<TextView>(R.id.name).text)
        assertEquals("+852", hongKong.findViewById<TextView>(R.id.dial_code).text)
        assertNotNull(hongKong.findViewById<ImageView>(R.id.image).drawable)

        hongKong.performClick()
        // Picking a code rechecks the number already typed and puts an error on the mobile field;
        // the dialog closes itself.
        TestBackend.await { login.error(R.id.mobile) == "電話號碼不正確" }
        assertFalse(picker.isAdded)
        // The log-in goes out with the picked code: the number is unknown under +852.
        login.logIn("912345678", "Lanla1234")
        TestBackend.await { login.text(R.id.error_display).isNotEmpty() }
        assertEquals("帳號或密碼不正確", login.text(R.id.error_display))

        // A recheck that passes clears the error: Hong Kong again, then Taiwan, where the number exists.
        fun pick(row: Int) {
            login.tap(R.id.picker)
            val rows = (login.childFragmentManager.findFragmentByTag("CountryPickerDialog") as CountryPickerDialog)
                .requireView().findViewById<RecyclerView>(R.id.list)
            TestBackend.await { rows.findViewHolderForAdapterPosition(row) != null }
            rows.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        }
        pick(1)
        TestBackend.await { login.error(R.id.mobile) == "電話號碼不正確" }
        pick(0)
        TestBackend.await { login.error(R.id.mobile) == null }

        // Rebuilt by the system with the picker shown, the log-in page comes back without it.
        login.tap(R.id.picker)
        // recreate rebuilds the activity, and await true lets pending work finish before all
        // fragments are searched for a CountryPickerDialog.
        assertTrue(recreate(welcome).also { TestBackend.await { true } }.allFragments().none { it is CountryPickerDialog })
    }

    @Test
    fun anUnverifiedMemberVerifiesTheMobileBySmsAndIsLoggedIn() {
        val activity = open(Screen.Login)
        activity.top.logIn("955000111", "Wang2468")

        // An unverified member's log-in leads to MobileVerifyFragment instead of finishing the
        // activity.
        TestBackend.await { activity.top is MobileVerifyFragment }
        val verify = activity.top
        assertEquals("955000111", verify.text(R.id.mobile))
        // An SMS code is sent when the page opens; after a further second, the last SMS for the
        // number changes.
        val first = TestBackend.server.lastSms("955000111")
        idleFor(1)
        TestBackend.await { TestBackend.server.lastSms("955000111") != first }

        // A wrong code is rejected with a toast carrying the server's code and message.
        verify.type(R.id.verify_code_input, "000000x")
        verify.tap(R.id.send)
        TestBackend.await { toastText() == "Code:105,Message:驗證碼錯誤" }
        verify.type(R.id.verify_code_input, TestBackend.server.lastSms("955000111"))
        verify.tap(R.id.send)

        TestBackend.await { activity.isFinishing }
        started(activity, MainActivity::class.java)
        assertEquals(true, AppSession.isLoginLiveData.value)
        // A direct API log-in afterwards returns header status 0, checked against the same
        // backend.
        val again = runBlocking { ApiClient.getMemberAuthApi().postLogin(MemberAuthApi.LoginBody("955000111", "Wang2468", "886")) }
        assertEquals(0, (again as ApiResult.Success).data.header.status)
    }

    @Test
    fun aMemberFlaggedForAResetChangesThePasswordAfterLogIn() {
        // postForgotPd sends the member a temporary password by SMS; logging in with it routes to
        // ChangePasswordFragment.
        runBlocking { ApiClient.getMemberAuthApi().postForgotPd(MemberAuthApi.ForgotPdBody("987654321", "1985/11/03", "886")) }
        val activity = open(Screen.Login)
        activity.top.logIn("987654321", TestBackend.server.lastSms("987654321"))

        TestBackend.await { activity.top is ChangePasswordFragment }
        val change = activity.top
        change.type(R.id.password_input, "Ming9999")
        change.type(R.id.password_check_input, "Ming9999")
        change.tap(R.id.send)

        TestBackend.await { activity.isFinishing }
        started(activity, MainActivity::class.java)
        // The new password works for a direct API log-in once the activity has finished.
        val again = runBlocking { ApiClient.getMemberAuthApi().postLogin(MemberAuthApi.LoginBody("987654321", "Ming9999", "886")) }
        assertTrue(again is ApiResult.Success)
    }

    @Test
    fun forgottenPasswordSendsATemporaryPassword() {
        val login = open(Screen.Login)
        login.top.tap(R.id.forget_password)
        // The forgot-password link starts a separate ContainerActivity, built here from the intent
        // the log-in screen started.
        val activity = follow(login, ContainerActivity::class.java)
        val forget = activity.top as ForgetPasswordFragment

        forget.type(R.id.mobile_input, "912345678")
        forget.pickDate(R.id.birthday_input, "1990", "05", "20")
        // The chosen date is shown year first, slash-separated.
        assertEquals("1990/05/20", forget.text(R.id.birthday_input))
        forget.tap(R.id.next_step)

        // On success an AlertDialog appears; its positive button closes the screen.
        TestBackend.await { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("臨時密碼已傳送至您的手機，請以臨時密碼登入後設定新密碼",
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestBackend.await { activity.isFinishing }
        // The temporary password sent by SMS is 8 characters long.
        assertEquals(8, TestBackend.server.lastSms("912345678").length)
    }

    @Test
    fun forgottenPasswordChecksItsFieldsAndShowsTheServersErrors() {
        val activity = open(Screen.ForgetPassword)
        val forget = activity.top

        // Mobile is checked before birthday; typing a number clears its error at once, without a
        // new submit.
        forget.tap(R.id.next_step)
        assertEquals("請輸入手機號碼", forget.error(R.id.mobile))
        forget.type(R.id.mobile_input, "912345678")
        assertEquals(null, forget.error(R.id.mobile))
        forget.tap(R.id.next_step)
        assertEquals("請輸入生日", forget.error(R.id.birthday))

        forget.pickDate(R.id.birthday_input, "1990", "05", "21")
        forget.tap(R.id.next_step)
        // The server's refusals land on the matching field: a wrong birthday on the birthday
        // layout, an unknown number on the mobile layout.
        TestBackend.await { forget.error(R.id.birthday) == "生日輸入錯誤" }
        forget.type(R.id.mobile_input, "900000000")
        forget.tap(R.id.next_step)
        TestBackend.await { forget.error(R.id.mobile) == "該手機不存在" }

        // With the server stopped, the request fails with a toast whose code starts with -3, and
        // the screen stays open.
        TestBackend.server.stop()
        forget.tap(R.id.next_step)
        TestBackend.await { toastText().startsWith("Code:-3") }
        assertFalse(activity.isFinishing)
    }

    @Test
    fun skipOpensTheMainScreenWithoutLoggingIn() {
        val activity = open(Screen.Login)
        // Skip starts MainActivity while the log-in screen stays unfinished and no session is set.
        activity.top.tap(R.id.skip)

        started(activity, MainActivity::class.java)
        assertFalse(activity.isFinishing)
        assertEquals(false, AppSession.isLoginLiveData.value)
    }
}
