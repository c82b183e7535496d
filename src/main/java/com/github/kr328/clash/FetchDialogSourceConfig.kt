/*
 * Delegates to ApiService.getConfig and returns the raw Retrofit Response, so callers check status
 * and body.
 */
package com.github.kr328.clash

import com.github.kr328.clash.network.ApiService
import com.github.kr328.clash.network.ConfigResponse

import retrofit2.Response

internal suspend fun fetchDialogSourceConfig(service: ApiService): Response<ConfigResponse> {
    return service.getConfig()
}
