/*
 * Runs a blocking GET for apiUrl on the IO dispatcher with a new OkHttpClient per call and returns
 * the raw Response.
 */
package com.github.kr328.clash.design

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

suspend fun fetchFirstOpenResponse(apiUrl: String): Response = withContext(Dispatchers.IO) {
val client = OkHttpClient()
val httpRequest = Request.Builder().url(apiUrl).get().build()
// Error statuses still return a Response, transport failures throw IOException, and the caller
// must close the returned Response.
client.newCall(httpRequest).execute()
}
