/*
 * Returns ApiService.getConfig's Retrofit Response unchanged, leaving success and body handling to
 * the caller.
 */
package com.github.kr328.clash

import com.github.kr328.clash.network.ApiService
import com.github.kr328.clash.network.ConfigResponse

import retrofit2.Response

internal suspend fun fetchSingleSourceConfig(service: ApiService): Response<ConfigResponse> {
    return service.getConfig()
}
