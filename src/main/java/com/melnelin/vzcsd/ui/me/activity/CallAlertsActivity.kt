/*
 * Shows the incoming-call alert settings screen with sound and shake switches, whose states are
 * read from the default MMKV store and written back on every toggle.
 */
package com.melnelin.vzcsd.ui.me.activity

import com.melnelin.vzcsd.R
import com.melnelin.vzcsd.base.BaseActivity
import com.melnelin.vzcsd.databinding.ActivityCallAlertsBinding
import com.tencent.mmkv.MMKV

class CallAlertsActivity : BaseActivity<ActivityCallAlertsBinding>() {
    private val mmvk = MMKV.defaultMMKV()

    override fun getLayoutId(): Int {
        return R.layout.activity_call_alerts
    }

    override fun init() {
        setToolbar("来电提醒设置")
    }

    override fun initData() {
        // Both keys default to true, so on first use both switches show as on.
        val soundChk = mmvk.decodeBool("soundChk", true)
        val shakeChk = mmvk.decodeBool("shakeChk", true)

        bind.soundChk.isChecked = soundChk
        bind.shakeChk.isChecked = shakeChk

        // Listeners are attached after the initial isChecked assignments, so restoring the saved
        // state does not write it back.
        bind.soundChk.setOnCheckedChangeListener { _, isChecked ->
            mmvk.encode("soundChk", isChecked)
        }
        bind.shakeChk.setOnCheckedChangeListener { _, isChecked ->
            mmvk.encode("shakeChk", isChecked)
        }
    }

}
