package com.github.kr328.clash.design

import com.github.kr328.clash.core.util.trafficUpload

fun MainDesign.updateUploadedSeep(uploaded: Long) {
// Errors are logged only, and uploadedseed keeps its previous value.
try {
val uploadSeed = uploaded.trafficUpload()
binding.uploadedseed = uploadSeed
} catch (e: Exception) {
println("[DEBUG MainDesign ERROR] setUploadedSeep exception: ${e.message}")
e.printStackTrace()
}
}
