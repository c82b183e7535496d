package com.github.kr328.clash.design

import com.github.kr328.clash.core.util.trafficDownload

fun MainDesign.updateDownloadedSeep(downloaded: Long) {
// Failures are logged and swallowed, and the previous value stays bound.
try {
val downloadSeed = downloaded.trafficDownload()
binding.downloadseed = downloadSeed
} catch (e: Exception) {
println("[DEBUG MainDesign ERROR] setDownloadedSeep exception: ${e.message}")
e.printStackTrace()
}
}
