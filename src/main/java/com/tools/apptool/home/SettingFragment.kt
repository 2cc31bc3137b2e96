package com.tools.apptool.home

import androidx.fragment.app.Fragment

// Placeholder until issue 4.
class SettingFragment : Fragment() {
    companion object SettingFragmentFactory {
        @JvmStatic
        fun newInstance() = SettingFragment()
    }
}
