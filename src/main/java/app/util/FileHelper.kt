/*
 * Groups independent helpers for files and app metadata that share no state and need no call
 * order; the error cases they catch give an empty string or a default instead of an exception.
 */
package app.util

import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import android.util.Base64
import com.blankj.utilcode.util.ImageUtils
import app.core.AppContext
import java.io.File
import java.io.FileOutputStream

object FileHelper {

    fun saveBase64ToFile(base64Code: String?): String {
        if (base64Code.isNullOrEmpty()) return ""
        // The temp file is created before the try, so an I/O failure here reaches the caller
        // instead of returning an empty string.
        val file = File.createTempFile("share", ".wav")
        var fos: FileOutputStream? = null
        try {
            val audio = Base64.decode(base64Code, Base64.DEFAULT)
            fos = FileOutputStream(file)
            fos.write(audio)
        } catch (e: Exception) {
            // A decode or write error gives "", as empty input does, so no partial file is used
            return ""
        } finally {
            fos?.close()
        }
        return file.absolutePath
    }

    fun getFileName(filePath: String): String {
        val startIndex = filePath.lastIndexOf(File.separatorChar)
        // With no separator the result is empty rather than the whole input, and a path ending in
        // a separator also gives an empty name.
        return if (startIndex > -1) filePath.substring(startIndex + 1) else ""
    }

    fun getImageSuffix(imgFile: File): String {
        val imageType = ImageUtils.getImageType(imgFile).value
        return if (TextUtils.isEmpty(imageType)) "jpeg" else imageType
    }

    fun getMetaData(key: String, context: Context = AppContext.get()): String {
        return try {
            // The value goes through a string template, so a missing key yields the text null, not
            // an empty string.
            val applicationInfo = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            "${applicationInfo.metaData.get(key)}"
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }

    fun formatFileSize(number: Long): String {
        var result = StringBuilder(32)
        var unit = ""
        var tmp = number.toFloat()
        // Each step divides by 1024 only while the value is above 900: 1,000,000 becomes 976.6 KB,
        // then 0.95 MB, while 512 keeps an empty unit.
        if (tmp > 900) {
            tmp /= 1024
            unit = "KB"
        }
        if (tmp > 900) {
            tmp /= 1024
            unit = "MB"
        }
        if (tmp > 900) {
            tmp /= 1024
            unit = "GB"
        }
        if (tmp > 900) {
            tmp /= 1024
            unit = "TB"
        }
        if (tmp > 900) {
            tmp /= 1024
            unit = "PB"
        }

        // Larger amounts get fewer decimals: two below 1, one below 10, none from 10 up;
        // String.format uses the default locale's decimal separator.
        val amount = when {
            tmp < 1.0f -> String.format("%.2f", tmp)
            tmp < 10.0f -> String.format("%.1f", tmp)
            tmp < 100.0f -> String.format("%.0f", tmp)
            else -> String.format("%.0f", tmp)
        }

        result.append(amount)
        result.append(unit)
        return result.toString()
    }

}
