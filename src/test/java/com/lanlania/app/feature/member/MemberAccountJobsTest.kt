/*
 * Robolectric tests cover the member account screens reached from the member tab: the
 * password-guarded profile, changing mobile and password, settings with log-out and account
 * deletion, and the membership policy. They build on MemberTabJobs and its inherited helpers for
 * the main activity, the member tab and opening started intents. Private helpers click, type and
 * read errors, then let pending work run with TestBackend.await. Each test checks results both in
 * the views and outside them, through repository calls to the server and the "member" and "system"
 * preferences.
 */
package com.lanlania.app.feature.member

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.Checkable
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.auth.MemberRepository
import app.core.ToastHelper
import app.network.ApiClient
import app.session.AppSession
import app.session.PreferenceHelper
import com.google.android.material.textfield.TextInputLayout
import com.lanlania.app.MainActivity
import com.lanlania.app.R
import com.lanlania.app.feature.home.HomeFragment
import com.lanlania.app.feature.login.LoginFragment
import com.lanlania.app.feature.member.changemobile.ChangeMobileFragment
import com.lanlania.app.feature.member.changemobileverify.ChangeMobileVerifyFragment
import com.lanlania.app.feature.member.changepassword.ChangePasswordFragment
import com.lanlania.app.feature.member.memberinfo.MemberInfoFragment
import com.lanlania.app.feature.member.policy.PolicyFragment
import com.lanlania.app.feature.member.policy.PolicyInfoDialog
import com.lanlania.app.feature.member.setting.SettingAgreementFragment
import com.lanlania.app.feature.password.PasswordDialog
import com.lanlania.app.repository.remote.ApiResult
import com.lanlania.app.repository.remote.SystemRepository
import com.lanlania.app.repository.remote.api.service.MemberAuthApi
import com.lanlania.app.testing.TestBackend
import com.lanlania.app.testing.allFragments
import com.lanlania.app.testing.launch
import com.lanlania.app.testing.recreate
import com.lanlania.app.testing.touch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Profile, change mobile, change password, settings, policy. */
@RunWith(RobolectricTestRunner::class)
class MemberAccountJobsTest : MemberTabJobs() {

