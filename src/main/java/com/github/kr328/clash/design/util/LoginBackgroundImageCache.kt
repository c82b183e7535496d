/*
 * Downloads a login background image from a site root derived from a base URL into app-private
 * storage, and reports the cached file only when it meets a minimum size.
 * enqueueDownloadFromSiteRoot serializes work on one shared IO scope. Each call cancels and joins
 * the previous job before running downloadFromSiteRootIfPossible. That function builds the image
 * URL with siteRootSitesAndroidLoginUrl, streams the response into a temp file beside the cache,
 * then renames or copies it over the final file. Readers call cachedLoginBackgroundPath, which
 * returns null until a file of at least MIN_BYTES_TO_ACCEPT bytes exists.
 */
package com.github.kr328.clash.design.util

import android.content.Context
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * 登录背景图缓存：从站点根目录下载图片到本地缓存。
 *
 * 保证项：
 * - **原子写入**：先写临时文件再 `renameTo`，避免中断导致半文件覆盖正式缓存。
 * - **失败不损坏**：下载异常时不删除已有正式缓存文件。
 */
object LoginBackgroundImageCache {

    /** Logcat 过滤：adb logcat -s LoginBgImage:D */
    const val TAG = "LoginBgImage"

    /** 与「站点根目录 + /sites/androidlogin.jpeg」一致 */
    private const val SITES_IMAGE_PATH = "sites/androidlogin.jpeg"

    /**
     * Resolved under filesDir, so the writer and readers always agree on one path and the cache
     * survives app restarts.
     */
    private const val CACHE_RELATIVE = "login_bg_cache/login_cached_bg.jpeg"

    /**
     * Both the downloader and cachedLoginBackgroundPath apply this floor, so a tiny or truncated
     * response never replaces the cache and is never reported as usable.
     */
    private const val MIN_BYTES_TO_ACCEPT = 256L

    /**
     * The SupervisorJob keeps one failed or cancelled download from cancelling the scope, so later
     * enqueues can still launch.
     */
    private val supervisor = SupervisorJob()
    private val ioScope = CoroutineScope(supervisor + Dispatchers.IO)

    /**
     * Read and written only inside enqueueLock; it holds the most recent job so the next call can
     * cancel and join it.
     */
    private var downloadJob: Job? = null
    private val enqueueLock = Any()

    /**
     * 取消上一次未完成的下载，并在后台重新开始下载。
     */
    fun enqueueDownloadFromSiteRoot(context: Context, baseURL: String) {
        val appCtx = context.applicationContext
        // The lock makes cancel-then-replace one step; cancelling does not stop a blocking
        // download, so the new one waits for the old to end before it touches the temp file, and
        // only the latest baseURL remains.
        synchronized(enqueueLock) {
            val previous = downloadJob
            previous?.cancel()
            downloadJob = ioScope.launch {
                previous?.join()
                downloadFromSiteRootIfPossible(appCtx, baseURL)
            }
        }
    }

    /** 缓存文件路径（App 私有 filesDir）；无可用缓存时返回 null */
    fun cachedLoginBackgroundPath(context: Context): String? {
        val f = cachedLoginBackgroundFile(context)
        // A missing file, a directory, or a file under 256 bytes all yield null.
        return if (f.isFile && f.length() >= MIN_BYTES_TO_ACCEPT) f.absolutePath else null
    }

    fun cachedLoginBackgroundFile(context: Context): File =
        File(context.applicationContext.filesDir, CACHE_RELATIVE)

    /**
     * 由 baseURL 推导站点根 URL，并下载 `{scheme}://{authority}/sites/androidlogin.jpeg`。
     */
    internal suspend fun downloadFromSiteRootIfPossible(context: Context, baseURL: String): Unit =
        withContext(Dispatchers.IO) {
            val imageUrl = siteRootSitesAndroidLoginUrl(baseURL)
            if (imageUrl == null) {
                Log.w(TAG, "背景图片下载失败：无法从 baseURL 解析站点根，baseURL=$baseURL")
                return@withContext
            }
            Log.d(TAG, "背景图片下载中，url=$imageUrl")
            val appCtx = context.applicationContext
            val finalFile = cachedLoginBackgroundFile(appCtx)
            val parent = finalFile.parentFile
            if (parent == null) {
                Log.w(TAG, "背景图片下载失败：无法解析缓存目录")
                return@withContext
            }
            // The mkdirs result is ignored; a directory that could not be created surfaces later
            // as a FileOutputStream failure, which the handler below catches.
            parent.mkdirs()
            val temp = File(parent, finalFile.name + ".download.tmp")
            runCatching {
                if (temp.exists()) {
                    if (!temp.delete()) throw IllegalStateException("无法清理临时文件")
                }
                // A fresh client per download, with a 20 s connect and a 45 s read timeout, bounds
                // how long a hung server can hold the job.
                val client = OkHttpClient.Builder()
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(45, TimeUnit.SECONDS)
                    .build()
                val request = Request.Builder().url(imageUrl).get().build()
                client.newCall(request).execute().use { response ->
                    if (!response.isSuccessful) {
                        throw IllegalStateException("HTTP ${response.code}")
                    }
                    val body = response.body ?: throw IllegalStateException("empty body")
                    body.byteStream().use { input ->
                        FileOutputStream(temp).use { output ->
                            input.copyTo(output)
                        }
                    }
                }
                if (temp.length() < MIN_BYTES_TO_ACCEPT) {
                    throw IllegalStateException("文件过小(${temp.length()} bytes)，放弃覆盖缓存")
                }
                // If renameTo fails, the fallback copies with overwrite, which is not atomic, and
                // then deletes the temp or schedules it for deletion at exit.
                if (!temp.renameTo(finalFile)) {
                    temp.copyTo(finalFile, overwrite = true)
                    if (!temp.delete()) temp.deleteOnExit()
                }
                Log.d(
                    TAG,
                    "背景图片下载成功，path=${finalFile.absolutePath}, size=${finalFile.length()}",
                )
            }.onFailure { throwable ->
                runCatching {
                    // Only the temp is removed on failure; the previous final file stays as the
                    // usable cache.
                    if (temp.exists()) temp.delete()
                }
                Log.w(TAG, "背景图片下载失败：${throwable.message}", throwable)
            }
        }

    fun siteRootSitesAndroidLoginUrl(baseUrlRaw: String): String? {
        val raw = baseUrlRaw.trim()
        if (raw.isEmpty()) return null
        val withScheme = if (raw.startsWith("http://") || raw.startsWith("https://")) {
            raw
        } else {
            "https://$raw"
        }
        // An unparsable string makes URL throw; that becomes null rather than an exception for the
        // caller.
        val url = runCatching { URL(withScheme) }.getOrNull() ?: return null
        return buildString {
            append(url.protocol)
            append("://")
            append(url.host)
            if (url.port != -1 && url.port != url.defaultPort) {
                append(":")
                append(url.port)
            }
            append("/")
            append(SITES_IMAGE_PATH)
        }
    }
}
