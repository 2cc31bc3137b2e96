/*
 * Asks for the external-storage write permission on demand and reports the outcome through a
 * StorageCallback, showing an explanation dialog before the system prompt.
 */
package com.tools.apptool.utils

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.tools.apptool.R

/**
 * Storage permission: granted -> onPermissionGranted at once; else PermissionDialog explains,
 * cancel -> showPermissionDenied, agree -> system request, whose result picks the callback.
 */
class PermissionHelper {

    interface PermissionCallbacks {
        interface StorageCallback {
            fun onPermissionGranted()
            fun showPermissionDenied()
        }
    }

    companion object {
        private const val STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE
        /**
         * Gives each registration its own registry key, so a second request made while one is
         * pending does not reuse a key that is still in use.
         */
        private var requests = 0

        fun requestPermission(activity: FragmentActivity, callback: PermissionCallbacks.StorageCallback) {
            if (ContextCompat.checkSelfPermission(activity, STORAGE) == PackageManager.PERMISSION_GRANTED) {
                callback.onPermissionGranted()
                return
            }
            val dialog = PermissionDialog(activity, R.style.dialog)
            dialog.setListener(object : PermissionDialog.PermissionClickListener {
                override fun onCancel() = callback.showPermissionDenied()

                override fun onAgree() {
                    val registry = activity.activityResultRegistry
                    lateinit var launcher: androidx.activity.result.ActivityResultLauncher<String>
                    // Registering straight on the registry is allowed after onCreate, but it ties
                    // the entry to no lifecycle, so it must be unregistered by hand.
                    launcher = registry.register("storage_permission_" + requests++,
                        ActivityResultContracts.RequestPermission()) { granted ->
                        launcher.unregister()
                        if (granted) callback.onPermissionGranted() else callback.showPermissionDenied()
                    }
                    launcher.launch(STORAGE)
                }
            })
            dialog.show()
        }
    }
}