    /**
     * Reads the shared toast binding, so it returns the last toast shown, even a stale one.
     */
    private fun toast() = ToastHelper.toastBinding.message.text.toString()
    private fun member() = PreferenceHelper.sharedPreferences("member")!!
    /**
     * await with a condition that is already true lets pending work run before the caller asserts.
     */
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick().also { TestBackend.await { true } }
    private fun Fragment.click(id: Int) = view<View>(id).performClick().also { TestBackend.await { true } }
    private fun Fragment.input(id: Int, text: String?) = view<EditText>(id).setText(text)
    private fun Fragment.error(id: Int) = view<TextInputLayout>(id).error?.toString()
    /**
     * Requires exactly one visible fragment of type T: none, or more than one, throws
     * AssertionError because singleOrNull returns null in both cases.
     */
    private inline fun <reified T : Fragment> Activity.top(): T =
        (this as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<T>().singleOrNull { it.isVisible }
            ?: throw AssertionError("${T::class.simpleName} not shown")
    /**
     * Retries top until it succeeds, for navigation that completes asynchronously, then reads it
     * once more to return it.
     */
    private inline fun <reified T : Fragment> Activity.awaitTop(): T {
        TestBackend.await { runCatching { top<T>() }.isSuccess }
        return top()
    }

    /**
     * Asks the server whether the given password verifies the logged-in member; any non-Success
     * result counts as false.
     */
    private fun verified(pd: String) = runBlocking { MemberRepository().verifyMember(pd) } is ApiResult.Success

    /** The password dialog of the grid's profile entry, then the profile it opens. */
    private fun openProfile(): Activity {
        // Init data is loaded before the member tab is built and its grid entry clicked.
        runBlocking { SystemRepository.loadInitData() }
        val home = memberTab()
        clickFunc(home, "MemberProfile")
        // The profile entry opens exactly one PasswordDialog as a child of the home fragment.
        val dialog = home.childFragmentManager.fragments.filterIsInstance<PasswordDialog>().single().requireView()
        val error = { dialog.findViewById<TextInputLayout>(R.id.password).error?.toString() }
        dialog.findViewById<View>(R.id.send).performClick()
        // An empty password gets its error at once, without waiting for the server.
        assertEquals("請輸入密碼", error())
        dialog.findViewById<EditText>(R.id.password_input).setText("Wrong1234")
        dialog.findViewById<View>(R.id.send).performClick()
        TestBackend.await { error() == "密碼錯誤" }
        // A wrong password starts no activity.
        assertNull(shadowOf(main).peekNextStartedActivity())

        dialog.findViewById<EditText>(R.id.password_input).setText("Lanla1234")
        dialog.findViewById<View>(R.id.send).performClick()
        TestBackend.await { shadowOf(main).peekNextStartedActivity() != null }
        // nextStartedActivity consumes the intent, so later peeks on main see only newer starts.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals("MemberInfo", intent.getStringExtra("target"))
        val profile = open(intent)
        // The profile fills its fields after a server reply, so wait for the name before
        // returning.
        TestBackend.await { profile.text(R.id.name_input).isNotEmpty() }
        return profile
    }

    @Test
    fun profileIsOpenedWithThePasswordAndSavesTheEdits() {
        val info = openProfile().top<MemberInfoFragment>()

        assertEquals("陳怡君", info.text(R.id.name_input))
        assertEquals(R.id.gender_female, info.view<RadioGroup>(R.id.gender).checkedRadioButtonId)
        assertEquals("912345678", info.text(R.id.mobile_input))
        assertEquals("yijun.chen@example.com", info.text(R.id.email_input))
        assertEquals("1990/05/20", info.text(R.id.birthday_input))
        assertEquals("台北市", info.text(R.id.place_input))
        assertEquals("大安區", info.text(R.id.district_input))
        assertEquals("復興南路一段 100 號 5 樓", info.text(R.id.address_input))

        info.input(R.id.name_input, "陳怡安")
        info.click(R.id.gender_male)
        info.input(R.id.email_input, "yian@")
        info.click(R.id.function)
        // An invalid email stops the save with an error on the email layout.
        assertEquals("Email格式錯誤", info.error(R.id.email))
        info.input(R.id.email_input, "yian@example.com")
        pick(info.view(R.id.place), "新北市")
        // Choosing a new place clears the district already chosen.
        assertEquals("", info.text(R.id.district_input))
        pick(info.view(R.id.district), "板橋區")
        info.input(R.id.address_input, "文化路二段 1 號")
        info.click(R.id.function)
        TestBackend.await { toast() == "已變更完成" }

        // The saved data is fetched fresh from the server, so these checks confirm that the edits
        // reached it, including gender M after the male button was picked.
        val saved = (runBlocking { MemberRepository().fetchMemberData("Lanla1234") } as ApiResult.Success).data.data
        assertEquals(listOf("陳怡安", "M", "yian@example.com", "新北市", "板橋區", "文化路二段 1 號"),
            listOf(saved.name, saved.gender, saved.email, saved.address.province, saved.address.city, saved.address.street))
    }

    @Test
    fun changeMobileTakesTheSmsCodeAndTheProfileShowsTheNewNumber() {
        val profile = openProfile()
        profile.top<MemberInfoFragment>().click(R.id.mobile_change)
        val change = profile.awaitTop<ChangeMobileFragment>()
        // Submitting with no number sets the mobile error and stays on the page.
        change.click(R.id.next_step)
        assertEquals("請輸入手機號碼", change.error(R.id.mobile))
        change.input(R.id.mobile_input, "911222333")
        change.click(R.id.next_step)
        val verify = profile.awaitTop<ChangeMobileVerifyFragment>()
        assertEquals("911222333", verify.text(R.id.mobile))

        // An empty code is refused; resend comes back after 60 s and sends a new code.
        verify.click(R.id.send)
        // An empty code is refused by the server with a toast.
        TestBackend.await { toast() == "驗證碼錯誤" }
        // 61 seconds is just past the 60-second countdown, which then shows 00:00 and allows a
        // resend.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals("00:00", verify.text(R.id.count_down))
        verify.click(R.id.resend)
        // The resend button hides itself once the new code is on its way.
        TestBackend.await { verify.view<View>(R.id.resend).visibility == View.GONE }
        verify.input(R.id.verify_code_input, TestBackend.server.lastSms("911222333"))
        verify.click(R.id.send)
        TestBackend.await { toast() == "已變更完成" }
        // The verified number is also written to the "member" preferences.
        assertEquals("911222333", member().getString("mobile", null))

        // Two back presses return to the profile, which shows the new number.
        profile.onBackPressed()
        profile.onBackPressed()
        TestBackend.await { profile.top<MemberInfoFragment>().text(R.id.mobile_input) == "911222333" }
    }

    @Test
    fun changePasswordFromTheProfileKeepsTheRulesOnSubmit() {
        val profile = openProfile()
        profile.top<MemberInfoFragment>().click(R.id.password_change)
        val change = profile.awaitTop<ChangePasswordFragment>()
        val submit = { pd: String, again: String ->
            change.input(R.id.password_input, pd)
            change.input(R.id.password_check_input, again)
            change.click(R.id.send)
        }

        // Both fields empty: each layout gets its own error.
        submit("", "")
        assertEquals("請輸入密碼", change.error(R.id.password))
        assertEquals("請再次輸入密碼", change.error(R.id.password_check))
        // Each bad value sets a password error, whether 7 characters, 13 characters, letters only
        // or digits only.
        for (bad in listOf("Lanla12", "Lanla12345678", "abcdefghij", "1234567890")) {
            submit(bad, bad)
            assertTrue(bad, change.error(R.id.password) != null)
        }
        // After the last, digits-only value, the length check is ticked but the format check is
        // not.
        assertFalse((change.view<View>(R.id.format_check) as Checkable).isChecked)
        assertTrue((change.view<View>(R.id.length_check) as Checkable).isChecked)
        submit("Newpass99", "Newpass98")
        assertEquals("請確認和密碼一致", change.error(R.id.password_check))
        // After the mismatch the old password still verifies, so nothing was sent to the server.
        assertTrue(verified("Lanla1234"))

        submit("Newpass99", "Newpass99")
        TestBackend.await { toast() == "已變更完成" }
        profile.awaitTop<MemberInfoFragment>()
        assertTrue(verified("Newpass99"))
        // The new password is also stored in the "member" preferences.
        assertEquals("Newpass99", member().getString("pd", null))
    }

    @Test
    fun changePasswordIsForcedAfterLogInWithATemporaryPassword() {
        // Starts as a guest, then postForgotPd sends a temporary password by SMS.
        MemberRepository().logout()
        runBlocking { ApiClient.getMemberAuthApi().postForgotPd(MemberAuthApi.ForgotPdBody("987654321", "1985/11/03", "886")) }
        // The activity is opened from a bare intent whose "target" extra is "Login".
        val login = open(Intent().putExtra("target", "Login"))
        val form = login.awaitTop<LoginFragment>()
        form.input(R.id.mobile_input, "987654321")
        form.input(R.id.password_input, TestBackend.server.lastSms("987654321"))
        form.click(R.id.login_button)
        val change = login.awaitTop<ChangePasswordFragment>()

        change.input(R.id.password_input, "Ming9999")
        change.input(R.id.password_check_input, "Ming9999")
        change.click(R.id.send)
        TestBackend.await { login.isFinishing }
        // The success toast is still showing after the log-in activity finishes.
        assertEquals("已變更完成", toast())
        assertTrue(verified("Ming9999"))
        assertEquals("Ming9999", member().getString("pd", null))
    }

    @Test
    fun settingsSaveBiometricsOpenNotificationsAndTermsAndLogOut() {
        memberTab().view<View>(R.id.settings).performClick()
        val settings = open(shadowOf(main).nextStartedActivity)
        // The version name shown is read from the build.
        assertEquals("2.0.30", settings.text(R.id.version_name))
        assertTrue(settings.findViewById<CompoundButton>(R.id.notification_switch).isChecked)

        // Each tap toggles the biometric flag in the "system" preferences and shows a toast for
        // the new state.
        settings.click(R.id.bio_switch)
        assertTrue(PreferenceHelper.sharedPreferences("system")!!.getBoolean("isBiometricEnable", false))
        assertEquals("生物辨識啟用成功", toast())
        settings.click(R.id.bio_switch)
        assertFalse(PreferenceHelper.sharedPreferences("system")!!.getBoolean("isBiometricEnable", true))
        assertEquals("生物辨識已關閉", toast())

        // A tap on the notification switch is the row's: it opens the system's settings.
        val switch = settings.findViewById<CompoundButton>(R.id.notification_switch)
        // A touch rather than performClick: the switch stays checked and the system's notification
        // settings for this package are opened.
        switch.touch()
        assertTrue(switch.isChecked)
        val system = shadowOf(settings).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, system.action)
        assertEquals(settings.packageName, system.getStringExtra(Settings.EXTRA_APP_PACKAGE))

        settings.click(R.id.privacy)
        val terms = open(shadowOf(settings).nextStartedActivity)
        // The terms text loads asynchronously into the container view.
        TestBackend.await { terms.top<SettingAgreementFragment>().text(R.id.container).isNotEmpty() }
        assertEquals("會員服務及隱私權相關政策", terms.text(R.id.title))

        settings.click(R.id.logout)
        assertGuestAtHome(settings)
    }

