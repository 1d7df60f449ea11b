/*
 * Plain JVM tests of three helpers: the icon chosen for a MIME type, the size text with its unit,
 * and the last-modified text.
 */
package com.evraria.module_main.model

import com.evraria.module_main.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import java.util.Calendar
import java.util.Locale

class DataTest {
    /**
     * Kept so tearDown can restore it; setUp sets US, so the decimal separator is a dot, as in
     * "1.50 KB".
     */
    private val locale = Locale.getDefault()

    @Before
    fun setUp() = Locale.setDefault(Locale.US)

    @After
    fun tearDown() = Locale.setDefault(locale)

    @Test
    fun getFileTypeIconMapsEachKind() {
        assertEquals(R.drawable.icon_file_txt, getFileTypeIcon("text/plain"))
        assertEquals(R.drawable.icon_file_video, getFileTypeIcon("video/mp4"))
        assertEquals(R.drawable.icon_file_word, getFileTypeIcon("application/vnd.openxmlformats-officedocument.wordprocessingml.document"))
        assertEquals(R.drawable.icon_file_excel, getFileTypeIcon("application/vnd.ms-excel"))
        assertEquals(R.drawable.icon_file_zip, getFileTypeIcon("application/x-rar-compressed"))
        assertEquals(R.drawable.icon_file_pdf, getFileTypeIcon("application/pdf"))
        // Types with no icon of their own, application/octet-stream and font/ttf, get the unknown
        // icon.
        assertEquals(R.drawable.icon_file_unknown, getFileTypeIcon("application/octet-stream"))
        assertEquals(R.drawable.icon_file_unknown, getFileTypeIcon("font/ttf"))
    }

    @Test
    fun formatFileSizeChangesUnitAtEachBoundary() {
        // 1023 stays in bytes with no decimals; from 1024 the text moves to KB with two decimals.
        assertEquals("1023 B", 1023L.formatFileSize())
        assertEquals("1.00 KB", 1024L.formatFileSize())
        assertEquals("1.50 KB", 1536L.formatFileSize())
        assertEquals("1.00 MB", (1L shl 20).formatFileSize())
        // 1073741823 bytes is one byte below 1 GB and stays in MB; 1073741823 / 1048576 is about
        // 1023.999 and rounds up to 1024.00.
        assertEquals("1024.00 MB", ((1L shl 30) - 1).formatFileSize())
        assertEquals("5.00 GB", (5L shl 30).formatFileSize())
    }

    @Test
    fun formatFileLastModifiedUsesTheLocalTime() {
        val time = Calendar.getInstance().apply { set(2024, Calendar.MAY, 30, 18, 5, 9) }.timeInMillis
        // Slashes and seconds, unlike the dashed, minute-only date that the picker's rows show.
        assertEquals("2024/05/30 18:05:09", time.formatFileLastModified())
    }
}
