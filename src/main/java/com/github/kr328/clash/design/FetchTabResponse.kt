/*
 * Runs a blocking GET for tabApiUrl on the IO dispatcher with a new OkHttpClient per call.
 */
package com.github.kr328.clash.design

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

suspend fun fetchTabResponse(tabApiUrl: String): Response = withContext(Dispatchers.IO) {
val client = OkHttpClient()
val httpRequest = Request.Builder().url(tabApiUrl).get().build()
// Non-2xx statuses return normally, and only transport failures throw IOException; the caller
// closes the Response.
client.newCall(httpRequest).execute()
}
