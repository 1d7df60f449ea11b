// Stand-in for the XXPermissions library (com.hjq.permissions), which no registry here serves:
// only what this module calls, on Android's own all-files-access API.
package com.hjq.permissions

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.provider.Settings

object Permission {
    const val MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE"
}

class XXPermissions private constructor(private val context: Context) {
    private val permissions = mutableListOf<String>()

    fun permission(permissions: List<String>) = apply { this.permissions += permissions }

    /** Opens the system's all-files-access screen for this package while that access is not granted. */
    fun request() {
        if (Permission.MANAGE_EXTERNAL_STORAGE in permissions && !isGranted(context, Permission.MANAGE_EXTERNAL_STORAGE)) {
            context.startActivity(Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:${context.packageName}")))
        }
    }

    companion object {
        @JvmStatic
        fun with(context: Context) = XXPermissions(context)

        @JvmStatic
        fun isGranted(context: Context, vararg permissions: String) = permissions.all {
            if (it == Permission.MANAGE_EXTERNAL_STORAGE) Environment.isExternalStorageManager()
            else context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED
        }
    }
}
