/*
 * Robolectric tests take a logged-out user through registration: the mobile and password step with
 * its live checks, the terms screen, the details form, SMS verification and the final log-in.
 * Every test starts from fresh backend data with the member logged out, opens the log-in screen
 * and taps register. The helpers chain the steps in the order the screens need them:
 * registerScreen, then agreeAndGoOn, then details. Results are checked on screen and against the
 * backend, through MemberRepository and the SMS codes TestBackend.server keeps, such as the stored
 * birthday and a second invite code being refused.
 */
package com.lanlania.app.feature.register

import android.view.View
import android.view.inputmethod.CompletionInfo
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.CheckedTextView
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.auth.MemberRepository
import app.core.Screen
import app.session.AppSession
import app.session.PreferenceHelper
import com.lanlania.app.MainActivity
import com.lanlania.app.R
import com.lanlania.app.feature.login.error
import com.lanlania.app.feature.login.find
import com.lanlania.app.feature.login.idleFor
import com.lanlania.app.feature.login.open
import com.lanlania.app.feature.login.pickDate
import com.lanlania.app.feature.login.started
import com.lanlania.app.feature.login.tap
import com.lanlania.app.feature.login.text
import com.lanlania.app.feature.login.top
import com.lanlania.app.feature.login.type
import com.lanlania.app.repository.remote.ApiResult
import com.lanlania.app.testing.TestBackend
import com.lanlania.app.util.ContainerActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class RegisterJobsTest {

    @Before
    fun loggedOut() {
        // Fresh data and a logged-out member keep one test's account or session from carrying into
        // the next.
        TestBackend.fresh()
        MemberRepository().logout()
    }

    /** Log-in -> register, the mobile and the password twice. */
    private fun registerScreen(mobile: String): ContainerActivity {
        val activity = open(Screen.Login)
        activity.top.tap(R.id.register_button)
        // The cast fails if the register button did not lead to RegisterFragment.
        val register = activity.top as RegisterFragment
        register.type(R.id.mobile_input, mobile)
        register.type(R.id.password_input, "Newbie123")
        register.type(R.id.password_check_input, "Newbie123")
        return activity
    }

    /** Reads the terms on their own screen, agrees and goes on. */
    private fun ContainerActivity.agreeAndGoOn() {
        // The register fragment is kept before the terms screen covers it, so next is tapped on it
        // once agree returns there.
        val register = top
        register.tap(R.id.agreement_detail)
        val terms = top as AgreementFragment
        // Waits until the terms have loaded before agreeing.
        TestBackend.await { terms.text(R.id.container).contains("會員服務條款") }
        terms.tap(R.id.agree)
        register.tap(R.id.next_step)
    }

    private fun AutoCompleteTextView.choose(layout: View, position: Int) {
        // Waits for the options to load, opens the dropdown with the end icon, waits for the
        // popup, then commits the option at position as if it were picked.
        TestBackend.await { adapter != null && adapter.count > position }
        layout.findViewById<View>(R.id.text_input_end_icon).performClick()
        TestBackend.await { isPopupShowing }
        onCommitCompletion(CompletionInfo(0, position, null))
    }

    /** Fills the details (born 1995/07/15, Taipei, Da'an) and sends them. */
    private fun ContainerActivity.details(inviteCode: String) {
        // The details screen appears only after step one is accepted, so the test waits for it.
        TestBackend.await { top is RegisterDetailInformationFragment }
        val details = top
        details.type(R.id.name_input, "新會員")
        details.tap(R.id.gender_male)
        details.pickDate(R.id.birthday_input, "1995", "07", "15")
        details.type(R.id.email_input, "new@example.com")
        details.find<AutoCompleteTextView>(R.id.place_input).choose(details.find(R.id.place), 0)
        details.find<AutoCompleteTextView>(R.id.district_input).choose(details.find(R.id.district), 2)
        details.type(R.id.redeem_input, inviteCode)
        details.tap(R.id.next_step)
    }

    @Test
    fun registerStepOneReadsAndAcceptsTheTermsThenAsksForDetails() {
        val activity = registerScreen("0911222333")
        val register = activity.top
        // "Newbie123" passes both the length check and the format check.
        assertTrue(register.find<CheckedTextView>(R.id.length_check).isChecked)
        assertTrue(register.find<CheckedTextView>(R.id.format_check).isChecked)

        activity.agreeAndGoOn()

        // Agreeing on the terms screen ticks the agreement box on the register screen.
        assertTrue(register.find<CheckBox>(R.id.agreement_checkbox).isChecked)
        TestBackend.await { activity.top is RegisterDetailInformationFragment }
    }

    @Test
    fun registerDetailsCreateTheMemberWithTheBirthdayAsPicked() {
        // The default zone is moved behind UTC for this test only, and restored in finally, so the
        // check shows that the stored birthday equals the picked date despite the offset.
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("America/Los_Angeles"))
        try {
            val activity = registerScreen("0911222333")
            activity.agreeAndGoOn()
            activity.details("")

            TestBackend.await { activity.top is MobileVerifyFragment }
            assertEquals("0911222333", activity.top.text(R.id.mobile))
            val card = runBlocking { MemberRepository().fetchMemberCard() }
            val data = (card as ApiResult.Success).data.data
            assertEquals("新會員", data.memberName)
            assertEquals("1995/07/15", data.birthday)
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun registerVerifiesTheMobileSavesTheInviteCodeAndOpensTheMainScreenLoggedIn() {
        val activity = registerScreen("0911222333")
        activity.agreeAndGoOn()
        activity.details("CHEN88")
        TestBackend.await { activity.top is MobileVerifyFragment }
        val verify = activity.top
        // The first code is kept to show that resending sends a different one.
        val first = TestBackend.server.lastSms("0911222333")

        assertEquals(View.GONE, verify.find<View>(R.id.resend).visibility)
        // Advancing the clock by 60 runs the countdown to 00:00, and only then does resend appear.
        idleFor(60)
        assertEquals("00:00", verify.text(R.id.count_down))
        assertEquals(View.VISIBLE, verify.find<View>(R.id.resend).visibility)
        verify.tap(R.id.resend)
        TestBackend.await { verify.find<View>(R.id.resend).visibility == View.GONE }
        assertTrue(TestBackend.server.lastSms("0911222333") != first)
        verify.type(R.id.verify_code_input, TestBackend.server.lastSms("0911222333"))
        verify.tap(R.id.send)

        TestBackend.await { activity.isFinishing }
        started(activity, MainActivity::class.java)
        assertEquals(true, AppSession.isLoginLiveData.value)
        // The mobile is stored without its leading 0: "0911222333" becomes "911222333".
        assertEquals("911222333", PreferenceHelper.sharedPreferences("member")!!.getString("mobile", null))
        // A second invite code is refused with error code 107, which shows CHEN88 was saved.
        val again = runBlocking { MemberRepository().saveInviteCode("LIN520") }
        assertEquals(107, (again as ApiResult.Error).errorCode)
    }

    @Test
    fun registerRefusesAMobileThatExists() {
        // "912345678" belongs to an existing member, so the error shows under the mobile field and
        // the screen stays on step one.
        val activity = registerScreen("912345678")
        activity.agreeAndGoOn()

        TestBackend.await { activity.top.error(R.id.mobile) == "手機號碼已註冊" }
        assertTrue(activity.top is RegisterFragment)
    }

    @Test
    fun registerStepOneChecksTheMobileThePasswordsAndTheAgreement() {
        val activity = open(Screen.Login)
        activity.top.tap(R.id.register_button)
        val register = activity.top
        val next = register.find<View>(R.id.next_step)

        // "abcdefgh" has eight letters: it passes the length check but fails the format check;
        // "abc123" has six characters and fails the length check.
        register.type(R.id.password_input, "abcdefgh")
        assertTrue(register.find<CheckedTextView>(R.id.length_check).isChecked)
        assertFalse(register.find<CheckedTextView>(R.id.format_check).isChecked)
        register.type(R.id.password_input, "abc123")
        assertFalse(register.find<CheckedTextView>(R.id.length_check).isChecked)
        // Moving focus into the password field and back out shows its error; the mobile error
        // likewise appears when focus leaves the mobile field.
        register.find<View>(R.id.password_input).requestFocus()
        register.find<View>(R.id.mobile_input).requestFocus()
        assertEquals("密碼規則不正確", register.error(R.id.password))
        register.type(R.id.mobile_input, "812345678")
        register.find<View>(R.id.password_input).requestFocus()
        assertEquals("手機格式輸入錯誤", register.error(R.id.mobile))

        register.type(R.id.password_input, "abcd1234")
        register.type(R.id.password_check_input, "abcd12345")
        assertEquals("兩次密碼輸入不同", register.error(R.id.password_check))
        // Next stays disabled while the two passwords differ and turns on once they match.
        assertFalse(next.isEnabled)
        register.type(R.id.password_check_input, "abcd1234")
        assertTrue(next.isEnabled)

        // On tapping next, an empty mobile gets the required message and a malformed one gets the
        // format message.
        register.type(R.id.mobile_input, "")
        register.tap(R.id.next_step)
        assertEquals("請輸入手機號碼", register.error(R.id.mobile))
        register.type(R.id.mobile_input, "812345678")
        register.tap(R.id.next_step)
        assertEquals("手機格式輸入錯誤", register.error(R.id.mobile))
        register.type(R.id.mobile_input, "0911222333")
        register.tap(R.id.next_step)
        // With the agreement unticked, next tints the checkbox instead of moving on, and the
        // screen is still step one a moment later.
        assertNotNull(register.find<CheckBox>(R.id.agreement_checkbox).buttonTintList)
        idleFor(1)
        assertTrue(activity.top is RegisterFragment)
    }

    @Test
    fun registerDetailsCheckTheirFieldsAndAWrongInviteCodeIsAskedAgain() {
        val activity = registerScreen("0911222333")
        activity.agreeAndGoOn()
        TestBackend.await { activity.top is RegisterDetailInformationFragment }
        val details = activity.top
        // Tapping next on an empty form shows the gender error.
        details.tap(R.id.next_step)
        assertEquals("性別欄位不得空白", details.text(R.id.gender_error))
        // "new@example" has no dot in its domain and gets the email format error.
        details.type(R.id.email_input, "new@example")
        assertEquals("Email格式錯誤", details.error(R.id.email))
        assertTrue(activity.top is RegisterDetailInformationFragment)

        // NOPE00 is a wrong invite code: after the SMS code is sent, a dialog asks for the code
        // again, and CHEN88 entered there completes the registration.
        activity.details("NOPE00")
        TestBackend.await { activity.top is MobileVerifyFragment }
        activity.top.type(R.id.verify_code_input, TestBackend.server.lastSms("0911222333"))
        activity.top.tap(R.id.send)
        TestBackend.await { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.input)!!.setText("CHEN88")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        TestBackend.await { activity.isFinishing }
        started(activity, MainActivity::class.java)
        val again = runBlocking { MemberRepository().saveInviteCode("LIN520") }
        // The same refusal of a second code shows that the code entered in the dialog was saved.
        assertEquals(107, (again as ApiResult.Error).errorCode)
    }
}
