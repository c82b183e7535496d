/*
 * Shows a forwarded traffic total in the binding; any exception is printed and swallowed, leaving
 * the old value.
 */
package com.github.kr328.clash.design

import com.github.kr328.clash.core.util.trafficTotal

fun MainDesign.updateForwarded(value: Long) {
try {
binding.forwarded = value.trafficTotal()
} catch (e: Exception) {
println("[DEBUG MainDesign ERROR] setForwarded exception: ${e.message}")
e.printStackTrace()
}
}
