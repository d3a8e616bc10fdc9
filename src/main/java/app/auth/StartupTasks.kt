package app.auth

import app.session.PreferenceHelper
import com.lanlania.app.repository.remote.ApiResult
import com.lanlania.app.repository.remote.SystemRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class StartupTasks {
    /**
     * Initial data fetch
     */
    suspend fun fetchAppConfig(): ApiResult<*> {
        return SystemRepository.loadInitData()
    }

    /**
     * Reads the first-time status, then marks it in the "system" preferences.
     * Returns true if this was the first time.
     */
    suspend fun markFirstTime(): Boolean {
        // The result is true when the flag is absent or false, so a fresh install counts as first
        // time.
        val isFirstTime = CoroutineScope(Dispatchers.IO).async {
            PreferenceHelper.sharedPreferences("system")?.getBoolean("isFirstTime", false) != true
        }.await()
        
        // Written only after the read. Any later call then returns false.
        PreferenceHelper.sharedPreferences("system")
            ?.edit()
            ?.putBoolean("isFirstTime", true)
            ?.apply()
            
        return isFirstTime
    }
}
