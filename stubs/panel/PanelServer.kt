// Stand-in for the subscription panel and its config server, on 127.0.0.1 with the JDK's
// com.sun.net.httpserver. It serves the config document the app races for, the detect file, the
// app version files, the login image, the kefu chat page, sign-in, user/getSubscribe, user/info
// and the subscription profile, and through PanelAccount the account routes (profile, plans,
// orders with a billing stand-in, tickets), all answered from PanelState.
//
//   val panel = PanelServer.start()            // port 0 = any free port
//   System.setProperty("clash.configSources", panel.configSourceUrl)
//   panel.down(); panel.up()                   // every source unreachable, then back
//   panel.stop()
package com.github.kr328.clash.stubs.panel

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class PanelServer private constructor(requestedPort: Int, val configPath: String) {
    val state = PanelState()

    private val gson = Gson()
    private val executor: ExecutorService = Executors.newCachedThreadPool { runnable ->
        Thread(runnable, "panel-stand-in").apply { isDaemon = true }
    }
    private var server: HttpServer? = bind(requestedPort)

    val port: Int = server!!.address.port
    val origin = "http://127.0.0.1:$port"
    /** The panel baseURL the config document hands out (ends with `/`). */
    val url = "$origin/api/v1/"
    /** The config source to put in `clash.configSources` (ends with `/`). */
    val configSourceUrl = "$origin$configPath"

    /** Candidates of the config document; defaults to [url]. Tests may add unreachable ones. */
    @Volatile
    var baseUrls: List<String> = listOf(url)

    /** When false the config document carries no kefuurl. */
    @Volatile
    var kefuEnabled = true

    val isDown: Boolean get() = server == null

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
        executor.shutdownNow()
    }

    /** Closes the port, so every request fails to connect, as when every source is down. */
    @Synchronized
    fun down() {
        server?.stop(0)
        server = null
    }

    @Synchronized
    fun up() {
        if (server == null) server = bind(port)
    }

    fun seedUser(
        email: String,
        password: String,
        nickname: String = email.substringBefore('@'),
        planId: Int? = state.plans.keys.minOrNull(),
        u: Long = 0,
        d: Long = 0,
        expiredAt: Long? = PanelState.nowSeconds() + 30 * 86400L,
    ): PanelUser = state.addUser(email, password, nickname, planId, u, d, expiredAt = expiredAt)

    /** Announces [latest] as the newest version code; [force] makes the update mandatory. */
    fun setAppVersion(latest: Long, force: Boolean = false, title: String = "发现新版本", body: String = "修复已知问题，提升稳定性") {
        state.appVersion = AppVersion(latest, force, title, body, "$origin/download/")
    }

    private fun bind(port: Int): HttpServer =
        HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            createContext("/") { exchange -> exchange.use { handle(it) } }
            executor = this@PanelServer.executor
            start()
        }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val method = exchange.requestMethod
        when {
            method == "GET" && path == "${configPath}config.json" -> json(exchange, 200, configDocument())
            method == "GET" && path == "/detect.txt" -> text(exchange, 200, "hello")
            method == "GET" && path == "/sites/androidlogin.jpeg" -> send(exchange, 200, "image/jpeg", state.loginImage)
            method == "GET" && path.matches(Regex("/sites/\\d+/appversion\\.txt")) -> appVersionText(exchange)
            method == "GET" && path.matches(Regex("/sites/\\d+/appversion\\.json")) -> appVersionJson(exchange)
            method == "GET" && path == "/kefu/chat.html" -> html(exchange, "在线客服", "您好，这里是在线客服，请描述您的问题。")
            method == "GET" && path == "/telegram.html" -> html(exchange, "TG频道", "频道公告")
            method == "GET" && path == "/download/" -> html(exchange, "下载", "最新版本 ${state.appVersion.latest}")
            method == "GET" && path.startsWith("/sub/") -> subscription(exchange, path.removePrefix("/sub/"))
            method == "POST" && path == "/api/v1/auth/login" -> signIn(exchange)
            method == "GET" && path == "/api/v1/user/getSubscribe" -> withUser(exchange) { subscribeData(it) }
            method == "GET" && path == "/api/v1/user/info" -> withUser(exchange) { userInfo(it) }
            else -> if (!handleAccount(exchange, method, path)) json(exchange, 404, mapOf("message" to "Not Found"))
        }
    }

    private fun configDocument(): Map<String, Any?> = mapOf(
        "code" to 1,
        "baseURL" to url,
        "baseURLs" to baseUrls,
        "kefuurl" to if (kefuEnabled) "$origin/kefu/chat.html" else null,
        "telegramurl" to "$origin/telegram.html",
    )

    private fun appVersionText(exchange: HttpExchange) {
        val version = state.appVersion
        text(exchange, 200, if (version.force) "${version.latest} force" else "${version.latest}")
    }

    private fun appVersionJson(exchange: HttpExchange) {
        val version = state.appVersion
        json(exchange, 200, mapOf("title" to version.title, "body" to version.body, "downloadUrl" to version.downloadUrl))
    }

    private fun signIn(exchange: HttpExchange) {
        val body = runCatching {
            gson.fromJson(exchange.requestBody.readBytes().toString(Charsets.UTF_8), JsonObject::class.java)
        }.getOrNull()
        val email = body?.get("email")?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
        val password = body?.get("password")?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
        val installId = body?.get("app_install_id")?.takeIf { it.isJsonPrimitive }?.asString
        val session = state.signIn(email, password, installId)
        if (session == null) {
            json(exchange, 422, mapOf("message" to "The given data was invalid.", "errors" to mapOf("email" to listOf("邮箱或密码错误"))))
            return
        }
        json(exchange, 200, mapOf("data" to mapOf("token" to session.token, "auth_data" to session.authData)))
    }

    private fun withUser(exchange: HttpExchange, answer: (PanelUser) -> Map<String, Any?>) {
        val user = state.userFor(exchange.requestHeaders.getFirst("Authorization"))
        if (user == null) {
            json(exchange, 403, mapOf("code" to 403, "message" to "未登录或登录已过期"))
            return
        }
        json(exchange, 200, mapOf("code" to 200, "data" to answer(user)))
    }

    private fun subscribeData(user: PanelUser): Map<String, Any?> {
        val plan = state.plans[user.planId]
        return mapOf(
            "plan_id" to user.planId,
            "token" to user.subscribeToken,
            "uuid" to user.uuid,
            "email" to user.email,
            "u" to user.u,
            "d" to user.d,
            "transfer_enable" to user.transferEnable,
            "expired_at" to user.expiredAt,
            "subscribe_url" to "$origin/sub/${user.subscribeToken}",
            "plan" to plan?.let { mapOf("id" to it.id, "name" to it.name, "content" to it.content, "transfer_enable" to it.transferEnableGb) },
        ) + subscribeOverrides
    }

    private fun userInfo(user: PanelUser): Map<String, Any?> = mapOf(
        "email" to user.email,
        "transfer_enable" to user.transferEnable,
        "device_limit" to null,
        "last_login_at" to user.lastLoginAt,
        "created_at" to user.createdAt,
        "banned" to 0,
        "auto_renewal" to 0,
        "remind_expire" to 1,
        "remind_traffic" to 1,
        "expired_at" to user.expiredAt,
        "balance" to user.balance,
        "commission_balance" to user.commissionBalance,
        "plan_id" to user.planId,
        "discount" to null,
        "commission_rate" to null,
        "telegram_id" to null,
        "uuid" to user.uuid,
        "nickname" to user.nickname,
        "avatar_type" to user.avatarType,
        "avatar_url" to user.avatarUrl,
    )

    private fun subscription(exchange: HttpExchange, token: String) {
        val user = state.userBySubscribeToken(token)
        if (user == null) {
            text(exchange, 404, "subscription not found")
            return
        }
        val expire = user.expiredAt ?: 0
        exchange.responseHeaders.add(
            "subscription-userinfo",
            "upload=${user.u}; download=${user.d}; total=${user.transferEnable}; expire=$expire",
        )
        send(exchange, 200, "text/yaml; charset=utf-8", state.profileFor(user, "$origin/detect.txt").toByteArray())
    }

    internal fun json(exchange: HttpExchange, code: Int, body: Any) =
        send(exchange, code, "application/json; charset=utf-8", gson.toJson(body).toByteArray())

    private fun text(exchange: HttpExchange, code: Int, body: String) =
        send(exchange, code, "text/plain; charset=utf-8", body.toByteArray())

    private fun html(exchange: HttpExchange, title: String, message: String) = send(
        exchange, 200, "text/html; charset=utf-8",
        "<!doctype html><html><head><meta charset=\"utf-8\"><title>$title</title></head><body><h3>$title</h3><p>$message</p></body></html>".toByteArray(),
    )

    internal fun send(exchange: HttpExchange, code: Int, contentType: String, bytes: ByteArray) {
        exchange.responseHeaders.set("Content-Type", contentType)
        exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
    }

    // ---- Test hook (main screen): getSubscribe answers these fields in place of the user's own,
    // while user/info keeps answering the user's, so a test sees which call each merged field is from.
    @Volatile
    var subscribeOverrides: Map<String, Any?> = emptyMap()

    companion object {
        const val DEMO_EMAIL = "demo@example.com"
        const val DEMO_PASSWORD = "demo123456"

        /** Starts on 127.0.0.1:[port] (0 = any free port) with one plan and the demo user. */
        fun start(port: Int = 0, configPath: String = "/cfg/100001/"): PanelServer =
            PanelServer(port, configPath).apply {
                state.addPlan(PanelPlan(1, "标准套餐", "100GB 流量 · 不限设备", 100, 1500, 4200, 7800, 14400))
                seedUser(DEMO_EMAIL, DEMO_PASSWORD, nickname = "演示用户", u = PanelState.GB * 3 / 2, d = PanelState.GB * 7 / 2)
                    .also { state.seedTickets(it) }
                setAppVersion(1)
            }
    }
}

/** Starts the stand-in on the port given as the first argument (default any) and prints its URLs. */
fun main(args: Array<String>) {
    val panel = PanelServer.start(args.firstOrNull()?.toInt() ?: 0)
    println("panel url:          ${panel.url}")
    println("config source url:  ${panel.configSourceUrl}")
    println("demo user:          ${PanelServer.DEMO_EMAIL} / ${PanelServer.DEMO_PASSWORD}")
    CountDownLatch(1).await()
}
