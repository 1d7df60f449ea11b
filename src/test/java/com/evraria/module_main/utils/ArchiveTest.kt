/*
 * Checks ZipUtil and SevenZUtil on real files in a temporary folder: a zip round trip of a folder,
 * refusal of a zip source that is no folder, and refusal of entries whose names climb out of the
 * target folder. A refused extract must throw IOException and leave nothing outside that folder.
 */
package com.evraria.module_main.utils

import org.apache.commons.compress.archivers.sevenz.SevenZOutputFile
import org.apache.commons.compress.archivers.zip.ZipArchiveEntry
import org.apache.commons.compress.archivers.zip.ZipArchiveOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.File
import java.io.IOException

class ArchiveTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun zipDirectoryThenUnzipGivesTheFolderBackWithoutHiddenFiles() {
        val source = tmp.newFolder("docs")
        File(source, "a.txt").writeText("alpha")
        File(source, "sub").mkdir()
        File(source, "sub/b.txt").writeText("beta")
        // A dot file, which the round trip must leave out.
        File(source, ".hidden").writeText("secret")
        val zip = File(tmp.root, "docs.zip").path
        ZipUtil.zipDirectory(source.path, zip)

        val out = File(tmp.root, "out/new")
        // out/new does not exist yet, so unzip must create the target folders.
        ZipUtil.unzip(zip, out.path)
        // The zip keeps the source folder's own name, so files land under docs inside the target.
        assertEquals("alpha", File(out, "docs/a.txt").readText())
        assertEquals("beta", File(out, "docs/sub/b.txt").readText())
        assertFalse(File(out, "docs/.hidden").exists())
    }

    @Test
    fun zipDirectoryRefusesAPathThatIsNoFolder() {
        val file = tmp.newFile("plain.txt")
        assertThrows(IllegalArgumentException::class.java) { ZipUtil.zipDirectory(file.path, "${tmp.root}/x.zip") }
        // Both an existing plain file and a missing path count as no folder.
        assertThrows(IllegalArgumentException::class.java) { ZipUtil.zipDirectory("${tmp.root}/missing", "${tmp.root}/y.zip") }
    }

    @Test
    fun unzipRefusesAnEntryOutsideTheFolder() {
        val zip = File(tmp.root, "evil.zip")
        ZipArchiveOutputStream(zip).use { out ->
            out.putArchiveEntry(ZipArchiveEntry("../evil.txt"))
            out.write("x".toByteArray())
            out.closeArchiveEntry()
        }
        assertThrows(IOException::class.java) { ZipUtil.unzip(zip.path, "${tmp.root}/out") }
        // Nothing was written outside the target folder before the exception was thrown.
        assertFalse(File(tmp.root, "evil.txt").exists())
    }

    /**
     * Writes each text under its entry name; the archive file is passed only as the source of
     * entry attributes, so each entry is a regular file.
     */
    private fun sevenZ(vararg entries: Pair<String, String>) = File(tmp.root, "a.7z").also { file ->
        SevenZOutputFile(file).use { out ->
            for ((name, text) in entries) {
                out.putArchiveEntry(out.createArchiveEntry(file, name))
                out.write(text.toByteArray())
                out.closeArchiveEntry()
            }
        }
    }

    @Test
    fun sevenZExtractWritesEachEntry() {
        val archive = sevenZ("a.txt" to "alpha", "sub/b.txt" to "beta")
        val out = File(tmp.root, "out")
        SevenZUtil.extract(archive.path, out.path)
        assertEquals("alpha", File(out, "a.txt").readText())
        // sub/b.txt can only be written once extract has created the sub folder.
        assertEquals("beta", File(out, "sub/b.txt").readText())
    }

    @Test
    fun sevenZExtractRefusesAnEntryOutsideTheFolder() {
        val archive = sevenZ("../evil.txt" to "x")
        assertThrows(IOException::class.java) { SevenZUtil.extract(archive.path, "${tmp.root}/out") }
        assertFalse(File(tmp.root, "evil.txt").exists())
    }
}