    /**
     * After log-out or deletion the token LiveData is an empty string, and the token and password
     * are gone from the preferences.
     */
    private fun assertGuestAtHome(from: Activity) {
        assertEquals("", AppSession.accessTokenLiveData.value)
        assertEquals(null, member().getString("access_token", null))
        assertEquals(null, member().getString("pd", null))
        val home = shadowOf(from).nextStartedActivity
        assertEquals("home", home.getStringExtra("action"))
        // Delivering the "home" intent to MainActivity selects the home tab, which then shows its
        // login layout for a guest.
        mainController.newIntent(home)
        TestBackend.await { true }
        assertEquals(R.id.action_home, main.binding.bottomNavigation.selectedItemId)
        val homeTab = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        assertEquals(View.VISIBLE, homeTab.view<View>(R.id.login_layout).visibility)
    }

    @Test
    fun deletingTheAccountVoidsTheMemberAndLogsOut() {
        memberTab().view<View>(R.id.settings).performClick()
        val settings = open(shadowOf(main).nextStartedActivity)
        settings.click(R.id.delete_account)
        // Deleting asks for confirmation in an AlertDialog; the positive button goes ahead.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestBackend.await { AppSession.accessTokenLiveData.value == "" }

        assertGuestAtHome(settings)
        // After deletion the same credentials no longer log in.
        val login = runBlocking { MemberRepository().login(MemberAuthApi.LoginBody("912345678", "Lanla1234", "886")) }
        assertTrue(login is ApiResult.Error)
    }

