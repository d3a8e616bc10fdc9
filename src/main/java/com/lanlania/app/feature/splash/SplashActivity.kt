/*
 * A launch screen that asks its view model for system data and routes by the result: a first
 * launch opens the welcome screen, any other launch opens MainActivity with the extras it was
 * started with, and both paths finish this activity. A force-update event instead shows a confirm
 * dialog whose positive button opens the given URL; when takeOnce gives null, each handler returns
 * without acting.
 */
package com.lanlania.app.feature.splash

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.core.BaseActivity
import app.core.DialogUtils
import app.core.Screen
import com.lanlania.app.MainActivity
import com.lanlania.app.R

class SplashActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        val viewModel = ViewModelProvider(this)[SplashViewModel::class.java]

        viewModel.systemLiveData.observe(this) { event ->
            // The value is true on the first launch: the welcome pages come first only then.
            val isFirstLaunch = event.takeOnce() ?: return@observe
            if (!isFirstLaunch) {
                // Read before the local intent below shadows the activity's intent, so launch
                // extras are forwarded.
                val bundle = intent.extras
                val intent = Intent(this, MainActivity::class.java)
                if (bundle != null) {
                    intent.putExtras(bundle)
                }
                startActivity(intent)
                finish()
            } else {
                startContainerActivity(Screen.Welcome)
                finish()
            }
        }

        // 強制更新
        viewModel.forceUpdateLiveData.observe(this) { event ->
            val url = event.takeOnce() ?: return@observe
            val dialog = DialogUtils.showConfirmDialog(
                context = this,
                title = "版本更新",
                message = "發現新版本，為確保您的權益，請前往下載更新",
            )
            dialog.show()
            // Set after show(), once the dialog's button exists; replacing its listener means the
            // tap opens the browser.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
                openBrowser(this, url)
            }
        }

        viewModel.fetchSystem()
    }
}
