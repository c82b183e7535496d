/*
 * Declares the panel's HTTP calls for Retrofit. No path has a leading slash, so each one resolves
 * under the base URL's path. Every call returns the raw Response, so callers can read the status
 * and errorBody as well as the parsed body. JSON bodies, form fields, query strings and one
 * multipart upload are used as each endpoint takes them.
 */
package com.github.kr328.clash.network

import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * 入口配置与面板接口。
 *
 * [getConfig] 相对配置源地址（如 `.../cfg/100001/`）；其余相对面板 baseURL（以 `/` 结尾），
 * 需登录的接口以 `Authorization: <auth_data>` 原样传递登录返回的 auth_data。
 */
interface ApiService {
    @GET("config.json")
    suspend fun getConfig(): Response<ConfigResponse>

    /**
     * Sent as a JSON body through the Gson converter, unlike the form-encoded order calls below.
     */
    @POST("auth/login")
    suspend fun loginUser(@Body request: LoginRequest): Response<LoginResponse>

    @GET("user/getSubscribe")
    suspend fun getSubscribe(@Header("Authorization") authData: String): Response<SubscribeResponse>

    @GET("user/info")
    suspend fun getUserInfo(@Header("Authorization") authData: String): Response<UserInfoResponse>

    @POST("user/update")
    suspend fun updateUserProfile(
        @Header("Authorization") authData: String,
        @Body request: UpdateUserProfileRequest,
    ): Response<PublicResponse>

    @POST("user/avatar/select")
    suspend fun selectSystemAvatar(
        @Header("Authorization") authData: String,
        @Body request: SelectAvatarRequest,
    ): Response<PublicResponse>

    /**
     * The part carries its own name and content type as the caller builds it, so no part name is
     * given here.
     */
    @Multipart
    @POST("user/avatar/upload")
    suspend fun uploadCustomAvatar(
        @Header("Authorization") authData: String,
        @Part avatar: MultipartBody.Part,
    ): Response<PublicResponse>

    @GET("user/plan/fetch")
    suspend fun getPlans(@Header("Authorization") authData: String): Response<PlansResponse>

    /**
     * The id goes in the query string of a GET, not in a body.
     */
    @GET("user/ticket/fetch")
    suspend fun getTicketById(
        @Header("Authorization") authData: String,
        @Query("id") id: Int,
    ): Response<TicketDetailResponse>

    /** message 已由调用方按字符百分号编码，故以 encoded 方式原样提交。 */
    @FormUrlEncoded
    @POST("user/ticket/reply")
    suspend fun replyTicket(
        @Header("Authorization") authData: String,
        @FieldMap(encoded = true) fields: Map<String, String>,
    ): Response<PublicResponse>

    /**
     * Sent as form fields rather than JSON; period is expected to be one of the keys listed in
     * PLAN_PERIODS.
     */
    @FormUrlEncoded
    @POST("user/order/save")
    suspend fun createOrder(
        @Header("Authorization") authData: String,
        @Field("plan_id") planId: Int,
        @Field("period") period: String,
    ): Response<OrderSaveResponse>

    @GET("user/order/detail")
    suspend fun getOrderDetail(
        @Header("Authorization") authData: String,
        @Query("trade_no") tradeNo: String,
    ): Response<OrderDetailResponse>

    @GET("user/order/fetch")
    suspend fun getOrders(@Header("Authorization") authData: String): Response<OrdersResponse>

    /**
     * The reply is a PublicResponse with no order data, so an updated order comes only from
     * getOrderDetail or getOrders.
     */
    @FormUrlEncoded
    @POST("user/order/cancel")
    suspend fun cancelOrder(
        @Header("Authorization") authData: String,
        @Field("trade_no") tradeNo: String,
    ): Response<PublicResponse>

    /** 支付：返回订单当前状态，message 为面板的支付答复。 */
    @FormUrlEncoded
    @POST("user/order/checkout")
    suspend fun checkoutOrder(
        @Header("Authorization") authData: String,
        @Field("trade_no") tradeNo: String,
    ): Response<OrderDetailResponse>
}
