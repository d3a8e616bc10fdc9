package app.auth

import app.session.PreferenceHelper

/**
 * Passes the stored FCM token to the member repository.
 */
class FcmTokenRefreshJob(
    private val memberRepository: MemberRepository
) {
    suspend fun execute() {
        val prefs = PreferenceHelper.sharedPreferences("fcm")
        val token = prefs?.getString("fcmToken", "")
        // A missing "fcm" preference file skips registration, but an absent key reads as "" and is
        // still sent.
        if (token != null) {
            memberRepository.registerDevice(token)
        }
    }
}
