package app.auth

import app.session.PreferenceHelper

/**
 * Passes the stored FCM token to the member repository.
 * Source of truth for token is PreferenceHelper("fcm")["fcmToken"].
 */
class FcmTokenSyncJob(
    private val memberRepository: MemberRepository
) {
    suspend fun execute() {
        val prefs = PreferenceHelper.sharedPreferences("fcm")
        val token = prefs?.getString("fcmToken", "")
        // Only a missing "fcm" preference file skips this; an absent key reads as "" and is still
        // registered.
        if (token != null) {
            memberRepository.registerDevice(token)
        }
    }
}
