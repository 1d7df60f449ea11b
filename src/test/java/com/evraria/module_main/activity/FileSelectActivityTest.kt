/*
 * Drives the file picker under Robolectric through TestDevice with three files, one in DCIM and
 * two under Movies, one of them in a subfolder, and all-files access granted unless a test takes
 * it away. The tests check the listed rows, a scan that survives pause and resume, the path
 * through the settings screen when access is missing, tap selection bounded by max, delayed
 * search, and the min rule on confirm.
 */
package com.evraria.module_main.activity

import android.provider.Settings
import android.view.View
import com.evraria.module_main.TestDevice
import com.evraria.module_main.TestDevice.awaitMain
import com.evraria.module_main.TestDevice.rows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class FileSelectActivityTest {
    /**
     * Built in local time, and the seconds come from the current instant; the row shows only
     * minutes, so they never affect the assertions.
     */
    private val time = Calendar.getInstance().apply { set(2024, Calendar.MAY, 30, 18, 5) }.timeInMillis
    private lateinit var files: List<File>
    private var picked: List<File>? = null

    @Before
    fun setUp() {
        val (movies, dcim) = TestDevice.mountStorage()
        // Sizes 100, 2048 and 3 shl 20 = 3145728 bytes give one row in each of the B, KB and MB
        // units.
        files = listOf(TestDevice.file(dcim, "a.jpg", 100, time), TestDevice.file(movies, "sub/b.mp4", 2048, time),
                TestDevice.file(movies, "c.mp4", 3 shl 20, time))
        TestDevice.setAllFilesAccess(true)
    }

    /**
     * Waits until all three rows are laid out, since the scan posts its results to the main looper
     * from another thread.
     */
    private fun launch(min: Int = 1, max: Int = 2) = TestDevice.launch(min, max) { picked = it }.also { controller ->
        awaitMain { controller.get().binding.list.childCount == 3 }
    }.get()

    @Test
    fun listsMoviesAndDcimFilesSortedWithDateAndSize() {
        val rows = rows(launch().binding.list)
        // b.mp4 sits in Movies/sub, so it is listed only if the scan goes into subfolders; rows
        // come sorted by name, not grouped by folder.
        assertEquals(listOf("a.jpg", "b.mp4", "c.mp4"), rows.map { it.tvName.text.toString() })
        // 2048 / 1024 = 2.00 KB and 3145728 / 1048576 = 3.00 MB.
        assertEquals(listOf("100 B", "2.00 KB", "3.00 MB"), rows.map { it.tvSize.text.toString() })
        assertTrue(rows.all { it.tvDate.text == "2024-05-30 18:05" && !it.cbSelect.isChecked })
    }

    @Test
    fun resumesDuringTheScanListEachFileOnce() {
        // 1000 empty files next to c.mp4, so 1003 files in all.
        repeat(1000) { File(files[2].parentFile, "$it.mp4").createNewFile() }
        // Three pause and resume cycles while the scan runs; the count below must still come out
        // at exactly 1003, with no file listed twice.
        val controller = TestDevice.launch(1, 2) { picked = it }.apply { repeat(3) { pause().resume() } }
        val adapter = controller.get().binding.list.adapter!!
        awaitMain { adapter.itemCount >= 1003 }
        // Sleeps, then drains the looper again, so that any late rows posted after the first 1003
        // would be counted.
        Thread.sleep(300)
        awaitMain { true }
        assertEquals(1003, adapter.itemCount)
    }

    @Test
    fun withoutAccessTheTapAsksForItAndTheListLoadsOnReturn() {
        TestDevice.setAllFilesAccess(false)
        val controller = TestDevice.launch(1, 2) { picked = it }
        val binding = controller.get().binding
        // Without access, the empty view is shown in place of the list.
        assertEquals(View.VISIBLE, binding.rvNull.visibility)
        assertEquals(View.GONE, binding.list.visibility)

        binding.rvNull.performClick()
        val request = shadowOf(controller.get()).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, request.action)
        // The settings screen opens for this module's own package.
        assertEquals("package:com.evraria.module_main", request.dataString)

        TestDevice.setAllFilesAccess(true)
        // Resuming after access is granted loads the list with no further tap.
        controller.pause().resume()
        awaitMain { binding.list.childCount == 3 }
        assertEquals(View.GONE, binding.rvNull.visibility)
        assertEquals(View.VISIBLE, binding.list.visibility)
    }

    @Test
    fun aTapTogglesTheRowUpToMax() {
        val list = launch(max = 1).binding.list
        rows(list)[0].root.performClick()
        awaitMain { rows(list)[0].cbSelect.isChecked }
        rows(list)[1].root.performClick()
        // With max = 1, a second pick only shows the toast and leaves that row unchecked.
        assertEquals("最多选择1个", ShadowToast.getTextOfLatestToast())
        assertFalse(rows(list)[1].cbSelect.isChecked)
        rows(list)[0].root.performClick()
        awaitMain { rows(list).none { it.cbSelect.isChecked } }
    }

    @Test
    fun searchShowsMatchesAfterTheDelayAndEmptyTextBringsTheListBack() {
        val activity = launch()
        val binding = activity.binding
        // Sets the text without submitting; results appear only after a delay, so the result list
        // is still hidden right after.
        binding.search.setQuery("mp4", false)
        assertEquals(View.GONE, binding.resultList.visibility)
        awaitMain { binding.resultList.childCount == 2 }
        assertEquals(View.GONE, binding.list.visibility)
        assertEquals(listOf("b.mp4", "c.mp4"), rows(binding.resultList).map { it.tvName.text.toString() })

        rows(binding.resultList)[0].root.performClick()
        awaitMain { rows(binding.resultList)[0].cbSelect.isChecked }
        rows(binding.resultList)[0].root.performClick()
        awaitMain { !rows(binding.resultList)[0].cbSelect.isChecked }
        // Of these taps, row 0 ends checked and row 1 ends unchecked, so confirm returns only
        // b.mp4, which is files[1].
        rows(binding.resultList)[0].root.performClick()
        rows(binding.resultList)[1].root.performClick()
        rows(binding.resultList)[1].root.performClick()
        binding.titleBar.rightView.performClick()
        assertEquals(listOf(files[1]), picked)

        binding.search.setQuery("", false)
        // Clearing the text brings the full list back at once, without the search delay.
        assertEquals(View.VISIBLE, binding.list.visibility)
        assertEquals(View.GONE, binding.resultList.visibility)
    }

    @Test
    fun confirmNeedsMinThenHandsTheSelectionBack() {
        val activity = launch(min = 2)
        val list = activity.binding.list
        // One pick with min = 2: confirm shows the toast, returns nothing and keeps the activity
        // open.
        rows(list)[2].root.performClick()
        activity.binding.titleBar.rightView.performClick()
        assertEquals("最少选择2个", ShadowToast.getTextOfLatestToast())
        assertNull(picked)
        assertFalse(activity.isFinishing)

        awaitMain { rows(list)[2].cbSelect.isChecked }
        rows(list)[0].root.performClick()
        activity.binding.titleBar.rightView.performClick()
        // The selection comes back in tap order, c.mp4 then a.jpg, not in list order.
        assertEquals(listOf(files[2], files[0]), picked)
        assertTrue(activity.isFinishing)
    }
}
