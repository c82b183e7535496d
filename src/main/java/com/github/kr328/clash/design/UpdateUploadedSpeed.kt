/*
 * Formats the uploaded count with trafficUpload and stores the text in MainDesign's uploadedseed
 * binding field.
 */
package com.github.kr328.clash.design

import com.github.kr328.clash.core.util.trafficUpload

fun MainDesign.updateUploadedSpeed(uploaded: Long) {
// Errors are logged only, and uploadedseed keeps its previous value.
try {
binding.uploadedseed = uploaded.trafficUpload()
} catch (e: Exception) {
println("[DEBUG MainDesign ERROR] updateUploadedSpeed exception: ${e.message}")
e.printStackTrace()
}
}