    @Test
    fun policyShowsTheTiersTheirBenefitsAndTheEventTerms() {
        clickFunc(memberTab(), "MembershipMain")
        val policy = open(shadowOf(main).nextStartedActivity)
        // Both the tier text and the background image load asynchronously, so wait for both.
        TestBackend.await { policy.text(R.id.tier1_content).isNotEmpty() && policy.findViewById<ImageView>(R.id.background).drawable != null }
        val tiers = listOf(R.id.tier1_content, R.id.tier2_content, R.id.tier3_content, R.id.tier4_content)
        val indicators = listOf(R.id.tier1_indicator, R.id.tier2_indicator, R.id.tier3_indicator, R.id.tier4_indicator)
        assertEquals(listOf("晴空會員", "銀星會員", "金陽會員", "黑曜會員"), tiers.map { policy.text(it) })
        // Only the first tier's indicator is visible at first; tapping tier 3 moves it there.
        assertEquals(listOf(true, false, false, false), indicators.map { policy.findViewById<View>(it).visibility == View.VISIBLE })
        policy.click(R.id.tier3)
        assertEquals(listOf(false, false, true, false), indicators.map { policy.findViewById<View>(it).visibility == View.VISIBLE })

        policy.click(R.id.more_info)
        val web = shadowOf(policy).nextStartedActivity
        assertEquals("WebView", web.getStringExtra("target"))
        // More info opens a WebView screen with the benefits page's address in the "url" extra.
        assertEquals("https://www.lanla.example/member/benefits", web.getStringExtra("url"))

        policy.click(R.id.function)
        // The terms open as a PolicyInfoDialog in the PolicyFragment's child fragment manager.
        val terms = policy.top<PolicyFragment>().childFragmentManager.fragments
            .filterIsInstance<PolicyInfoDialog>().single().requireView()
        assertEquals("會員活動辦法", terms.findViewById<TextView>(R.id.title).text.toString())
        assertTrue(terms.findViewById<TextView>(R.id.content).text.startsWith("1. 會員等級依近 12 個月累積消費金額與次數計算"))

        // Rebuilt by the system with the terms shown, the screen shows them again.
        val again = recreate(policy).also { TestBackend.await { true } }.allFragments().filterIsInstance<PolicyInfoDialog>().single()
        // After recreate, exactly one PolicyInfoDialog exists again and shows the same terms text.
        assertTrue(again.requireView().findViewById<TextView>(R.id.content).text.startsWith("1. 會員等級依近 12 個月累積消費金額與次數計算"))
    }
}
