/*
 * Backs boolean properties with one key each in the shared "settings" file, so any reader of that
 * file using the same key sees the same value.
 */
package com.tools.apptool.utils

import android.content.Context
import kotlin.reflect.KProperty

/**
 * Boolean property delegate over the "settings" SharedPreferences. thisRef is used as the Context
 * when it is one, else the context given to init.
 */
class BooleanPreference(private val key: String, private val default: Boolean) {

    /**
     * With an owner that is not a Context and no earlier init call, the !! throws
     * NullPointerException.
     */
    private fun prefs(thisRef: Any?) = ((thisRef as? Context) ?: appContext!!)
        .getSharedPreferences("settings", Context.MODE_PRIVATE)

    operator fun getValue(thisRef: Any?, property: KProperty<*>): Boolean =
        prefs(thisRef).getBoolean(key, default)

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
        prefs(thisRef).edit().putBoolean(key, value).apply()
    }

    companion object {
        private var appContext: Context? = null

        fun init(context: Context) {
            appContext = context.applicationContext
        }
    }
}
