/*
 * Packs upload and download byte counts into one Long and renders them as text. scale fits each
 * count into 32 bits by shifting it down 10 bits at a time, unscale shifts it back, and
 * bytesString prints the result with binary units.
 */
package com.github.kr328.clash.core.util

import java.util.Locale

/**
 * Packs upload and download into one traffic Long: upload in the high 32 bits, download in the low
 * 32 bits, each as (unit << 30) | amount with unit 0..3 = B, KiB, MiB, GiB and amount < 2^30.
 */
fun trafficOf(upload: Long, download: Long): Long {
    return (scale(upload) shl 32) or scale(download)
}

/** The upload half of a traffic value, as a speed. */
fun Long.trafficUpload(): String = "${bytesString(unscale(this ushr 32))}/s"

/** The download half of a traffic value, as a speed. */
fun Long.trafficDownload(): String = "${bytesString(unscale(this and 0xFFFFFFFFL))}/s"

/** Upload plus download of a traffic value. */
fun Long.trafficTotal(): String = bytesString(unscale(this ushr 32) + unscale(this and 0xFFFFFFFFL))

private fun scale(bytes: Long): Long {
    var unit = 0
    var amount = bytes.coerceAtLeast(0)
    // Example: 3 GiB is 3221225472, which is at least 2^30, so one shift gives 3145728 with unit
    // 1; unscale gives 3145728 shl 10, which is 3221225472 again. Low bits shifted out are lost.
    while (amount >= (1L shl 30) && unit < 3) {
        amount = amount shr 10
        unit++
    }
    // Past 1023 GiB the unit stops at 3 and the amount is capped at 2^30 - 1.
    return (unit.toLong() shl 30) or amount.coerceAtMost((1L shl 30) - 1)
}

private fun unscale(half: Long): Long {
    return (half and ((1L shl 30) - 1)) shl (10 * (half ushr 30).toInt())
}

private fun bytesString(bytes: Long): String {
    val units = arrayOf("B", "KiB", "MiB", "GiB", "TiB")
    var value = bytes.toDouble()
    var unit = 0
    while (value >= 1024 && unit < units.size - 1) {
        value /= 1024
        unit++
    }
    // Below 1024 the exact byte count is printed with no decimals.
    return if (unit == 0) "${bytes} B" else String.format(Locale.ROOT, "%.2f %s", value, units[unit])
}
