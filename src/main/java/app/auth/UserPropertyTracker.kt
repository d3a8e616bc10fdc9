package app.auth

import android.os.Bundle
import app.session.PreferenceHelper
import com.lanlania.app.IEat

object UserPropertyTracker {
    /**
     * Sets the stored tracking user properties as Firebase Analytics default event parameters.
     */
    fun syncUserProperties() {
        val prefs = PreferenceHelper.sharedPreferences("tracking_user_property")
        val allValues = prefs?.all
        // An empty file still replaces the default parameters with an empty bundle.
        if (allValues != null) {
            val bundle = Bundle()
            // Every stored value must be a String. Any other type throws ClassCastException.
            allValues.forEach { (k, v) -> bundle.putString(k, v as String) }
            IEat.firebaseAnalytics.setDefaultEventParameters(bundle)
        }
    }
}
