package com.evraria.module_main

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start of the file picker, run with `mvn -B test -Dtest=FileSelectExample`: a few files in the
 * device's Movies and DCIM folders, all-files access given, then FileSelectActivity as another
 * module starts it, and the rows that its list shows.
 */
@RunWith(RobolectricTestRunner::class)
class FileSelectExample {
    @Test
    fun pickFiles() {
        val (movies, dcim) = TestDevice.mountStorage()
        val now = System.currentTimeMillis()
        TestDevice.file(movies, "holiday.mp4", 3 shl 20, now)
        TestDevice.file(movies, "clips/intro.mp4", 1536, now)
        TestDevice.file(dcim, "photo.jpg", 512, now)
        TestDevice.setAllFilesAccess(true)
        val activity = TestDevice.launch(1, 2) { files -> println("picked: $files") }.get()
        TestDevice.awaitMain { activity.binding.list.childCount == 3 }
        for (row in TestDevice.rows(activity.binding.list)) {
            println("[${if (row.cbSelect.isChecked) "x" else " "}] ${row.tvName.text}  ${row.tvDate.text}  ${row.tvSize.text}")
        }
    }
}
