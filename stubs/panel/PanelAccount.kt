// Stand-in for the panel's account side, routed from PanelServer.handle: nickname and avatar
// updates (system avatar number, multipart upload), plans with prices, orders (create, detail,
// list, cancel) with a billing stand-in that never pays on its own, and tickets with replies.
// Everything is answered from PanelState; only markOrderPaid, called by a test itself, pays.
package com.github.kr328.clash.stubs.panel

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder
import java.util.concurrent.atomic.AtomicLong

private val gson = Gson()
private val nextTradeNo = AtomicLong(System.currentTimeMillis())

/** Order states as the panel numbers them. */
object OrderStatus {
    const val PENDING = 0
    const val CANCELLED = 2
    const val COMPLETED = 3
}

/** The billing stand-in's only way to pay: a test marks [tradeNo] paid itself. */
fun PanelState.markOrderPaid(tradeNo: String) {
    orders[tradeNo]?.set("status", OrderStatus.COMPLETED)
}

/** Adds a ticket of [user]; status 0 is open, 1 closed. Messages are (text, from the user). */
fun PanelState.addTicket(user: PanelUser, subject: String, status: Int, messages: List<Pair<String, Boolean>>): Int {
    val id = (tickets.keys.maxOrNull() ?: 0) + 1
    val now = PanelState.nowSeconds()
    tickets[id] = mutableMapOf(
        "id" to id,
        "user_id" to user.id,
        "subject" to subject,
        "status" to status,
        "message" to messages.mapIndexed { index, (text, isMe) ->
            mapOf("message" to text, "created_at" to now - (messages.size - index) * 600L, "is_me" to isMe)
        }.toMutableList(),
    )
    return id
}

/** One open ticket with a staff answer and one closed ticket; returns their ids. */
fun PanelState.seedTickets(user: PanelUser): List<Int> = listOf(
    addTicket(user, "节点无法连接", 0, listOf("香港节点连不上" to true, "您好，请更新订阅后重试" to false)),
    addTicket(user, "发票申请", 1, listOf("需要开具发票" to true, "已处理，工单关闭" to false)),
)

/** Answers the account routes; returns false for any other path. */
internal fun PanelServer.handleAccount(exchange: HttpExchange, method: String, path: String): Boolean {
    if (method == "GET" && path.startsWith("/avatar/")) {
        val image = path.removePrefix("/avatar/").toIntOrNull()?.let { state.avatars[it] }
        if (image == null) json(exchange, 404, mapOf("message" to "Not Found")) else send(exchange, 200, "image/*", image)
        return true
    }
    val route = "$method ${path.removePrefix("/api/v1/")}"
    val handler: ((PanelUser) -> Pair<Int, Map<String, Any?>>)? = when (route) {
        "POST user/update" -> { user -> updateNickname(user, jsonBody(exchange)) }
        "POST user/avatar/select" -> { user -> selectAvatar(user, jsonBody(exchange)) }
        "POST user/avatar/upload" -> { user -> uploadAvatar(user, exchange) }
        "GET user/plan/fetch" -> { _ -> ok(state.plans.values.sortedBy { it.id }.map { planJson(it) }) }
        "POST user/order/save" -> { user -> createOrder(user, formBody(exchange)) }
        "GET user/order/detail" -> { user -> withOrder(user, query(exchange)["trade_no"]) { ok(it) } }
        "GET user/order/fetch" -> { user ->
            ok(state.orders.values.filter { it["user_id"] == user.id }.sortedByDescending { it["trade_no"] as String })
        }
        "POST user/order/cancel" -> { user -> withOrder(user, formBody(exchange)["trade_no"]) { cancelOrder(it) } }
        "POST user/order/checkout" -> { user -> withOrder(user, formBody(exchange)["trade_no"]) { checkout(it) } }
        "GET user/ticket/fetch" -> { user -> withTicket(user, query(exchange)["id"]) { ok(it) } }
        "POST user/ticket/reply" -> { user -> formBody(exchange).let { withTicket(user, it["id"]) { ticket -> reply(ticket, it["message"]) } } }
        else -> null
    }
    handler ?: return false
    val user = state.userFor(exchange.requestHeaders.getFirst("Authorization"))
    if (user == null) {
        json(exchange, 403, mapOf("code" to 403, "message" to "未登录或登录已过期"))
    } else {
        val (code, body) = handler(user)
        json(exchange, code, body)
    }
    return true
}

private fun ok(data: Any?): Pair<Int, Map<String, Any?>> = 200 to mapOf("code" to 200, "data" to data)

private fun refuse(message: String, code: Int = 422): Pair<Int, Map<String, Any?>> = code to mapOf("message" to message)

private fun updateNickname(user: PanelUser, body: JsonObject?): Pair<Int, Map<String, Any?>> {
    val nickname = body?.get("nickname")?.takeIf { it.isJsonPrimitive }?.asString?.trim().orEmpty()
    if (nickname.isEmpty()) return refuse("昵称不能为空")
    user.nickname = nickname
    return ok(true)
}

private fun selectAvatar(user: PanelUser, body: JsonObject?): Pair<Int, Map<String, Any?>> {
    val number = body?.get("avatar_type")?.takeIf { it.isJsonPrimitive }?.asString?.toIntOrNull()
    if (number == null || number !in 1..23) return refuse("头像编号无效")
    user.avatarType = "$number"
    user.avatarUrl = null
    return ok(true)
}

