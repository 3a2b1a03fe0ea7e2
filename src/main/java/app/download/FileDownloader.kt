/*
 * Writes an HTTP response body into a file at a byte offset, so a partly downloaded file can be
 * resumed. downloadToFile checks the target path first, then writeStream maps the remaining region
 * of the file into memory and copies the stream into it. As the whole-number percentage changes,
 * writeStream saves the byte count under the key in DownloadPrefs and reports progress on the main
 * dispatcher. Either way the key is then taken out of DownloadCache. The size helpers format byte
 * counts for display.
 */
package app.download

import app.core.AppContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.text.DecimalFormat

/**
 * 文件下载处理器
 */
object FileDownloader {

    const val GIGABYTE = 1024 * 1024 * 1024

    /**
     * MB
     */
    const val MEGABYTE = 1024 * 1024

    /**
     * KB
     */
    const val KILOBYTE = 1024

    // 格式化
    fun formatSize(bytes: Long): String {
        // 格式化小数
        val format = DecimalFormat("###.0")
        // Picks the largest unit that fits at least once. 1536 bytes gives 1536 / 1024 = 1, so the
        // result is "1.5KB", and 500 bytes gives "500B".
        return when {
            bytes / GIGABYTE >= 1 -> {
                format.format(bytes.toDouble() / GIGABYTE) + "GB"
            }
            bytes / MEGABYTE >= 1 -> {
                format.format(bytes.toDouble() / MEGABYTE) + "MB"
            }
            bytes / KILOBYTE >= 1 -> {
                format.format(bytes.toDouble() / KILOBYTE) + "KB"
            }
            else -> {
                "${bytes}B"
            }
        }
    }


    /**
     * An existing path counts as success even if it is a file rather than a directory.
     */
    fun ensureDirectory(downLoadPath: String): Boolean {
        val file = File(downLoadPath)
        if (!file.exists()) {
            // 创建目录
            return file.mkdirs()
        }
        return true
    }

    /**
     * Failures are reported to the listener on the main dispatcher instead of being thrown to the
     * caller. On an invalid path, the body is closed here because writeStream, which would close
     * its stream, never runs.
     */
    suspend fun downloadToFile(
        key: String,
        savePath: String,
        saveName: String,
        currentLength: Long,
        responseBody: ResponseBody,
        loadListener: DownloadListener
    ) {
        val filePath = buildFilePath(savePath, saveName)
        try {
            if (filePath != null) {
                writeStream(currentLength, responseBody, filePath, key, loadListener)
            } else {
                responseBody.close()
                withContext(Dispatchers.Main) {
                    loadListener.onError(key, Throwable("mkdirs file [$savePath]  error"))
                }
                DownloadCache.remove(key)
                return
            }
        } catch (e: Throwable) {
            withContext(Dispatchers.Main) {
                loadListener.onError(key, e)
            }
        }
        // Reached after success or a caught failure, so the key is always released.
        DownloadCache.remove(key)
    }

    /**
     * 获取外部存储file文件下路径
     */
    fun getExternalDownloadPath(): String {
        // Returns an empty string when the app has no external files directory.
        var externalPath: String? = null
        val externalFilesDir =
            AppContext.get().getExternalFilesDir(null)
        if (externalFilesDir != null) {
            externalPath = externalFilesDir.path
        }
        val externalFilesDir0 =
            AppContext.get().getExternalFilesDir(null)
        if (externalFilesDir0 != null) {
            externalPath = externalFilesDir0.absolutePath
        }
        return externalPath ?: ""
    }

    /**
     * 根据原始文件大小和已下载的大小，计算文件的最终大小
     */
    fun computeTotalLength(
        currentLength: Long,
        responseBody: ResponseBody
    ): Long {
        // Without an earlier part the total is the body length. Otherwise, for example, 1000 bytes
        // already saved plus a 4000-byte body gives 5000.
        return if (currentLength == 0L) {
            responseBody.contentLength()
        } else {
            responseBody.contentLength() + currentLength
        }
    }

    fun buildFilePath(savePath: String, saveName: String): String? {
        if (!ensureDirectory(savePath)) {
            return null
        }
        // Both paths are normalized before comparing. A name such as "../x" resolves outside
        // savePath and is rejected. An empty name resolves to savePath itself and is also
        // rejected.
        val base = File(savePath).absoluteFile.toPath().normalize()
        val target = base.resolve(saveName).normalize()
        if (!target.startsWith(base) || target == base) {
            return null
        }
        return savePath + "/" + saveName
    }

    /**
     * 将数据写入文件
     * @param currentLength 已下载的数据，已下载过的，会从此数据后面写入
     * @param responseBody 数据
     * @param filePath 文件路径
     * @param key 下载的key
     * @param loadListener
     */
    @Throws(IOException::class)
    suspend fun writeStream(
        currentLength: Long,
        responseBody: ResponseBody,
        filePath: String,
        key: String,
        loadListener: DownloadListener
    ) {
        var readLength = currentLength
        val contentLength = responseBody.contentLength()
        // FileChannel.map accepts at most Int.MAX_VALUE bytes, and the mapped size equals the body
        // length. A negative length or offset would also make the region invalid.
        if (currentLength < 0 || contentLength < 0 || contentLength > Int.MAX_VALUE) {
            throw IOException("invalid content length [$contentLength]")
        }
        val totalLength = computeTotalLength(currentLength, responseBody)
        val inputStream = responseBody.byteStream()
        // The "rwd" mode writes file content synchronously to storage.
        val randomAccessFile = RandomAccessFile(File(filePath), "rwd")
        val channelOut = randomAccessFile.channel
        // Closed however the transfer ends, so a failed read or an overlong body leaks nothing.
        try {
            // Maps only the bytes still missing, starting after the bytes already written, so the
            // earlier part of the file is kept.
            val mappedBuffer = channelOut.map(
                FileChannel.MapMode.READ_WRITE,
                readLength,
                totalLength - readLength
            )
            var buffer = ByteArray(1024 * 4)
            var readCount: Int
            var lastProgress = 0
            while (inputStream.read(buffer).also { readCount = it } != -1) {
                // Stops a body that runs past its declared length before it writes beyond the
                // mapped region.
                if (readCount > mappedBuffer.remaining()) {
                    throw IOException("received more data than content length [$totalLength]")
                }
                mappedBuffer.put(buffer, 0, readCount)
                readLength += readCount
                // For example, 2500 of 5000 bytes gives 50. Work is done only when this whole
                // number changes, so there are at most about one hundred saves and callbacks.
                val progress = (readLength.toFloat() / totalLength.toFloat() * 100).toInt()
                if (lastProgress != progress) {
                    // Saving the offset here is what lets a later call pass it back as
                    // currentLength and resume.
                    DownloadPrefs.putLong(key, readLength)
                    val finished = readLength == totalLength
                    withContext(Dispatchers.Main) {
                        loadListener.onProgress(key, progress, readLength, totalLength, finished)
                    }
                    lastProgress = progress
                    // Completion is reported only when a percentage step lands exactly on the
                    // total.
                    if (readLength == totalLength) {
                        withContext(Dispatchers.Main) {
                            loadListener.onComplete(key, filePath, totalLength)
                        }
                        DownloadCache.remove(key)
                    }
                }
            }
        } finally {
            inputStream.close()
            randomAccessFile.close()
            channelOut.close()
        }
    }
}
