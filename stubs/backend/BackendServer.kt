// Stand-in for the app's backend server (accounts, SMS codes, usage counts, samples, VIP plans, orders,
// start reports), which cannot be had here: a small HTTP server on this machine, its state in memory.
// Every answer is {"code", "msg", "data"}; a code other than 200 is an error with its message.
package backend

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlin.random.Random

class BackendServer(port: Int, sampleFile: File = File("stubs/backend/sample.wav")) {

    class Failure(val code: Int, message: String) : Exception(message)

    data class User(
        val userid: String, val mobile: String, val mac: String, val regtime: Int,
        var viptime: Int = 0, var viptype: Int = 0, var trycount: Int = 3, var sharedcount: Int = 3
    )

    data class Order(val order_no: String, val androidid: String, val ordertype: Int, var paid: Boolean = false)

    data class Item(val tagid: String, val id: String, val title: String)

    data class Pack(val id: String, val tags: String, val icon: String, val list: List<Item>)

    private val gson = Gson()
    private val sample = sampleFile.readBytes()
    private val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private val smsCodes = ConcurrentHashMap<String, String>()
    private val users = ConcurrentHashMap<String, User>()
    private val orders = ConcurrentHashMap<String, Order>()
    private val nextId = AtomicInteger(0)
    val reports = CopyOnWriteArrayList<Map<String, String>>()

    // Customer-service info, VIP plans and sample packages (oldest first), each sample playing the shipped WAV.
    private val kefu = mapOf("open" to true, "qq" to "800000000", "wbzs_open" to false)
    private val plans = listOf(
        mapOf("ordertype" to 1, "name" to "月卡", "pirce" to "18.00", "orgpirce" to "30.00", "daypirce" to "0.60"),
        mapOf("ordertype" to 2, "name" to "年卡", "pirce" to "68.00", "orgpirce" to "128.00", "daypirce" to "0.19"),
        mapOf("ordertype" to 3, "name" to "永久", "pirce" to "98.00", "orgpirce" to "198.00", "daypirce" to "0.00")
    )
    private val packs = listOf("1" to "搞笑", "2" to "游戏", "3" to "恋爱").map { (tag, name) ->
        Pack(tag, name, "", (1..3).map { Item(tag, "$tag$it", "$name $it") })
    }
    private val featured = setOf("1", "2")

    init {
        http.createContext("/") { ex ->
            try {
                if (ex.requestURI.path.startsWith("/files/")) serveFile(ex) else answer(ex)
            } finally {
                ex.close()
            }
        }
    }

    fun start() = apply { http.start() }

    fun stop() = http.stop(0)

    /** The code last sent to this phone, as the phone would receive it. */
    fun smsCode(phone: String): String? = smsCodes[phone]

    /** Marks an order paid, as the payment provider's notice would; its device's users become VIP. */
    fun markPaid(orderNo: String) {
        val order = orders.getValue(orderNo).apply { paid = true }
        users.values.filter { it.mac == order.androidid }.forEach {
            it.viptype = order.ordertype
            it.viptime = now()
        }
    }