private fun PanelServer.uploadAvatar(user: PanelUser, exchange: HttpExchange): Pair<Int, Map<String, Any?>> {
    val boundary = exchange.requestHeaders.getFirst("Content-Type")?.substringAfter("boundary=", "")?.trim('"').orEmpty()
    val image = if (boundary.isEmpty()) null else multipartFile(exchange.requestBody.readBytes(), boundary, "avatar")
    if (image == null || image.isEmpty()) return refuse("请上传头像图片")
    state.avatars[user.id] = image
    user.avatarType = "custom"
    user.avatarUrl = "$origin/avatar/${user.id}"
    return ok(user.avatarUrl)
}

private fun planJson(plan: PanelPlan): Map<String, Any?> = mapOf(
    "id" to plan.id,
    "name" to plan.name,
    "content" to plan.content,
    "transfer_enable" to plan.transferEnableGb,
    "month_price" to plan.monthPrice,
    "quarter_price" to plan.quarterPrice,
    "half_year_price" to plan.halfYearPrice,
    "year_price" to plan.yearPrice,
)

private fun PanelServer.createOrder(user: PanelUser, form: Map<String, String>): Pair<Int, Map<String, Any?>> {
    val plan = form["plan_id"]?.toIntOrNull()?.let { state.plans[it] } ?: return refuse("套餐不存在")
    val period = form["period"].orEmpty()
    val price = planJson(plan).filterKeys { it.endsWith("_price") }[period] as Long? ?: return refuse("该套餐不支持此周期")
    val tradeNo = "${nextTradeNo.incrementAndGet()}"
    state.orders[tradeNo] = mutableMapOf(
        "trade_no" to tradeNo,
        "user_id" to user.id,
        "plan_id" to plan.id,
        "plan" to planJson(plan),
        "period" to period,
        "total_amount" to price,
        "status" to OrderStatus.PENDING,
        "created_at" to PanelState.nowSeconds(),
    )
    return ok(tradeNo)
}

private fun PanelServer.withOrder(
    user: PanelUser,
    tradeNo: String?,
    answer: (MutableMap<String, Any?>) -> Pair<Int, Map<String, Any?>>,
): Pair<Int, Map<String, Any?>> {
    val order = tradeNo?.let { state.orders[it] }?.takeIf { it["user_id"] == user.id } ?: return refuse("订单不存在", 404)
    return answer(order)
}

private fun cancelOrder(order: MutableMap<String, Any?>): Pair<Int, Map<String, Any?>> {
    if (order["status"] != OrderStatus.PENDING) return refuse("只有待支付的订单可以取消")
    order["status"] = OrderStatus.CANCELLED
    return ok(true)
}

/** The billing stand-in: it reports the order as it stands and never marks it paid. */
private fun checkout(order: MutableMap<String, Any?>): Pair<Int, Map<String, Any?>> {
    val message = when (order["status"]) {
        OrderStatus.PENDING -> "支付未完成，订单待支付"
        OrderStatus.COMPLETED -> "订单已支付"
        else -> return refuse("订单已取消")
    }
    return 200 to mapOf("code" to 200, "message" to message, "data" to order)
}

private fun PanelServer.withTicket(
    user: PanelUser,
    id: String?,
    answer: (MutableMap<String, Any?>) -> Pair<Int, Map<String, Any?>>,
): Pair<Int, Map<String, Any?>> {
    val ticket = id?.toIntOrNull()?.let { state.tickets[it] }?.takeIf { it["user_id"] == user.id } ?: return refuse("工单不存在", 404)
    return answer(ticket)
}

@Suppress("UNCHECKED_CAST")
private fun reply(ticket: MutableMap<String, Any?>, message: String?): Pair<Int, Map<String, Any?>> {
    if (ticket["status"] != 0) return refuse("工单已关闭")
    if (message.isNullOrBlank()) return refuse("消息不能为空")
    (ticket["message"] as MutableList<Map<String, Any?>>) += mapOf("message" to message, "created_at" to PanelState.nowSeconds(), "is_me" to true)
    return ok(true)
}

private fun jsonBody(exchange: HttpExchange): JsonObject? = runCatching {
    gson.fromJson(exchange.requestBody.readBytes().toString(Charsets.UTF_8), JsonObject::class.java)
}.getOrNull()

private fun decodeForm(text: String?): Map<String, String> = text.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
    URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
}

private fun formBody(exchange: HttpExchange) = decodeForm(exchange.requestBody.readBytes().toString(Charsets.UTF_8))

private fun query(exchange: HttpExchange) = decodeForm(exchange.requestURI.rawQuery)

/** The bytes of the part named [name] in a multipart/form-data body. */
private fun multipartFile(body: ByteArray, boundary: String, name: String): ByteArray? {
    val text = String(body, Charsets.ISO_8859_1)
    val part = text.split("--$boundary").firstOrNull { it.contains("name=\"$name\"") } ?: return null
    val content = part.substringAfter("\r\n\r\n", "").removeSuffix("\r\n")
    return content.toByteArray(Charsets.ISO_8859_1)
}
