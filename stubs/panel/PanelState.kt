// Stand-in for the subscription panel's data: the users, their plans and traffic, sign-in
// sessions, the app version it advertises and the login background image. Everything lives in
// memory and every answer of PanelServer is built from it. Orders, tickets and uploaded avatars
// live in their maps here; PanelAccount fills and answers them.
package com.github.kr328.clash.stubs.panel

import java.awt.Color
import java.awt.GradientPaint
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import javax.imageio.ImageIO

class PanelUser(
    val id: Int,
    var email: String,
    var password: String,
    var nickname: String,
    var planId: Int?,
    /** Traffic in bytes: upload, download and the quota. */
    var u: Long,
    var d: Long,
    var transferEnable: Long,
    /** Epoch seconds; null means no expiry. */
    var expiredAt: Long?,
    /** Amounts in cents. */
    var balance: Long = 0,
    var commissionBalance: Long = 0,
    var avatarType: String = "1",
    var avatarUrl: String? = null,
) {
    val uuid: String = UUID.randomUUID().toString()
    /** Identifies the user in the subscription URL. */
    val subscribeToken: String = PanelState.randomHex(16)
    val createdAt: Long = PanelState.nowSeconds()
    var lastLoginAt: Long? = null
}

class PanelPlan(
    val id: Int,
    var name: String,
    var content: String,
    /** Quota in GB. */
    var transferEnableGb: Long,
    /** Prices in cents per period; null = period not offered. */
    var monthPrice: Long? = null,
    var quarterPrice: Long? = null,
    var halfYearPrice: Long? = null,
    var yearPrice: Long? = null,
)

class PanelSession(val token: String, val authData: String, val userId: Int, val installId: String?)

/** The latest version the panel announces under /sites/<versionCode>/appversion.*. */
class AppVersion(
    var latest: Long,
    var force: Boolean = false,
    var title: String = "发现新版本",
    var body: String = "修复已知问题，提升稳定性",
    var downloadUrl: String = "",
)

/** One proxy of the subscription profile; it points at 127.0.0.1 and forwards nothing. */
class ProfileNode(val name: String, val type: String, val port: Int)

class PanelState {
    val users = ConcurrentHashMap<Int, PanelUser>()
    /** Sessions by auth_data, the value the app sends as Authorization. */
    val sessions = ConcurrentHashMap<String, PanelSession>()
    val plans = ConcurrentHashMap<Int, PanelPlan>()
    val orders = ConcurrentHashMap<String, MutableMap<String, Any?>>()
    val tickets = ConcurrentHashMap<Int, MutableMap<String, Any?>>()
    /** Uploaded avatar images by user id. */
    val avatars = ConcurrentHashMap<Int, ByteArray>()
    val nodes = mutableListOf(
        ProfileNode("香港 01", "ss", 18001),
        ProfileNode("日本 01", "ss", 18002),
        ProfileNode("美国 01", "http", 18003),
    )

    @Volatile
    var appVersion = AppVersion(latest = 1)

    @Volatile
    var loginImage: ByteArray = makeLoginImage()

    private val nextUserId = AtomicInteger(1)

    fun addPlan(plan: PanelPlan): PanelPlan = plan.also { plans[it.id] = it }

    fun addUser(
        email: String,
        password: String,
        nickname: String = email.substringBefore('@'),
        planId: Int? = plans.keys.minOrNull(),
        u: Long = 0,
        d: Long = 0,
        transferEnable: Long = (planId?.let { plans[it]?.transferEnableGb } ?: 0L) * GB,
        expiredAt: Long? = nowSeconds() + 30 * 86400L,
    ): PanelUser {
        val user = PanelUser(nextUserId.getAndIncrement(), email, password, nickname, planId, u, d, transferEnable, expiredAt)
        users[user.id] = user
        return user
    }

    fun userByEmail(email: String): PanelUser? = users.values.firstOrNull { it.email.equals(email.trim(), ignoreCase = true) }

    /** Checks the password and opens a session, or returns null. */
    fun signIn(email: String, password: String, installId: String?): PanelSession? {
        val user = userByEmail(email)?.takeIf { it.password == password } ?: return null
        user.lastLoginAt = nowSeconds()
        val session = PanelSession(randomHex(16), "Bearer " + randomHex(24), user.id, installId)
        sessions[session.authData] = session
        return session
    }

    fun userFor(authorization: String?): PanelUser? =
        authorization?.let { sessions[it.trim()] }?.let { users[it.userId] }

    fun userBySubscribeToken(token: String): PanelUser? = users.values.firstOrNull { it.subscribeToken == token }

    /** A small Clash profile for [user]: its nodes, a select group, a url-test group and rules. */
    fun profileFor(user: PanelUser, detectUrl: String): String = buildString {
        val names = nodes.joinToString(", ") { "\"${it.name}\"" }
        appendLine("# ${plans[user.planId]?.name ?: "未订阅"} · ${user.email}")
        appendLine("mixed-port: 7890")
        appendLine("mode: rule")
        appendLine("log-level: info")
        appendLine("proxies:")
        for (node in nodes) {
            appendLine("  - name: \"${node.name}\"")
            appendLine("    type: ${node.type}")
            appendLine("    server: 127.0.0.1")
            appendLine("    port: ${node.port}")
            if (node.type == "ss") {
                appendLine("    cipher: aes-128-gcm")
                appendLine("    password: \"${user.uuid}\"")
            }
        }
        appendLine("proxy-groups:")
        appendLine("  - name: \"节点选择\"")
        appendLine("    type: select")
        appendLine("    proxies: [\"自动选择\", $names, DIRECT]")
        appendLine("  - name: \"自动选择\"")
        appendLine("    type: url-test")
        appendLine("    proxies: [$names]")
        appendLine("    url: \"$detectUrl\"")
        appendLine("    interval: 300")
        appendLine("rules:")
        appendLine("  - IP-CIDR,127.0.0.0/8,DIRECT")
        appendLine("  - DOMAIN-SUFFIX,local,DIRECT")
        appendLine("  - MATCH,节点选择")
    }

    companion object {
        const val GB = 1024L * 1024L * 1024L
        private val random = SecureRandom()

        fun nowSeconds(): Long = System.currentTimeMillis() / 1000

        fun randomHex(bytes: Int): String {
            val buffer = ByteArray(bytes).also { random.nextBytes(it) }
            return buffer.joinToString("") { "%02x".format(it) }
        }

        /** A 96×160 gradient JPEG, a few KB. */
        private fun makeLoginImage(): ByteArray {
            val image = BufferedImage(96, 160, BufferedImage.TYPE_INT_RGB)
            image.createGraphics().apply {
                paint = GradientPaint(0f, 0f, Color(0x1E, 0x88, 0xE5), 96f, 160f, Color(0x8E, 0x24, 0xAA))
                fillRect(0, 0, 96, 160)
                dispose()
            }
            return ByteArrayOutputStream().also { ImageIO.write(image, "jpeg", it) }.toByteArray()
        }
    }
}