    private fun answer(ex: HttpExchange) {
        val body = try {
            if (ex.requestHeaders.getFirst("package").isNullOrEmpty()) throw Failure(400, "unknown app")
            mapOf("code" to 200, "msg" to "ok", "data" to route(ex.requestURI.path, params(ex), ex))
        } catch (f: Failure) {
            mapOf("code" to f.code, "msg" to f.message)
        } catch (e: Exception) {
            mapOf("code" to 500, "msg" to e.toString())
        }
        val bytes = gson.toJson(body).toByteArray()
        ex.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    private fun route(path: String, p: Map<String, String>, ex: HttpExchange): Any? = when (path) {
        "/api/kefu" -> kefu.also { p.need("channel") }
        "/api/audios/featured" -> packs.filter { it.id in featured }
        "/api/audios/latest" -> packs.reversed()
        "/api/audio/content" -> Base64.getEncoder().encodeToString(sample).also { item(p) }
        "/api/audio/url" -> "http://${ex.requestHeaders.getFirst("Host")}/files/${item(p).id}.wav"
        "/api/sms/send" -> {
            val phone = p.need("phone")
            if (!phone.matches(Regex("1\\d{10}"))) throw Failure(400, "手机号格式错误")
            smsCodes[phone] = "%06d".format(Random.nextInt(1000000))
            // The app's real backend sends this code by text message; this stub only prints it and
            // keeps it for smsCode.
            println("SMS to $phone: ${smsCodes[phone]}")
            null
        }
        "/api/login/sms" -> {
            val phone = p.need("phone")
            if (smsCodes[phone] == null || smsCodes[phone] != p.need("code")) throw Failure(401, "验证码错误")
            smsCodes.remove(phone)
            login("phone:$phone", phone, p.need("uuid"))
        }
        "/api/login/wechat" -> login("wechat:" + p.need("code"), "", p.need("uuid"))
        "/api/login/token" -> login("token:" + p.need("token"), "", p.need("uuid"))
        "/api/user" -> user(p.need("userid"))
        "/api/user/usage" -> user(p.need("userid")).apply {
            when (p.need("type")) {
                "1" -> if (trycount > 0) trycount-- else throw Failure(403, "试用次数已用完")
                "2" -> if (sharedcount > 0) sharedcount-- else throw Failure(403, "分享次数已用完")
                else -> throw Failure(400, "unknown type")
            }
        }
        "/api/vip" -> mapOf("openalipay" to true, "openwxpay" to true, "pay" to plans).also { p.need("channel") }
        "/api/order/wx" -> order(p).let { o ->
            val fields = linkedMapOf(
                "order_no" to o.order_no, "appid" to "wx_backend_stub", "noncestr" to UUID.randomUUID().toString(),
                "packagevalue" to "Sign=WXPay", "partnerid" to "1900000000", "prepayid" to "wx" + o.order_no,
                "timestamp" to (now()).toString()
            )
            fields + ("sign" to md5(fields.entries.joinToString("&")))
        }
        "/api/order/alipay" -> order(p).let { o ->
            mapOf("order_no" to o.order_no, "pay_form" to "out_trade_no=${o.order_no}&total_amount=${plan(o.ordertype)["pirce"]}")
        }
        "/api/order/status" -> {
            val order = orders[p.need("order_no")] ?: throw Failure(404, "订单不存在")
            if (!order.paid) throw Failure(402, "订单未支付")
            order
        }
        "/api/report" -> {
            reports += listOf("androidid", "channel", "version", "event", "action").associateWith { p.need(it) } +
                ("userid" to (p["userid"] ?: ""))
            null
        }
        else -> throw Failure(404, "no such call: $path")
    }

    private fun login(key: String, mobile: String, uuid: String) =
        users.getOrPut(key) { User(nextId.incrementAndGet().toString(), mobile, uuid, now()) }

    private fun user(id: String) = users.values.find { it.userid == id } ?: throw Failure(404, "用户不存在")

    private fun item(p: Map<String, String>): Item {
        val tagid = p.need("tagid")
        val listid = p.need("listid")
        return packs.flatMap { it.list }.find { it.tagid == tagid && it.id == listid } ?: throw Failure(404, "音频不存在")
    }

    private fun plan(type: Int) = plans.find { it["ordertype"] == type } ?: throw Failure(400, "unknown order type")

    private fun order(p: Map<String, String>): Order {
        val type = p.need("ordertype").toInt().also { plan(it) }
        val order = Order("VC" + System.currentTimeMillis() + nextId.incrementAndGet(), p.need("androidid"), type)
        return order.also { orders[it.order_no] = it }
    }

    /** The sample audio of every item, whole or from a Range's start. */
    private fun serveFile(ex: HttpExchange) {
        if (packs.none { p -> p.list.any { ex.requestURI.path == "/files/${it.id}.wav" } }) {
            ex.sendResponseHeaders(404, -1)
            return
        }
        val range = ex.requestHeaders.getFirst("Range")?.let { Regex("bytes=(\\d+)-(\\d*)").find(it) }
        val start = range?.groupValues?.get(1)?.toInt() ?: 0
        val end = range?.groupValues?.get(2)?.toIntOrNull()?.coerceAtMost(sample.size - 1) ?: (sample.size - 1)
        ex.responseHeaders.set("Accept-Ranges", "bytes")
        if (start >= sample.size || start > end) {
            ex.responseHeaders.set("Content-Range", "bytes */${sample.size}")
            ex.sendResponseHeaders(416, -1)
            return
        }
        ex.responseHeaders.set("Content-Type", "audio/wav")
        if (range != null) ex.responseHeaders.set("Content-Range", "bytes $start-$end/${sample.size}")
        ex.sendResponseHeaders(if (range != null) 206 else 200, (end - start + 1).toLong())
        ex.responseBody.write(sample, start, end - start + 1)
    }

    private fun params(ex: HttpExchange): Map<String, String> {
        val form = if (ex.requestMethod == "POST") ex.requestBody.readBytes().decodeToString() else ""
        return listOfNotNull(ex.requestURI.rawQuery, form).flatMap { it.split("&") }.filter { it.isNotEmpty() }
            .associate { it.substringBefore("=").decode() to it.substringAfter("=", "").decode() }
    }

    private fun String.decode() = URLDecoder.decode(this, "UTF-8")

    private fun Map<String, String>.need(name: String) =
        this[name]?.takeIf { it.isNotEmpty() } ?: throw Failure(400, "missing $name")

    private fun now() = (System.currentTimeMillis() / 1000).toInt()

    private fun md5(s: String) = MessageDigest.getInstance("MD5").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }

    companion object {
        /** The port of the app's API_BASE_URL setting in the manifest. */
        fun configuredPort(manifest: File = File("src/main/AndroidManifest.xml")): Int =
            URI(Regex("API_BASE_URL\"\\s+android:value=\"([^\"]+)\"").find(manifest.readText())!!.groupValues[1]).port

        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.firstOrNull()?.toInt() ?: configuredPort()
            BackendServer(port).start()
            println("backend listening on http://127.0.0.1:$port/")
        }
    }
}
