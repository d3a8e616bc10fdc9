/*
 * Builds the member settings screen. It wires the back, logout, policy, notification-settings and
 * delete-account actions, then binds SettingViewModel's LiveData to the version label and the
 * notification and biometric switches. Data flows one way: onViewCreated calls the fetch and check
 * methods, and the view model posts to its LiveData. Observers tied to the view lifecycle then
 * update the views, or act on one-shot events by logging out or showing a toast.
 */
package com.lanlania.app.feature.member.setting

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.lanlania.app.R
import com.lanlania.app.databinding.SettingFragmentBinding
import com.lanlania.app.util.BaseFragment
import app.core.Screen
import app.core.ToastHelper
import com.lanlania.app.util.viewBinding

class SettingFragment : BaseFragment(R.layout.setting_fragment) {
    companion object {
        fun newInstance() = SettingFragment()
    }

    lateinit var viewModel: SettingViewModel
    val binding: SettingFragmentBinding by viewBinding(SettingFragmentBinding::bind)

    /**
     * Empty extras mean the view model created in onViewCreated receives no arguments or
     * saved-state keys through CreationExtras.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        initialStatusBar(binding)
        binding.topBar.title.text = "設定"
        binding.topBar.back.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.logout.setOnClickListener {
            logout()
        }
        binding.privacy.setOnClickListener {
            startContainerActivity(Screen.SettingAgreement)
        }
        binding.notification.setOnClickListener {
            context?.let { context ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val intent =
                        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                            putExtra(Settings.EXTRA_CHANNEL_ID, "0")
                        }
                    startActivity(intent)
                } else {
                    startActivity(
                        Intent().apply {
                            action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        },
                    )
                }
            }
        }
        // The dialog's positive button reads viewModel only when clicked, after onViewCreated has
        // assigned it below.
        binding.deleteAccount.setOnClickListener {
            AlertDialog.Builder(requireContext()).apply {
                setTitle("刪除帳號")
                setMessage(
                    buildString {
                        append("按下「我同意刪除後無法復原」，系統將直接完整刪除您會員帳號底下所有資料且無法復原，包含個人資訊、愛吃點數、品牌集點卡、會員等級與累積消費、優惠券。\n")
                        append("如尚有電子票券者須將票券使用完畢或完成退款請後才可刪除。\n")
                        append("確定刪除會員帳號後，將有30天的作業時間刪除各平台之個人資訊，期間同一個手機號碼無法再次註冊。")
                    },
                )
                setPositiveButton("我同意刪除後無法復原") { _, _ ->
                    viewModel.deleteAccount()
                }
                setNegativeButton("取消") { dialog, _ ->
                    dialog.dismiss()
                }
                setCancelable(true)
            }.create().show()
        }

        viewModel = ViewModelProvider(this)[SettingViewModel::class.java]
        viewModel.buildVersionLiveData.observe(viewLifecycleOwner) {
            binding.versionName.text = it
        }
        viewModel.isNotificationEnableLiveData.observe(viewLifecycleOwner) {
            binding.notificationSwitch.isChecked = it
        }
        viewModel.isBiometricEnableLiveData.observe(viewLifecycleOwner) {
            binding.bioSwitch.apply {
                isChecked = it
                // On the first emission, isChecked is set before any listener exists, so the
                // loaded value is neither saved back nor toasted. Each later emission replaces the
                // listener, and only user changes that flip the state save and toast.
                setOnCheckedChangeListener { _, isChecked ->
                    viewModel.saveBioSwitch(isChecked)
                    if (isChecked == true) ToastHelper.showWithIcon("生物辨識啟用成功")
                    else if (isChecked == false) ToastHelper.showWithIcon("生物辨識已關閉")
                }
            }
        }
        // Only an event not yet taken triggers logout, so a redelivered value after a view
        // recreation is ignored.
        viewModel.finishLiveData.observe(viewLifecycleOwner) {
            it.takeOnce()?.let { logout() }
        }
        viewModel.errorToastLiveData.observe(viewLifecycleOwner) {
            it.takeOnce()?.let(ToastHelper::showPlain)
        }
        // These calls start the lookups whose results the observers above render.
        viewModel.fetchBuildVersion()
        viewModel.checkNotification()
        viewModel.checkBiometric()
    }
}
