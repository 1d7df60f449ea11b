/*
 * Extracts a 7z archive into a target directory, reading entries one after another and copying
 * each file's bytes to disk. Every entry path goes through resolveEntry, which throws before
 * anything is written for an entry that resolves outside the target.
 */
package com.evraria.module_main.utils

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry
import org.apache.commons.compress.archivers.sevenz.SevenZFile
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object SevenZUtil {

    /**
     * 解压7z文件
     * @param archivePath 7z文件路径
     * @param destDir 目标目录（解压路径）
     */
    fun extract(archivePath: String, destDir: String) {
        File(destDir).apply { if (!exists()) mkdirs() }
        SevenZFile.Builder()
            .setFile(archivePath)
            .get()
            .use { sevenZFile ->
                var entry: SevenZArchiveEntry?
                while (sevenZFile.nextEntry.also { entry = it } != null) {
                    // A null name becomes the empty string, which resolves to the target directory
                    // itself.
                    val entryName = entry!!.name ?: ""
                    val outputFile = resolveEntry(destDir, entryName)

                    // 创建父目录（如果不存在）
                    if (entry!!.isDirectory) {
                        outputFile.mkdirs()
                    } else {
                        outputFile.parentFile.mkdirs()

                        // 写入文件内容
                        FileOutputStream(outputFile).use { fos ->
                            val buffer = ByteArray(1024)
                            var bytesRead: Int
                            // read returns bytes of the current entry only, so each file must be
                            // copied fully before nextEntry advances; an existing file at that
                            // path is overwritten.
                            while (sevenZFile.read(buffer).also { bytesRead = it } != -1) {
                                fos.write(buffer, 0, bytesRead)
                            }
                        }
                    }
                }
            }
    }

    private fun resolveEntry(destDir: String, entryName: String): File {
        val base = File(destDir).canonicalFile
        val outputFile = File(destDir, entryName)
        // Both paths are canonical, so a name such as "../x" resolves above base and throws,
        // leaving entries already extracted in place.
        if (!outputFile.canonicalFile.toPath().startsWith(base.toPath())) {
            throw IOException("Entry is outside of the target dir: $entryName")
        }
        return outputFile
    }
}
