/*
 * Packs a directory tree into a zip file and extracts a zip file into a folder. zipDirectory
 * checks the source and opens one output stream, which the recursive zipFiles fills. Entry names
 * are rooted at the source folder's own name. unzip reads entries with Apache Commons Compress and
 * passes each name through resolveEntry before anything is written to disk.
 */
package com.evraria.module_main.utils

import org.apache.commons.compress.archivers.zip.ZipArchiveEntry
import org.apache.commons.compress.archivers.zip.ZipFile
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipOutputStream

object ZipUtil {

    /**
     * 将文件夹压缩成 zipFile
     * @param sourceDir 源文件
     * @param zipFilePath zipFile 压缩文件路径
     */
    @JvmStatic
    fun zipDirectory(sourceDir: String, zipFilePath: String) {
        val sourceFolder = File(sourceDir)
        // The check runs before the output stream is opened, so a bad source leaves no zip file
        // behind.
        if (!sourceFolder.exists() || !sourceFolder.isDirectory) { throw IllegalArgumentException("原文件不存在，或不是一个文件夹") }

        ZipOutputStream(FileOutputStream(zipFilePath)).use { zipOut ->
            zipFiles(sourceFolder, sourceFolder.name, zipOut)
        }
    }

    private fun zipFiles(fileToZip: File, fileName: String, zipOut: ZipOutputStream) {
        // A hidden file or directory is skipped together with its whole subtree.
        if (fileToZip.isHidden) { return }

        if (fileToZip.isDirectory) {
            with(fileName){
                // Add directory entry
                zipOut.putNextEntry(ZipArchiveEntry(if (this.endsWith("/")) this else "$this/"))
                zipOut.closeEntry()
            }
            // If listFiles returns null, the children are skipped. Names are joined with '/'
            // whatever the platform separator is.
            fileToZip.listFiles()?.forEach { file ->
                zipFiles(file, "$fileName/${file.name}", zipOut)
            }
        } else {
            // The input is opened before putNextEntry, so an unreadable file throws before an
            // entry is started.
            FileInputStream(fileToZip).use { fis ->
                zipOut.putNextEntry(ZipArchiveEntry(fileName))
                fis.copyTo(zipOut)
                zipOut.closeEntry()
            }
        }
    }


    /**
     * 将zip文件解压到指定文件夹
     * @param zipFilePath 压缩文件
     * @param destDir  解压到的指定文件夹
     */
    fun unzip(zipFilePath: String, destDir: String) {
        File(destDir).apply { if (!exists()) mkdirs() } // 确保目标目录存在

        // 使用 Apache Commons Compress 的 ZipFile 读取 zip 文件
        ZipFile.builder()
            .setFile(zipFilePath)
            .get().use { zipFile ->
                // 获取所有 zip 条目
                val entries = zipFile.entries
                // 遍历所有条目

                while (entries.hasMoreElements()) {
                    val entry: ZipArchiveEntry = entries.nextElement()
                    // An escaping entry throws here and ends extraction. Entries already written
                    // stay on disk.
                    val outputFile = resolveEntry(destDir, entry.name)

                    if (entry.isDirectory) {
                        // 创建文件夹
                        outputFile.mkdirs()
                    } else {
                        // 创建文件的父文件夹
                        outputFile.parentFile?.mkdirs()
                        // 将文件数据写入文件
                        zipFile.getInputStream(entry).use { inputStream ->
                            FileOutputStream(outputFile).use { fos ->
                                inputStream.copyTo(fos)
                            }
                        }
                    }
                }
            }
    }

    private fun resolveEntry(destDir: String, entryName: String): File {
        val base = File(destDir).canonicalFile
        val outputFile = File(destDir, entryName)
        // Canonical paths resolve ".." segments and symlinks. For example, with destDir /out the
        // entry "../x" becomes /x, which fails. Path.startsWith compares whole name parts, so
        // /outside does not count as being inside /out.
        if (!outputFile.canonicalFile.toPath().startsWith(base.toPath())) {
            throw IOException("Entry is outside of the target dir: $entryName")
        }
        // The returned file keeps its non-canonical form.
        return outputFile
    }
}
