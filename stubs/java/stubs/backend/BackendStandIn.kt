// Stands in for the app's own backend HTTP API (the endpoints of the Retrofit interfaces in
// app.api: auth, user, settings, contents, widgets, calendars, event schedules, announcements,
// spots, coupons, rights, misc), which can't be had here. It runs on this machine
// (the JDK's built-in HTTP server) and answers from data it keeps in memory: the seed file
// stubs/resources/seed.json, and what it is sent (logins, settings, read/favourite/hidden marks,
// check-ins, redeemed coupons, consumed rights). The media files the seed names (images, animations,
// movies, pages) are answered with placeholder bytes.
package stubs.backend

import java.io.File
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder

/**
 * The backend stand-in. [start] it, point the app at [baseUrl] (the base URL setting
 * `com.jaldavan.aquavast.data.net.baseUrl`), [shutdown] it at the end.
 *
 * Besides the endpoints, it has the switches a real backend's operators have: [expireAccessTokens]
 * (every access token handed out so far stops working, refresh tokens still do),
 * [revokeRefreshTokens] (refresh answers 403 RELOGIN_REQUIRED until the user logs in again),
 * [maintenance] (every call answers 503 MAINTENANCE with the message and end time) and
 * [minimumAppVersion] (an older app's calls answer 406 NOT_ACCEPTABLE_APPLICATION_VERSION).
 */
class BackendStandIn(private val seedFile: File = defaultSeedFile()) {
    /** The seed, with its addresses ({base_url}) pointing at this stand-in; read when it starts. */
    private lateinit var seed: JsonObject
    private var server: HttpServer? = null

    private class Account(val userId: String, val deviceAccountId: String) {
        var favoriteIps: List<Long> = emptyList()
        var isSelectedFavoriteIps = false
        var notificationSetting: JsonObject? = null
        var calendarSetting: JsonObject? = null
        var pushToken: String? = null
        val contentState = HashMap<String, MutableMap<String, JsonElement>>()
        val browsedAt = LinkedHashMap<String, Long>()
        val readAnnouncements = HashMap<String, Long>()
        val scheduleState = HashMap<String, MutableMap<String, JsonElement>>()
        val spots = LinkedHashMap<String, JsonObject>()
        val tickets = ArrayList<JsonObject>()
        val rights = LinkedHashMap<String, JsonObject>()
        val redeemedCoupons = HashSet<String>()
    }

    private val accounts = ConcurrentHashMap<String, Account>()
    private val accessTokens = ConcurrentHashMap<String, String>()
    private val refreshTokens = ConcurrentHashMap<String, String>()

    /** The message and end time (epoch seconds) of a maintenance; null when the backend is open. */
    @Volatile
    var maintenance: Pair<String, Long>? = null

    /**
     * The oldest app version the backend still serves (e.g. "3.1.0"); a call whose X-App-Version is
     * older answers 406 NOT_ACCEPTABLE_APPLICATION_VERSION. Null serves every version.
     */
    @Volatile
    var minimumAppVersion: String? = null

    fun start(port: Int = 0): BackendStandIn {
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        http.createContext("/") { exchange -> exchange.use { answer(it) } }
        server = http
        seed = Json.parseToJsonElement(seedFile.readText().replace("{base_url}", baseUrl)).jsonObject
        http.start()
        return this
    }

    /** The base URL of the stand-in, ending in '/'. */
    val baseUrl: String get() = "http://127.0.0.1:" + server!!.address.port + "/"

    fun shutdown() {
        server?.stop(0)
        server = null
    }

    fun expireAccessTokens() = accessTokens.clear()

    /** The push tokens the users' devices last sent (POST user/push_token). */
    val pushTokens: List<String> get() = accounts.values.mapNotNull { it.pushToken }

    fun revokeRefreshTokens() = refreshTokens.clear()

    // ---- dispatching -------------------------------------------------------------------------

    private class Call(val method: String, val segments: List<String>, val query: Map<String, String>, val body: JsonObject?, val timeZone: String?)

    /** What the stand-in answers: a status and a JSON body. */
    private class MockResponse(
        val code: Int,
        val body: String,
        val bytes: ByteArray = body.toByteArray(),
        val type: String = "application/json",
    )

