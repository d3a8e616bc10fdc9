/*
 * Runs the splash-screen startup sequence and reports its outcome through two one-shot LiveData
 * events. fetchSystem checks the Android version entry and either emits a download URL on
 * forceUpdateLiveData or calls appInit. appInit fetches system data and app config in parallel,
 * checks the session, then posts the first-launch flag on systemLiveData.
 */
package com.lanlania.app.feature.splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.StartupTasks
import app.core.OneShotEvent
import app.session.AppSession
import com.lanlania.app.repository.remote.ApiResult
import com.lanlania.app.repository.remote.SystemRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

/**
 * 開屏頁 ViewModel
 */
class SplashViewModel : ViewModel() {
    /**
     * 初始化完成（是否首次啟動）
     */
    val systemLiveData = MutableLiveData<OneShotEvent<Boolean>>()

    /**
     * 強制更新
     */
    val forceUpdateLiveData = MutableLiveData<OneShotEvent<String?>>()

    /**
     * 获取應用配置資訊
     */
    suspend fun getInitData() {
        StartupTasks().fetchAppConfig()
    }

    /**
     * 获取系統資訊
     */
    suspend fun getSystemImage() {
        SystemRepository.fetchSystemData()
    }

    /**
     * 獲取系統資訊
     */
    fun fetchSystem() {
        viewModelScope.launch {
            when (val result = SystemRepository.postSystemInfo()) {
                is ApiResult.Success -> {
                    val data = result.data.data
                    // Only the first entry whose platform text is "Android" is used; any later or
                    // other-platform entries are ignored.
                    val info = data.appVersions.firstOrNull { it.appPlatformText == "Android" }
                    when (info?.appVersion) {
                        // 無版本資訊時不處理
                        null -> {}

                        "2.0.30" -> {
                            appInit()
                        }

                        else -> {
                            if (info?.isForce == true) {
                                // A forced update stops startup here: appInit is not run, and
                                // observers receive the download URL, which may be null.
                                forceUpdateLiveData.value = OneShotEvent(info.downloadUrl)

                            } else if (info?.isForce == false) {
                                appInit()

                            }
                        }
                    }

                    // With no Android entry at all, startup continues as normal.
                    if (info == null) {
                        appInit()
                    }
                }

                is ApiResult.Error -> {
                    // A failed request does not block startup; init runs as if no update were
                    // required.
                    appInit()
                }
            }

        }
    }

    /**
     * App初始化
     */
    fun appInit() {
        viewModelScope.launch {
            // 並行執行兩個步驟，並等待兩個步驟都完成
            awaitAll(
                viewModelScope.async { getSystemImage() }, // 獲取系統資訊
                viewModelScope.async { getInitData() } // 獲取 appConfig
            )

            // 最後驗證 Session，並標記首次啟動狀態
            AppSession.checkSession()
            // This runs only after both fetches and the session check finish, so observers get the
            // event once every startup step is done.
            val isFirstLaunch = StartupTasks().markFirstTime()
            systemLiveData.value = OneShotEvent(isFirstLaunch)
        }
    }
}
