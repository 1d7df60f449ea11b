package com.evraria.module_main

import android.app.Activity
import android.app.AppOpsManager
import android.os.Environment
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.evraria.module_main.activity.FileSelectActivity
import com.evraria.module_main.databinding.ItemFileSelectBinding
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/** The host's and the caller's part under Robolectric, for the tests and FileSelectExample. */
object TestDevice {
    /** Mounts the external storage and gives its Movies and DCIM folders. */
    fun mountStorage(): Pair<File, File> {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ShadowEnvironment.addExternalDir("sdcard")
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES) to
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
    }

    fun file(dir: File, path: String, size: Int, lastModified: Long) = File(dir, path).apply {
        parentFile!!.mkdirs()
        writeBytes(ByteArray(size))
        setLastModified(lastModified)
    }

    fun setAllFilesAccess(granted: Boolean) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode("android:manage_external_storage",
                app.applicationInfo.uid, app.packageName, if (granted) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_ERRORED)
    }

    /** A caller's activity calls FileSelectActivity.start; Robolectric then starts the intent it sent. */
    fun launch(min: Int, max: Int, onPicked: (List<File>) -> Unit): ActivityController<FileSelectActivity> {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        FileSelectActivity.start(caller, min, max) { files -> onPicked(files.toList()) }
        return Robolectric.buildActivity(FileSelectActivity::class.java, shadowOf(caller).nextStartedActivity).setup()
    }

    /** Runs the main looper until the condition holds, for work that other threads post to it. */
    fun awaitMain(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    fun rows(list: RecyclerView) = (0 until list.childCount).map { ItemFileSelectBinding.bind(list.getChildAt(it)) }
}
