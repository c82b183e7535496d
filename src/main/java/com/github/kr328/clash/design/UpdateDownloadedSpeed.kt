/*
 * Formats the downloaded count with trafficDownload and stores the text in MainDesign's
 * downloadseed binding field.
 */
package com.github.kr328.clash.design

import com.github.kr328.clash.core.util.trafficDownload

fun MainDesign.updateDownloadedSpeed(downloaded: Long) {
// Failures are logged and swallowed, and the previous value stays bound.
try {
binding.downloadseed = downloaded.trafficDownload()
} catch (e: Exception) {
println("[DEBUG MainDesign ERROR] updateDownloadedSpeed exception: ${e.message}")
e.printStackTrace()
}
}
