/*
 * Shows the settings page: a fixed version label and a switch bound to the isFirst flag. The flag
 * is a delegated property, so reading it to set the switch and writing it on every toggle both go
 * through BooleanPreference.
 */
package com.tools.apptool.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.tools.apptool.R
import com.tools.apptool.utils.BooleanPreference

/**
 * 设置页：版本号，以及下次启动是否显示首次使用提示。
 */
class SettingFragment : Fragment() {

    private var isFirst by BooleanPreference("isFirst", true)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_setting, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called before isFirst is first read, two lines below.
        BooleanPreference.init(requireActivity())
        view.findViewById<TextView>(R.id.versionText).text = "v1.0.0 版本"
        val firstSwitch = view.findViewById<CompoundButton>(R.id.firstSwitch)
        firstSwitch.isChecked = isFirst
        firstSwitch.setOnCheckedChangeListener { _, checked -> isFirst = checked }
    }

    companion object SettingFragmentFactory {
        @JvmStatic
        fun newInstance() = SettingFragment()
    }
}
