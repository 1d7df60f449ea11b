package com.evraria.module_permission

import android.app.Activity
import com.hjq.permissions.XXPermissions

/**
 * Asks XXPermissions for the permissions.
 * @param permissions each permission paired with the reason the screen needs it
 */
fun Activity.requestPermission(permissions: List<Pair<String, String>>) {
    XXPermissions.with(this).permission(permissions.map { it.first }).request()
}
