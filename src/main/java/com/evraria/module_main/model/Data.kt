/*
 * Maps a MIME type string to a drawable icon and formats a file's last-modified time and byte size
 * for display. The helpers share no state and can be called in any order.
 */
package com.evraria.module_main.model

import com.evraria.module_main.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 *
 * @param type :String 文件类型
 */
fun getFileTypeIcon(type:String):Int{
    val list =type.split('/')
    return when(list[0]){
        "text" -> R.drawable.icon_file_txt
        "audio" -> R.drawable.icon_file_audio
        "image" -> R.drawable.icon_file_image
        "video" -> R.drawable.icon_file_video
        "application"->{
            // An "application" type must carry a subtype after the slash, because list[1] is read
            // here; types such as "text" never reach this index.
            when(list[1]){
                "msword" -> R.drawable.icon_file_word//doc
                "vnd.ms-excel" -> R.drawable.icon_file_excel//xls
                "vnd.ms-powerpoint" -> R.drawable.icon_file_ppt//ppt
                "zip" -> R.drawable.icon_file_zip
                "x-rar-compressed" -> R.drawable.icon_file_zip
                "vnd.openxmlformats-officedocument.wordprocessingml.document" -> R.drawable.icon_file_word//docx
                "vnd.openxmlformats-officedocument.spreadsheetml.sheet" -> R.drawable.icon_file_excel//xlsx
                "vnd.openxmlformats-officedocument.presentationml.presentation" -> R.drawable.icon_file_ppt//pptx
                "pdf" -> R.drawable.icon_file_pdf
                else -> R.drawable.icon_file_unknown
            }
        }
        else ->{
            R.drawable.icon_file_unknown
        }
    }
}

/**
 * 格式化 最后修改时间
 * 格式时间格式类似为 2024/05/30 18:00:00
 * @return String: yyyy/MM/dd HH:mm:ss
 */
fun Long.formatFileLastModified():String{
    // A new formatter is built on each call. It uses the device's default locale and time zone,
    // and the receiver is read as epoch milliseconds.
    val dateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault())
    return dateFormat.format(Date(this))
}

fun Long.formatFileSize(): String {
    val bytes = this.toDouble()
    return when {
        // Thresholds are powers of 1024, checked from largest to smallest. For example, 1536 is
        // below 1 shl 20 but not below 1 shl 10, so it gives "1.50 KB".
        bytes >= 1 shl 30 -> "%.2f GB".format(bytes / (1 shl 30))
        bytes >= 1 shl 20 -> "%.2f MB".format(bytes / (1 shl 20))
        bytes >= 1 shl 10 -> "%.2f KB".format(bytes / (1 shl 10))
        else -> "$this B"
    }
}