    /** The seed's images: one small real PNG, so image loaders can decode what they fetch. */
    private val png: ByteArray by lazy {
        val image = java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_ARGB)
        // One light colour, so an image drawn is seen in a screenshot (the start command's PNG).
        image.createGraphics().run { color = java.awt.Color(0xB3D9F2); fillRect(0, 0, 8, 8); dispose() }
        java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, "png", it) }.toByteArray()
    }

    private fun answer(exchange: HttpExchange) {
        val answer = try {
            handle(exchange)
        } catch (e: Exception) {
            error(500, "INTERNAL_SERVER_ERROR", e.toString())
        }
        val bytes = answer.bytes
        exchange.responseHeaders.set("Content-Type", answer.type)
        exchange.sendResponseHeaders(answer.code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun handle(request: HttpExchange): MockResponse {
        val text = request.requestBody.readBytes().decodeToString()
        val body = if (text.isBlank()) null else runCatching { Json.parseToJsonElement(text).jsonObject }.getOrNull()
        val query = request.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val (key, value) = (it.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }
        val segments = request.requestURI.path.split('/').filter { it.isNotEmpty() }
        val call = Call(request.requestMethod, segments, query, body, request.requestHeaders.getFirst("X-Time-Zone"))
        maintenance?.let { (message, endtime) ->
            return json(503, buildJsonObject {
                put("error_code", "MAINTENANCE")
                put("error_type", "maintenance")
                put("error_extra", buildJsonObject {
                    put("maintenance_message", message)
                    put("maintenance_endtime", endtime)
                })
            })
        }
        val path = call.segments
        // The seed's media files (images, animations, movies, pages): a few placeholder bytes each,
        // a real PNG for images.
        if (path.firstOrNull() == "images" && path.last().endsWith(".png") && call.method == "GET") {
            return MockResponse(200, "", png, "image/png")
        }
        if (path.firstOrNull() in setOf("images", "animations", "movies", "pages") && call.method == "GET") {
            return MockResponse(200, path.joinToString("/"))
        }
        // The app's calls name its version; only its API calls are refused by it (the media files above are not).
        val appVersion = request.requestHeaders.getFirst("X-App-Version")
        val minimum = minimumAppVersion
        if (appVersion != null && minimum != null) {
            val version = { v: String -> v.split('.').map { part -> part.takeWhile(Char::isDigit).toIntOrNull() ?: 0 } }
            val (sent, least) = version(appVersion) to version(minimum)
            val older = sent.zip(least).firstOrNull { (a, b) -> a != b }?.let { (a, b) -> a < b } ?: (sent.size < least.size)
            if (older) return error(406, "NOT_ACCEPTABLE_APPLICATION_VERSION", "version")
        }
        // The calendars (the list of daily animations) are the same for every user, and the app asks
        // for them signed out too (StartupTasks after a logout or a withdraw).
        if (path.firstOrNull() == "calendars" && call.method == "GET" && request.requestHeaders.getFirst("Authorization") == null) {
            return calendars(call)
        }
        if (path.firstOrNull() == "auth" && path.getOrNull(1) in setOf("login", "refresh")) {
            return if (path[1] == "login") login(call) else refresh(call)
        }
        val token = request.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        val account = token?.let { accessTokens[it] }?.let { accounts[it] }
            ?: return error(401, "UNAUTHORIZED", "auth")
        return synchronized(account) { route(call, account) }
    }

    private fun route(call: Call, account: Account): MockResponse {
        val p = call.segments
        val m = call.method
        return when {
            p == listOf("auth", "web_onetime_token") && m == "POST" -> ok(buildJsonObject { put("auth_onetime_token", UUID.randomUUID().toString()) })
            p == listOf("auth", "fastly_token") && m == "GET" -> fastlyToken()
            p == listOf("user") && m == "GET" -> ok(user(account))
            p == listOf("user") && m == "DELETE" -> clearUser(account)
            // A log out's reset of the settings: the notification and calendar settings go back to the defaults.
            p == listOf("setting") && m == "DELETE" -> {
                account.notificationSetting = null
                account.calendarSetting = null
                ok(JsonObject(emptyMap()))
            }
            p == listOf("user", "push_token") && m == "POST" -> {
                account.pushToken = call.body?.string("token")
                ok(JsonObject(emptyMap()))
            }
            p == listOf("setting", "favorite_ips") && m == "PUT" -> {
                account.favoriteIps = call.body?.get("favorite_ips")?.jsonArray?.map { it.jsonPrimitive.longOrNull ?: 0 }.orEmpty()
                account.isSelectedFavoriteIps = true
                ok(JsonObject(emptyMap()))
            }
            p == listOf("setting", "notification") && m == "GET" ->
                ok(buildJsonObject { put("notification_setting", account.notificationSetting ?: seed.getValue("notification_setting")) })
            p == listOf("setting", "notification") && m == "PUT" -> {
                val sent = call.body?.get("notification_setting")?.jsonObject
                    ?: return error(400, "BAD_REQUEST", "validation")
                // A PUT changes only the fields it sends; the rest keep their stored values.
                val stored = account.notificationSetting ?: seed.getValue("notification_setting").jsonObject
                account.notificationSetting = JsonObject(stored + sent.filterValues { it !is JsonNull })
                ok(JsonObject(emptyMap()))
            }
            // The user's QR code: valid for an hour from the request.
            p == listOf("setting", "qr") && m == "GET" -> ok(buildJsonObject {
                put("qr_code_param", account.userId)
                put("expired_at", now() + 3600)
            })
            p == listOf("setting", "calendar") && m == "GET" ->
                ok(buildJsonObject { put("official_event_setting", account.calendarSetting ?: seed.getValue("calendar_setting").jsonObject) })
            p == listOf("setting", "calendar") && m == "PUT" -> {
                val sent = call.body?.get("official_event_setting")?.jsonObject
                    ?: return error(400, "BAD_REQUEST", "validation")
                account.calendarSetting = calendarSetting(account.calendarSetting ?: seed.getValue("calendar_setting").jsonObject, sent)
                ok(JsonObject(emptyMap()))
            }
            // The activity history reset (personalize): the browsing history is erased.
            p == listOf("personalize", "history") && m == "DELETE" -> {
                account.browsedAt.clear()
                ok(JsonObject(emptyMap()))
            }
            p.firstOrNull() == "contents" || p.firstOrNull() == "premieres" -> contents(call, account)
            p == listOf("widgets") && m == "GET" -> ok(JsonObject(mapOf("user_basic_info" to basicInfo()) + seed.getValue("widget").jsonObject))
            p.firstOrNull() == "calendars" && m == "GET" -> calendars(call)
            p.firstOrNull() == "event_schedules" -> eventSchedules(call, account)
            p.firstOrNull() == "announcements" -> announcements(call, account)
            p.firstOrNull() == "spots" -> spots(call, account)
            p.firstOrNull() == "coupons" -> coupons(call, account)
            p.firstOrNull() == "rights" -> rights(call, account)
            p == listOf("misc", "limited_url") && m == "POST" -> {
                val asked = call.body?.string("url") ?: return error(400, "BAD_REQUEST", "validation")
                val page = seed.getValue("limited_urls").jsonArray.map { it.jsonObject }.firstOrNull { it.string("url") == asked }
                    ?: return error(404, "INVALID_LIMITED_URL_TOKEN", "limited_url")
                ok(buildJsonObject { put("type", page.string("type")); put("url", page.string("open_url")) })
            }
            else -> error(404, "NOT_FOUND", "route")
        }
    }

    // ---- auth --------------------------------------------------------------------------------

    private fun login(call: Call): MockResponse {
        val body = call.body ?: return error(400, "BAD_REQUEST", "validation")
        val deviceAccountId = body.string("device_account_id") ?: return error(400, "BAD_REQUEST", "validation")
        if (body.string("id_token").isNullOrEmpty()) return error(401, "INVALID_ID_TOKEN", "auth")
        val existing = accounts.values.firstOrNull { it.deviceAccountId == deviceAccountId }
        val account = existing ?: Account("user-" + UUID.randomUUID(), deviceAccountId).also { accounts[it.userId] = it }
        return ok(buildJsonObject {
            put("user_id", account.userId)
            put("access_token", newAccessToken(account))
            put("refresh_token", UUID.randomUUID().toString().also { refreshTokens[it] = account.userId })
            put("is_new_user", existing == null)
        })
    }

    private fun refresh(call: Call): MockResponse {
        val userId = call.body?.string("refresh_token")?.let { refreshTokens[it] }
            ?: return error(403, "RELOGIN_REQUIRED", "auth")
        val account = accounts.getValue(userId)
        return ok(buildJsonObject { put("access_token", newAccessToken(account)) })
    }

    private fun newAccessToken(account: Account) = UUID.randomUUID().toString().also { accessTokens[it] = account.userId }

    private fun fastlyToken(): MockResponse {
        val pages = seed.getValue("help_pages").jsonObject
        val token = UUID.randomUUID().toString()
        return ok(buildJsonObject {
            put("token", token)
            for ((key, url) in pages) put(key, buildJsonObject { put("token", token); put("url", url) })
        })
    }

    private fun user(account: Account) = buildJsonObject {
        put("user_basic_info", basicInfo())
        put("user", buildJsonObject {
            put("user_id", account.userId)
            put("favorite_ips", JsonArray(account.favoriteIps.map { JsonPrimitive(it) }))
            put("is_selected_favorite_ips", account.isSelectedFavoriteIps)
        })
    }

    private fun clearUser(account: Account): MockResponse {
        account.favoriteIps = emptyList()
        account.isSelectedFavoriteIps = false
        account.notificationSetting = null
        account.calendarSetting = null
        account.contentState.clear()
        account.browsedAt.clear()
        account.readAnnouncements.clear()
        account.scheduleState.clear()
        return ok(JsonObject(emptyMap()))
    }

    // ---- contents ----------------------------------------------------------------------------

    private val seedContents: List<JsonObject> get() = seed.getValue("contents").jsonArray.map { it.jsonObject }

    /** A seed content with every field the content model requires; the seed gives the ones that differ. */
    private fun content(seedContent: JsonObject): JsonObject =
        JsonObject(seed.getValue("content_defaults").jsonObject + seedContent - setOf("ip_id", "is_hidden", "right_group_id"))

    private fun userContent(account: Account, seedContent: JsonObject): JsonObject {
        val id = seedContent.string("id")!!
        val state = account.contentState[id].orEmpty()
        return buildJsonObject {
            put("id", id)
            put("read_status", state["read_status"] ?: JsonPrimitive(0))
            put("include_watch_list", state["include_watch_list"] ?: JsonPrimitive(false))
            put("is_favorite", state["is_favorite"] ?: JsonPrimitive(false))
            put("favorite_at", state["favorite_at"] ?: JsonPrimitive(0))
            put("evaluation", state["evaluation"] ?: JsonPrimitive(0))
            put("is_event_schedule_subscribe", state["is_event_schedule_subscribe"] ?: JsonPrimitive(false))
            put("content", content(seedContent))
            put("is_read_in_news_page", state["is_read_in_news_page"] ?: JsonPrimitive(false))
            account.browsedAt[id]?.let { put("browsed_at", it) }
        }
    }

    private fun isHidden(account: Account, c: JsonObject): Boolean =
        account.contentState[c.string("id")]?.get("is_hidden")?.jsonPrimitive?.booleanOrNull ?: (c["is_hidden"]?.jsonPrimitive?.booleanOrNull ?: false)

    private fun contents(call: Call, account: Account): MockResponse {
        val p = call.segments
        val q = call.query
        val all = seedContents
        val byId = all.associateBy { it.string("id")!! }
        return when {
            p[0] == "premieres" && p.size == 2 -> {
                val premiere = seed.getValue("premieres").jsonArray.map { it.jsonObject }.firstOrNull { it.string("premiere_id") == p[1] || it.string("content_id") == p[1] }
                    ?: return error(404, "NOT_FOUND", "premiere")
                ok(buildJsonObject { put("user_basic_info", basicInfo()); put("premiere", premiere) })
            }
            p.size == 1 && call.method == "GET" -> {
                val ids = q["ids"].orEmpty().split(',').filter { it.isNotEmpty() }
                ok(buildJsonObject {
                    put("user_basic_info", basicInfo())
                    put("contents", JsonArray(ids.mapNotNull { byId[it] }.map { userContent(account, it) }))
                })
            }
            p.size == 2 && p[1] == "news" -> {
                // The news page sends its unread-only filter as include_hidden and its favourites-only one as include_archived.
                val state = { c: JsonObject, key: String -> account.contentState[c.string("id")]?.get(key)?.jsonPrimitive }
                val news = all.filter { it["is_news"]?.jsonPrimitive?.booleanOrNull == true && !isHidden(account, it) }
                    .filter { q["include_hidden"] != "true" || (state(it, "read_status")?.longOrNull ?: 0L) == 0L }
                    .filter { q["include_archived"] != "true" || state(it, "is_favorite")?.booleanOrNull == true }
                ok(page(account, news, q["cursor"], q["page_size"]?.toIntOrNull()))
            }
            p.size == 2 && p[1] == "history" -> {
                val ipId = q["favorite_ip_id"]?.toLongOrNull()
                val browsed = account.browsedAt.entries.sortedByDescending { it.value }.mapNotNull { byId[it.key] }
                    .filter { ipId == null || it["ip_id"]?.jsonPrimitive?.longOrNull == ipId }
                    // The browsing history sends its favourites-only filter as lock.
                    .filter { q["lock"] != "true" || account.contentState[it.string("id")]?.get("is_favorite")?.jsonPrimitive?.booleanOrNull == true }
                ok(page(account, browsed, q["next_clickable_content_id"], q["page_size"]?.toIntOrNull()))
            }
            p.size == 2 && p[1] == "personalized" -> {
                val ipId = q["favorite_ip_id"]?.toLongOrNull()
                val after = q["after"]?.toLongOrNull()
                val picked = all.filter { q["include_hidden"] == "true" || !isHidden(account, it) }
                    .filter { ipId == null || it["ip_id"]?.jsonPrimitive?.longOrNull == ipId }
                    .filter { after == null || (it["opened_at"]?.jsonPrimitive?.longOrNull ?: 0) * 1000 > after }
                ok(buildJsonObject {
                    put("user_basic_info", basicInfo())
                    put("contents", JsonArray(picked.mapIndexed { i, c ->
                        buildJsonObject {
                            put("content", userContent(account, c))
                            put("section_type", 0)
                            put("score", (picked.size - i).toDouble())
                        }
                    }))
                })
            }
            p.size == 2 && call.method == "GET" -> {
                val c = byId[p[1]] ?: return error(404, "CONTENT_NOT_FOUND", "content")
                ok(buildJsonObject {
                    put("user_basic_info", basicInfo())
                    put("user_content", userContent(account, c))
                    put("evaluations", JsonArray(emptyList()))
                })
            }
            p.size == 2 && call.method == "PATCH" -> {
                if (p[1] !in byId) return error(404, "CONTENT_NOT_FOUND", "content")
                val state = account.contentState.getOrPut(p[1]) { HashMap() }
                for ((key, value) in call.body.orEmpty()) {
                    if (value !is JsonNull) state[key] = value
                }
                // The app favourites a content by its watch-list field and reads the favourite back as is_favorite.
                call.body?.get("include_watch_list")?.jsonPrimitive?.booleanOrNull?.let { state["is_favorite"] = JsonPrimitive(it) }
                if (call.body?.get("include_watch_list")?.jsonPrimitive?.booleanOrNull == true) state["favorite_at"] = JsonPrimitive(now())
                ok(JsonObject(emptyMap()))
            }
            p.size == 3 && p[2] == "impressions" && call.method == "POST" -> {
                if (p[1] !in byId) return error(404, "CONTENT_NOT_FOUND", "content")
                account.browsedAt[p[1]] = call.body?.get("event_time_stamp")?.jsonPrimitive?.longOrNull ?: now()
                ok(JsonObject(emptyMap()))
            }
            else -> error(404, "NOT_FOUND", "route")
        }
    }

    /** One page of contents after the cursor (a content id), with every id of the whole list. */
    private fun page(account: Account, list: List<JsonObject>, cursor: String?, size: Int?): JsonObject {
        val ids = list.map { it.string("id")!! }
        val from = cursor?.let { ids.indexOf(it) + 1 } ?: 0
        val pageSize = size ?: seed.getValue("page_size").jsonPrimitive.longOrNull!!.toInt()
        return buildJsonObject {
            put("user_basic_info", basicInfo())
            put("contents", JsonArray(list.drop(from).take(pageSize).map { userContent(account, it) }))
            put("all_content_ids", JsonArray(ids.map { JsonPrimitive(it) }))
        }
    }

    /**
     * The calendar settings after a PUT: the switches it sends replace the stored ones, the in-game
     * switch too, and each game title it sends keeps its new switch in every list holding it.
     */
    private fun calendarSetting(stored: JsonObject, sent: JsonObject): JsonObject {
        val inGame = stored.getValue("in_game_event_setting").jsonObject
        val sentInGame = sent["in_game_event_setting"] as? JsonObject
        val switched = (sentInGame?.get("game_titles") as? JsonArray).orEmpty().map { it.jsonObject }
            .associate { it.string("game_title_id") to it.getValue("enabled") }
        fun titles(key: String) = JsonArray(inGame.getValue(key).jsonArray.map { entry ->
            val id = entry.jsonObject.getValue("game_title").jsonObject.string("id")
            switched[id]?.let { JsonObject(entry.jsonObject + ("enabled" to it)) } ?: entry
        })
        val lists = listOf("recent_play_game_titles", "past_play_game_titles", "other_game_titles").associateWith { titles(it) }
        val enabled = (sentInGame?.get("enabled") as? JsonPrimitive)?.takeIf { it !is JsonNull }
        val newInGame = JsonObject(inGame + lists + listOfNotNull(enabled?.let { "enabled" to it }))
        val flags = sent.filterValues { it is JsonPrimitive && it !is JsonNull }
        return JsonObject(stored + flags + ("in_game_event_setting" to newInGame))
    }

    // ---- calendars and event schedules -------------------------------------------------------

    private fun calendars(call: Call): MockResponse {
        val days = scheduleDay?.let { it.toEpochDay() - LocalDate.of(2026, 12, 16).toEpochDay() } ?: 0
        val all = seed.getValue("calendars").jsonArray.map { it.jsonObject }.map { c ->
            if (days == 0L) return@map c
            val d = LocalDate.parse(c.string("date_key")).plusDays(days)
            JsonObject(c + mapOf(
                "date_key" to JsonPrimitive(d.toString()),
                "date" to buildJsonObject { put("year", d.year); put("month", d.monthValue); put("day", d.dayOfMonth) },
            ))
        }
        val month = call.query["month"]
        val wanted = all.filter { month == null || it.string("date_key")!!.startsWith(month) }
        return if (call.segments.getOrNull(1) == "required") {
            ok(buildJsonObject {
                put("user_basic_info", basicInfo())
                put("calendars", JsonArray(wanted.map { buildJsonObject { put("date", it.string("date_key")); put("calendar", it - "date_key") } }))
            })
        } else {
            ok(buildJsonObject {
                put("user_basic_info", basicInfo())
                put("calendars", JsonArray(wanted.map { JsonObject(it - "date_key") }))
            })
        }
    }

    /**
     * The day the seed's first day (2026-12-16) stands on; null keeps the seed's dates. The daily
     * calendars and the schedules move with it by whole days, the schedules keeping their times of day.
     */
    @Volatile
    var scheduleDay: LocalDate? = null

    private val seedSchedules: List<JsonObject>
        get() {
            val shift = scheduleDay?.let { (it.toEpochDay() - LocalDate.of(2026, 12, 16).toEpochDay()) * 86_400 } ?: 0
            return seed.getValue("event_schedules").jsonArray.map { e ->
                JsonObject(e.jsonObject.mapValues { (k, v) ->
                    if ((k == "started_at" || k == "ended_at") && shift != 0L) JsonPrimitive(v.jsonPrimitive.long + shift) else v
                })
            }
        }

    private fun userSchedule(account: Account, s: JsonObject): JsonObject {
        val state = account.scheduleState[s.string("id")].orEmpty()
        return buildJsonObject {
            put("id", s.string("id"))
            put("enable_notification", state["enable_notification"] ?: JsonPrimitive(false))
            put("notify_before_seconds", state["notify_before_seconds"] ?: JsonPrimitive(0))
            put("is_hidden", JsonPrimitive(isScheduleHidden(account, s)))
            put("is_added_from_content", false)
            put("event_schedule", JsonObject(seed.getValue("event_schedule_defaults").jsonObject + s))
        }
    }

    // The app hides an official event by registering it as hidden (PATCH is_registered true) and shows it again by
    // unregistering it (is_registered false, also sent with each reminder change of a shown event).
    private fun isScheduleHidden(account: Account, s: JsonObject) =
        account.scheduleState[s.string("id")]?.get("is_registered")?.jsonPrimitive?.booleanOrNull ?: false

    private fun eventSchedules(call: Call, account: Account): MockResponse {
        val p = call.segments
        val q = call.query
        val zone = call.timeZone?.let { runCatching { ZoneId.of(it) }.getOrNull() } ?: ZoneId.of("UTC")
        fun day(s: JsonObject) = Instant.ofEpochSecond(s["started_at"]!!.jsonPrimitive.longOrNull!!).atZone(zone).toLocalDate()
        return when {
            p.size == 1 && call.method == "GET" -> {
                val from = LocalDate.parse(q.getValue("from"))
                val to = LocalDate.parse(q.getValue("to"))
                val days = generateSequence(from) { it.plusDays(1) }.takeWhile { !it.isAfter(to) }
                ok(buildJsonObject {
                    put("user_basic_info", basicInfo())
                    put("calendars", JsonArray(days.map { d ->
                        buildJsonObject {
                            put("date", d.toString())
                            put("event_schedules", JsonArray(seedSchedules.filter { day(it) == d && !isScheduleHidden(account, it) }.map { userSchedule(account, it) }))
                            put("holiday", "")
                        }
                    }.toList()))
                })
            }
            p.size == 2 && p[1] == "hidden" -> {
                val eventId = q["event_id"]
                val around = q["fetch_around"]?.toLongOrNull()
                val today = LocalDate.now(zone)
                val hidden = seedSchedules.filter { isScheduleHidden(account, it) }
                    .filter { eventId == null || it.string("id") == eventId }
                    .filter { around == null || Math.abs(day(it).toEpochDay() - today.toEpochDay()) <= around }
                val pageSize = seed.getValue("page_size").jsonPrimitive.longOrNull!!.toInt()
                val pageNo = q["num_page"]?.toIntOrNull() ?: 0
                ok(buildJsonObject {
                    put("user_basic_info", basicInfo())
                    put("event_schedules", JsonArray(hidden.drop(pageNo * pageSize).take(pageSize).map { userSchedule(account, it) }))
                    put("exist_next_page", hidden.size > (pageNo + 1) * pageSize)
                })
            }
            p.size == 2 && p[1] == "notify" -> ok(buildJsonObject {
                put("user_basic_info", basicInfo())
                put("event_schedules", JsonArray(seedSchedules.filter {
                    !isScheduleHidden(account, it) && account.scheduleState[it.string("id")]?.get("enable_notification")?.jsonPrimitive?.booleanOrNull == true
                }.map { userSchedule(account, it) }))
            })
            p.size == 2 -> {
                val s = seedSchedules.firstOrNull { it.string("id") == p[1] } ?: return error(404, "EVENT_SCHEDULE_NOT_FOUND", "event_schedule")
                if (call.method == "PATCH") {
                    val state = account.scheduleState.getOrPut(p[1]) { HashMap() }
                    for ((key, value) in call.body.orEmpty()) if (value !is JsonNull) state[key] = value
                    ok(JsonObject(emptyMap()))
                } else {
                    ok(buildJsonObject { put("user_basic_info", basicInfo()); put("event_schedule", userSchedule(account, s)) })
                }
            }
            else -> error(404, "NOT_FOUND", "route")
        }
    }

    // ---- announcements -----------------------------------------------------------------------

    private fun announcements(call: Call, account: Account): MockResponse {
        val p = call.segments
        val all = seed.getValue("announcements").jsonArray.map { it.jsonObject }
            .sortedByDescending { it["published_at"]!!.jsonPrimitive.longOrNull }
        fun userAnnouncement(a: JsonObject) = buildJsonObject {
            val id = a.string("id")!!
            put("id", id)
            put("is_read", id in account.readAnnouncements)
            put("read_at", account.readAnnouncements[id] ?: 0)
            put("announcement", a)
            put("show_unread_lamp", id !in account.readAnnouncements)
        }
        return when {
            p.size == 1 -> {
                val until = call.query["play_date"]?.let { LocalDate.parse(it).plusDays(1).atStartOfDay(ZoneId.of("UTC")).toEpochSecond() } ?: Long.MAX_VALUE
                val published = all.filter { it["published_at"]!!.jsonPrimitive.longOrNull!! < until }
                val pageSize = seed.getValue("page_size").jsonPrimitive.longOrNull!!.toInt()
                val pageNo = call.query["num_page"]?.toIntOrNull() ?: 0
                ok(buildJsonObject {
                    put("user_basic_info", basicInfo())
                    put("current_announcements", JsonArray(published.drop(pageNo * pageSize).take(pageSize).map { userAnnouncement(it) }))
                    put("exist_next_page", published.size > (pageNo + 1) * pageSize)
                })
            }
            p[1] == "home" -> ok(buildJsonObject { put("user_basic_info", basicInfo()); put("announcements", JsonArray(all.map { userAnnouncement(it) })) })
            p[1] == "unread_count" -> ok(buildJsonObject { put("user_basic_info", basicInfo()); put("count", all.count { it.string("id") !in account.readAnnouncements }) })
            call.method == "PATCH" -> {
                if (all.none { it.string("id") == p[1] }) return error(404, "NOT_FOUND", "announcement")
                if (call.body?.get("is_read")?.jsonPrimitive?.booleanOrNull == false) account.readAnnouncements.remove(p[1])
                else account.readAnnouncements[p[1]] = now()
                ok(JsonObject(emptyMap()))
            }
            else -> error(404, "NOT_FOUND", "route")
        }
    }

    // ---- spots, coupons, rights --------------------------------------------------------------

    private fun spots(call: Call, account: Account): MockResponse {
        val p = call.segments
        val all = seed.getValue("spots").jsonArray.map { it.jsonObject }
        fun spot(s: JsonObject) = JsonObject(s - setOf("code", "ticket", "event_url"))
        fun userSpot(s: JsonObject, id: Long) = buildJsonObject {
            put("id", id)
            put("name", s.string("title"))
            put("navigation_type", if (s.containsKey("event_url")) "url" else "spot")
            put("url", s["event_url"]?.jsonPrimitive?.content ?: "")
            put("spot", spot(s))
        }
        return when {
            p.size == 1 -> {
                val from = call.query["from"]?.toIntOrNull() ?: 0
                val size = call.query["size"]?.toIntOrNull() ?: all.size
                ok(buildJsonObject { put("spots", JsonArray(all.drop(from).take(size).map { spot(it) })) })
            }
            p[1] == "tickets" -> ok(buildJsonObject { put("tickets", JsonArray(account.tickets)) })
            else -> {
                val s = all.firstOrNull { it.string("id") == p[1] } ?: return error(404, "SPOT_NOT_FOUND", "spot")
                if (call.method == "PUT") {
                    val sent = call.body?.values?.firstOrNull { it is JsonObject }?.jsonObject?.string("code")
                    if (call.body != null && sent != s.string("code")) return error(400, "INVALID_CODE", "spot")
                    if (p[1] !in account.spots) {
                        account.spots[p[1]] = userSpot(s, account.spots.size + 1L)
                        s["ticket"]?.jsonObject?.let { account.tickets.add(it) }
                    }
                    ok(if (call.body != null) account.spots.getValue(p[1]) else spot(s))
                } else if (p.getOrNull(2) == "user_spot") {
                    // SpotsApi.fetchSpot (an event's spot, from its sheet): the spot as the user's spot,
                    // leading to its event page (held or not: no check-in here).
                    ok(account.spots[p[1]] ?: userSpot(s, 0L))
                } else {
                    ok(spot(s))
                }
            }
        }
    }

    private fun coupons(call: Call, account: Account): MockResponse {
        val all = seed.getValue("coupons").jsonArray.map { it.jsonObject }
        val rights = seed.getValue("rights").jsonArray.map { it.jsonObject }.associateBy { it.string("id") }
        return when {
            call.segments.getOrNull(1) == "redeem" && call.method == "POST" -> {
                val code = call.body?.string("coupon_code")?.takeIf { it.isNotBlank() } ?: return error(400, "INVALID_COUPON_CODE_FORMAT", "coupon")
                val coupon = all.firstOrNull { it.string("code") == code } ?: return error(404, "COUPON_NOT_FOUND", "coupon")
                if (code in account.redeemedCoupons) return error(400, "COUPON_ALREADY_REDEEMED", "coupon")
                outOfPeriod(coupon, "COUPON")?.let { return error(400, it, "coupon") }
                account.redeemedCoupons += code
                val right = rights.getValue(coupon.string("right_id"))
                val userRight = buildJsonObject {
                    put("id", "user-right-" + UUID.randomUUID())
                    put("name", coupon.string("name"))
                    put("group_id", right.string("right_group_id"))
                    put("expires_at", right["expires_at"]!!)
                    put("status", "granted")
                    put("right", right)
                    put("valid_until", right["expires_at"]!!)
                }
                account.rights[userRight.string("id")!!] = userRight
                ok(buildJsonObject { put("user_basic_info", basicInfo()); put("user_right", userRight) })
            }
            call.segments.size == 2 && call.method == "GET" -> {
                val coupon = all.firstOrNull { it.string("id") == call.segments[1] } ?: return error(404, "NOT_FOUND", "coupon")
                val right = rights.getValue(coupon.string("right_id"))
                ok(buildJsonArray {
                    add(buildJsonObject {
                        put("id", right.string("id"))
                        put("name", coupon.string("name"))
                        put("groupId", right.string("right_group_id"))
                        put("expiresAt", right["expires_at"]!!)
                        put("status", "GRANTED")
                        // The app keeps offers in its own form, with camel-case keys.
                        put("right", buildJsonObject {
                            put("id", right.string("id"))
                            put("displayName", right.string("display_name"))
                            put("rightGroupId", right.string("right_group_id"))
                            put("availableFrom", right["available_from"]!!)
                            put("expiresAt", right["expires_at"]!!)
                        })
                    })
                })
            }
            else -> error(404, "NOT_FOUND", "route")
        }
    }

    private fun rights(call: Call, account: Account): MockResponse {
        val p = call.segments
        return when {
            p.size == 1 && call.method == "GET" -> {
                val group = call.query["group"]
                ok(buildJsonObject {
                    put("user_basic_info", basicInfo())
                    put("user_rights", JsonArray(account.rights.values.filter { group == null || it.string("group_id") == group }))
                })
            }
            p.size == 3 && p[2] == "consume" && call.method == "POST" -> {
                // The user right by the id redeem answered.
                val held = account.rights[p[1]] ?: return error(404, "RIGHT_NOT_FOUND", "right")
                if (held.string("status") != "granted") return error(400, "RIGHT_ALREADY_CONSUMED", "right")
                outOfPeriod(held["right"]!!.jsonObject, "RIGHT")?.let { return error(400, it, "right") }
                val used = JsonObject(held + mapOf("status" to JsonPrimitive("consumed"), "used_at" to JsonPrimitive(now())))
                account.rights[used.string("id")!!] = used
                ok(buildJsonObject { put("user_basic_info", basicInfo()); put("user_right", used) })
            }
            else -> error(404, "NOT_FOUND", "route")
        }
    }

    // ---- helpers -----------------------------------------------------------------------------

    private fun now() = Instant.now().epochSecond

    /** The app's code ([kind]_NOT_YET_AVAILABLE, [kind]_EXPIRED) for a coupon or right outside its available_from / expires_at now; null inside. */
    private fun outOfPeriod(o: JsonObject, kind: String): String? = when {
        (o["available_from"]?.jsonPrimitive?.longOrNull ?: Long.MIN_VALUE) > now() -> kind + "_NOT_YET_AVAILABLE"
        (o["expires_at"]?.jsonPrimitive?.longOrNull ?: Long.MAX_VALUE) <= now() -> kind + "_EXPIRED"
        else -> null
    }

    private fun basicInfo() = buildJsonObject {
        put("server_time", now())
        put("api_version", seed.getValue("api_version").jsonPrimitive.content)
    }

    private fun ok(body: JsonElement) = json(200, body)

    private fun json(code: Int, body: JsonElement) = MockResponse(code, body.toString())

    private fun error(code: Int, errorCode: String, errorType: String) =
        json(code, buildJsonObject { put("error_code", errorCode); put("error_type", errorType) })

    private fun JsonObject.string(key: String): String? = (this[key] as? JsonPrimitive)?.contentOrNull

    private fun JsonObject?.orEmpty(): JsonObject = this ?: JsonObject(emptyMap())

    private operator fun JsonObject.minus(key: String): JsonObject = JsonObject(this.filterKeys { it != key })

    private operator fun JsonObject.minus(keys: Set<String>): JsonObject = JsonObject(this.filterKeys { it !in keys })

    companion object {
        /** The seed file: the setting `stubs.backend.seed`, or stubs/resources/seed.json of the project. */
        fun defaultSeedFile(): File = File(System.getProperty("stubs.backend.seed") ?: "stubs/resources/seed.json")

        /** Runs the stand-in on the port given (default 8080, the app's api_base_url) until stopped. */
        @JvmStatic
        fun main(args: Array<String>) {
            val standIn = BackendStandIn().start(args.firstOrNull()?.toInt() ?: 8080)
            println("backend stand-in at " + standIn.baseUrl)
        }
    }
}
