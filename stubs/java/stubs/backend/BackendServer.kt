/*
 * Stand-in for the app's back end: the REST service behind app.remote.api.CoffeeApi (every path
 * under /gateway/latest), kept in memory and doing the work of each call the app makes: accounts
 * and login cookies (calls that change state repeat the XSRF cookie in X-XSRF-TOKEN), favourites,
 * wallet, loyalty card, payment tokens, top-ups, orders, machines, vouchers, companies and the
 * version service. JSON follows the app's *JsonAdapter field names.
 *
 * Two outside parties stand in here too, as plain stand-ins:
 * - the vending machine an order commands: an order moves on each time the app polls it
 *   (NOTIFIED -> AUTH_APPROVED -> DELIVERED with the product of setProduct, debiting the wallet, or the status
 *   of setMachineOutcome);
 * - the bank's payment page of a new-card top-up (/bank/...): a billing stand-in that answers
 *   unpaid; only a test's own call payTopUp(id) makes the top-up paid.
 *
 * Tests start it in-process on a free loopback port and set or read its state by direct calls:
 *   val server = BackendServer().start(); server.baseUrl; ...; server.stop()
 */
package stubs.backend

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.random.Random

class BackendServer {

    private class Account(val email: String, var password: String, var activated: Boolean, val json: MutableMap<String, Any?>) {
        var deleted = false
    }

    private class Machine(var json: Map<String, Any?>, val created: Long) {
        var modified = created
        var deleted = false
    }

    private class Company(val json: Map<String, Any?>, val members: MutableSet<String>)

    /** One request: what the routes read. [me] is the account of the access_token cookie. */
    private class Call(val args: List<String>, val query: Map<String, List<String>>, val headers: Map<String, String>, val body: String) {
        lateinit var me: Account
        fun q(name: String) = query[name]?.firstOrNull() ?: ""
    }

    private class Reply(val code: Int, val body: String?, val cookies: List<String> = emptyList(), val type: String = "application/json")

    private class Route(val method: String, path: String, val open: Boolean, val handle: (Call) -> Reply) {
        val regex = Regex("/gateway/latest" + path.replace(Regex("\\{\\w+}"), "([^/]+)"))
    }

    private val lock = Any()
    private val json = Moshi.Builder().build().adapter(Any::class.java)
    private var http: HttpServer? = null
    private var pool: ExecutorService? = null

    private val accounts = LinkedHashMap<String, Account>()
    private val sessions = HashMap<String, String>()
    private val machines = LinkedHashMap<String, Machine>()
    private val wallets = HashMap<String, MutableMap<String, Any?>>()
    private val walletTransactions = ArrayList<Map<String, Any?>>()
    private val loyaltyCards = HashMap<String, MutableMap<String, Any?>>()
    private val favourites = HashMap<String, MutableList<MutableMap<String, Any?>>>()
    private val tokens = HashMap<String, MutableList<MutableMap<String, Any?>>>()
    private val lockedTokens = HashSet<String>()
    private val topUps = ArrayList<MutableMap<String, Any?>>()
    private val orders = ArrayList<MutableMap<String, Any?>>()
    private val vouchers = ArrayList<Map<String, Any?>>()
    private val bookings = HashMap<String, MutableList<Map<String, Any?>>>()
    private val slideshow = ArrayList<Map<String, Any?>>()
    private val companies = LinkedHashMap<String, Company>()
    private val feedbackForms = ArrayList<Map<String, Any?>>()
    private val resets = ArrayList<String>()
    private var versionStatus = "OK"
    private var productName = "Espresso"
    private var productPrice = 250.0
    private var machineOutcome: String? = null
    private var nextId = 0

    val baseUrl: String get() = "http://127.0.0.1:${http!!.address.port}"

    fun start(): BackendServer {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange -> serve(exchange) }
        pool = Executors.newFixedThreadPool(4) { r -> Thread(r, "backend-stand-in").apply { isDaemon = true } }
        server.executor = pool
        server.start()
        http = server
        return this
    }

    fun stop() {
        http?.stop(0)
        pool?.shutdownNow()
    }

    // ---- direct calls for tests: state ----

    /** An account that can log in once activated; returns its id. */
    fun addAccount(email: String, password: String, activated: Boolean = true, langKey: String = "hu",
                   firstName: String? = null, lastName: String? = null): Int = synchronized(lock) {
        createAccount(email, password, activated, langKey, firstName, lastName).json["id"] as Int
    }

    /** What the activation link of the registration e-mail does. */
    fun activate(email: String) = synchronized(lock) { accounts.getValue(key(email)).activated = true }

    /** Adds or replaces (by xtMandantGeraeteNr) a machine as of now or atMillis, for the machine diff. */
    fun addMachine(machine: Map<String, Any?>, atMillis: Long = System.currentTimeMillis()) = synchronized(lock) {
        val id = machine["xtMandantGeraeteNr"] as String
        machines[id]?.let { it.json = machine; it.modified = atMillis; it.deleted = false } ?: machines.put(id, Machine(machine, atMillis))
        Unit
    }

    /** Deletes a machine as of now: the diff reports it deleted, the lookups stop finding it. */
    fun removeMachine(id: String) = synchronized(lock) {
        machines.getValue(id).apply { deleted = true; modified = System.currentTimeMillis() }
        Unit
    }

    /** The account's sessions end: its access tokens get 401 until it logs in again. */
    fun expireSessions(email: String) = synchronized(lock) { sessions.values.removeAll { it == key(email) }; Unit }

    /** Creates the account's wallet if it has none, and sets its balance. */
    fun setWallet(email: String, balance: Double) = synchronized(lock) { walletOf(key(email))["balance"] = balance }

    /** A credit booked on the wallet by the back office (actionType as the app asks for them), for an order if given. */
    fun creditWallet(email: String, amount: Double, actionType: String = "CREDIT_MANUAL", atMillis: Long = System.currentTimeMillis(),
                     orderId: String? = null) = synchronized(lock) {
        val wallet = walletOf(key(email))
        wallet["balance"] = balance(wallet) + amount
        walletTransactions += mapOf("id" to newId(), "actionType" to actionType, "amount" to amount,
            "createdDateMillis" to atMillis, "walletId" to wallet["id"], "orderId" to orderId)
    }

    /** Creates the account's loyalty card if it has none, and sets its points. */
    fun setLoyaltyPoints(email: String, points: Int) = synchronized(lock) { cardOf(key(email))["pointsBalance"] = points }

    /** A voucher (VoucherModel.Voucher JSON) offered to every account. */
    fun addVoucher(voucher: Map<String, Any?>) = synchronized(lock) { vouchers += voucher; Unit }

    /** Books the voucher for the account, as the app's booking does but without points; returns its code. */
    fun addBooking(email: String, voucherId: String): String = synchronized(lock) {
        (newBooking(key(email), vouchers.first { it["id"] == voucherId })["booking"] as Map<*, *>)["voucherCode"] as String
    }

    /** The account's booking of the voucher runs out: its expiry moves to yesterday. */
    @Suppress("UNCHECKED_CAST")
    fun expireBooking(email: String, voucherId: String) = synchronized(lock) {
        for (booked in bookings[key(email)].orEmpty()) (booked["booking"] as MutableMap<String, Any?>).takeIf { it["voucherId"] == voucherId }?.apply {
            this["expirationDate"] = MICROS.format(Instant.now().minusMillis(DAY))
            this["isPastExpirationDate"] = true
        }
    }

    /** A slideshow picture (Media JSON). */
    fun addSlideshowMedia(media: Map<String, Any?>) = synchronized(lock) { slideshow += media; Unit }

    /** A saved card or SEPA token of the account; returns its id. */
    fun addPaymentToken(email: String, maskedData: String = "411111******1111", name: String = "Card",
                        type: String = "RBI_TOKEN", status: String = "CREATED"): String = synchronized(lock) {
        newToken(key(email), maskedData, name, type, status)
    }

    /** The payment service refuses (409) to rename or delete the account's saved tokens from now on. */
    fun lockPaymentTokens(email: String) = synchronized(lock) { lockedTokens += key(email); Unit }

    /** A company (Company JSON) whose discount the given accounts get. */
    fun addCompany(company: Map<String, Any?>, vararg memberEmails: String) = synchronized(lock) {
        @Suppress("UNCHECKED_CAST")
        val id = (company["companyProfile"] as Map<String, Any?>)["id"] as String
        companies[id] = Company(company, memberEmails.map { key(it) }.toMutableSet())
    }

    /** A favourite machine of the account (as the app's "add favourite" makes one); returns its id. */
    fun addFavourite(email: String, machineId: String, customName: String, position: Int = 0): Int = synchronized(lock) {
        val id = ++nextId
        favourites.getOrPut(key(email)) { mutableListOf() } +=
            mutableMapOf<String, Any?>("id" to id, "machineId" to machineId, "customName" to customName, "position" to position)
        id
    }

    /** A finished top-up (saved token) of the account: credits the wallet; returns its id. */
    fun addTopUp(email: String, amount: Double, atMillis: Long = System.currentTimeMillis()): String = synchronized(lock) {
        val topUp = newTopUp(key(email), walletOf(key(email)), amount, "TOKEN", null, false, atMillis)
        credit(topUp)
        topUp["id"] as String
    }

    /** A past order of the account at the machine of that onyx serial; returns its id. */
    fun addOrder(email: String, onyxSerial: String, product: String, price: Double, status: String = "DELIVERED",
                 atMillis: Long = System.currentTimeMillis()): String = synchronized(lock) {
        val wallet = walletOf(key(email))
        val order = newOrder(wallet, onyxSerial, "WALLET", atMillis)
        order["status"] = status
        order["products"] = listOf(mapOf("currency" to wallet["currency"], "name" to product, "unitPrice" to price))
        order["totalPrice"] = price
        order["id"] as String
    }

    /** What the machine stand-in vends next (also the minimum balance an order needs). */
    fun setProduct(name: String, price: Double) = synchronized(lock) { productName = name; productPrice = price }

    /** The machine ends the next orders after approving them in this status (e.g. CANCELED, ERROR, REFUNDED); null delivers. */
    fun setMachineOutcome(status: String?) = synchronized(lock) { machineOutcome = status }

    /** The version service's answer: OK, INFO_APP_UPDATE or ERROR_APP_UPDATE. */
    fun setVersionStatus(status: String) = synchronized(lock) { versionStatus = status }

    /** The bank confirms the payment of a new-card top-up: the wallet is credited, the card saved if asked. */
    fun payTopUp(topUpId: String): Boolean = synchronized(lock) {
        val topUp = topUps.firstOrNull { it["id"] == topUpId && it["status"] == "INIT" } ?: return false
        if (topUp["saveToken"] == true) {
            val sepa = topUp["type"] == "PAYSEPA"
            topUp["tokenId"] = newToken(key(topUp["createdBy"] as String), if (sepa) "HU42******1234" else "411111******1111",
                if (sepa) "SEPA" else "Card", if (sepa) "PAYSEPA_TOKEN" else "RBI_TOKEN", "CREATED")
        }
        credit(topUp)
        true
    }

    // ---- direct calls for tests: read-back (copies) ----

    /** UserAccount JSON plus activated, deleted and password. */
    fun account(email: String): Map<String, Any?>? = synchronized(lock) {
        accounts[key(email)]?.let { it.json + mapOf("activated" to it.activated, "deleted" to it.deleted, "password" to it.password) }
    }

    fun wallet(email: String): Map<String, Any?>? = synchronized(lock) { wallets[key(email)]?.toMap() }
    fun loyaltyCard(email: String): Map<String, Any?>? = synchronized(lock) { loyaltyCards[key(email)]?.toMap() }
    fun favourites(email: String): List<Map<String, Any?>> = synchronized(lock) { favourites[key(email)].orEmpty().map { it.toMap() } }
    fun paymentTokens(email: String): List<Map<String, Any?>> = synchronized(lock) { tokens[key(email)].orEmpty().map { it.toMap() } }
    fun topUps(email: String): List<Map<String, Any?>> = synchronized(lock) { topUps.filter { it["createdBy"] == key(email) }.map { it.toMap() } }
    fun orders(email: String): List<Map<String, Any?>> = synchronized(lock) {
        val walletId = wallets[key(email)]?.get("id")
        orders.filter { it["walletId"] == walletId }.map { it.toMap() }
    }
    fun bookedVouchers(email: String): List<Map<String, Any?>> = synchronized(lock) { bookings[key(email)].orEmpty().toList() }
    /** Profile ids of the companies the account is a discount consumer of. */
    fun companies(email: String): List<String> = synchronized(lock) { companies.filterValues { key(email) in it.members }.keys.toList() }
    /** FeedbackForm JSON of every form sent, plus the sender's "email". */
    fun feedback(): List<Map<String, Any?>> = synchronized(lock) { feedbackForms.toList() }
    /** E-mail addresses a password reset was asked for. */
    fun passwordResets(): List<String> = synchronized(lock) { resets.toList() }

    // ---- HTTP ----

    private val routes = listOf(
        Route("GET", "/auth/login", true) { Reply(200, "{}", listOf("XSRF-TOKEN=${UUID.randomUUID()}; Path=/")) },
        Route("POST", "/auth/login", true) { login(it) },
        Route("POST", "/auth/sociallogin", true) { socialLogin(it) },
        Route("POST", "$UAA/check-account", true) { checkAccount(it) },
        Route("POST", "$UAA/register", true) { register(it) },
        Route("POST", "$UAA/account/reset-password/init", true) { resets += it.body.trim(); ok() },
        Route("GET", "/services/versionservice/version/{apiVersion}", true) {
            reply(mapOf("status" to versionStatus, "current" to API_VERSION))
        },

        Route("GET", "$UAA/account", false) { reply(it.me.json) },
        Route("POST", "$UAA/account", false) { c ->
            val body = obj(c.body)
            EDITABLE.forEach { c.me.json[it] = body[it] }
            ok()
        },
        Route("POST", "$UAA/account/feedback-forms", false) { c ->
            val form = obj(c.body)
            feedbackForms += form + ("email" to c.me.email)
            if (form["subject"] == "Delete account") {
                c.me.deleted = true
                sessions.values.removeAll { it == key(c.me.email) }
            }
            Reply(201, "{}")
        },
        Route("GET", "$UAA/account/favorite-vending-machines", false) { reply(favouritesOf(it)) },
        Route("POST", "$UAA/account/favorite-vending-machines", false) { c ->
            val body = obj(c.body)
            val favourite = mutableMapOf<String, Any?>("id" to ++nextId, "machineId" to body["machineId"],
                "customName" to body["customName"], "position" to int(body["position"]))
            favouritesOf(c) += favourite
            reply(favourite, 201)
        },
        Route("PUT", "$UAA/account/vending-machine", false) { c ->
            val body = obj(c.body)
            favouritesOf(c).firstOrNull { it["id"] == int(body["id"]) }?.let {
                it["customName"] = body["customName"]
                it["position"] = int(body["position"])
                reply(it)
            } ?: notFound()
        },
        Route("DELETE", "$UAA/account/vending-machine/{id}", false) { c ->
            if (favouritesOf(c).removeIf { it["id"].toString() == c.args[0] }) ok() else notFound()
        },

        Route("GET", "$WALLET/wallet", false) { c -> wallets[key(c.me.email)]?.let { reply(it) } ?: notFound() },
        Route("POST", "$WALLET/wallet", false) { c -> reply(walletOf(key(c.me.email)), 201) },
        Route("GET", "$WALLET/wallet-transaction/by-date-interval-by-action-type-list", false) { c ->
            val walletId = wallets[key(c.me.email)]?.get("id")
            val types = c.query["actionTypeList"].orEmpty().flatMap { it.split(",") }
            reply(walletTransactions.filter {
                it["walletId"] == walletId && it["actionType"] in types && inDays(it["createdDateMillis"] as Long, c)
            }.sortedBy { it["createdDateMillis"] as Long })
        },
        Route("GET", "$WALLET/company-functions-data", false) { c ->
            reply(companies.values.filter { key(c.me.email) in it.members }.map { it.json })
        },
        Route("DELETE", "$WALLET/company-profile/discount-consumer", false) { c ->
            if (companies[c.q("companyProfileId")]?.members?.remove(key(c.me.email)) == true) ok() else notFound()
        },

        Route("GET", "$PAY/payment-providers-for-current-tenant-id", false) { reply(PROVIDERS) },
        Route("GET", "$PAY/token", false) { c -> reply(tokens[key(c.me.email)].orEmpty()) },
        Route("PUT", "$PAY/token", false) { c ->
            val body = obj(c.body)
            if (key(c.me.email) in lockedTokens) tokensLocked()
            else tokens[key(c.me.email)].orEmpty().firstOrNull { it["id"] == body["id"] }?.let {
                it["name"] = body["name"]
                ok()
            } ?: notFound()
        },
        Route("DELETE", "$PAY/token/{id}", false) { c ->
            if (key(c.me.email) in lockedTokens) tokensLocked()
            else tokens[key(c.me.email)].orEmpty().firstOrNull { it["id"] == c.args[0] }?.let {
                it["status"] = "USER_DELETED"
                it["active"] = false
                ok()
            } ?: notFound()
        },
        Route("POST", "$PAY/top-up", false) { topUp(it) },
        Route("GET", "$PAY/top-up-transaction", false) { c ->
            reply(page(sorted(topUps.filter { it["createdBy"] == key(c.me.email) }, c) { it["createdDateMillis"] as Long }, c))
        },

        Route("POST", ORDER, false) { createOrder(it) },
        Route("GET", "$ORDER/by-status-list", false) { c ->
            reply(page(sorted(ordersOf(c).filter { it["status"] in c.query["orderStatusList"].orEmpty() }, c) {
                it["createdDateMillis"] as Long
            }, c))
        },
        Route("GET", "$ORDER/by-date-interval-by-status-list", false) { c ->
            reply(ordersOf(c).filter { it["status"] in c.query["orderStatusList"].orEmpty() && inDays(it["createdDateMillis"] as Long, c) })
        },
        Route("GET", "$ORDER/{orderId}", false) { c ->
            ordersOf(c).firstOrNull { it["id"] == c.args[0] }?.let { reply(poll(it)) } ?: notFound()
        },

        Route("GET", "$VM/by-device-number", false) { c -> machine { it["siGeraeteNrSI"] == c.q("deviceNumber") } },
        Route("GET", "$VM/by-onyx-sn", false) { c -> machine { it["siOnyxSNr"] == c.q("onyxSN") } },
        Route("GET", "$VM/diff-by-time", false) { c ->
            val since = c.q("timeEpochMillis").toLong()
            val changed = machines.values.filter { it.modified > since }
            reply(mapOf(
                "added" to changed.filter { !it.deleted && it.created > since }.map { it.json },
                "updated" to changed.filter { !it.deleted && it.created <= since }.map { it.json },
                "deleted" to changed.filter { it.deleted }.map { it.json }
            ))
        },

        Route("GET", LOYALTY, false) { c -> loyaltyCards[key(c.me.email)]?.let { reply(it) } ?: notFound() },
        Route("POST", LOYALTY, false) { c -> reply(cardOf(key(c.me.email)), 201) },

        Route("GET", "$VOUCHER/available-voucher", false) { c -> reply(page(sorted(vouchers, c) { int(it["position"]) }, c)) },
        Route("GET", "$VOUCHER/booked-voucher", false) { c ->
            @Suppress("UNCHECKED_CAST")
            reply(page(sorted(bookings[key(c.me.email)].orEmpty(), c) { (it["booking"] as Map<String, Any?>)["createdDateMillis"] as Long }, c))
        },
        Route("POST", "$VOUCHER/voucher/{voucherId}/book", false) { bookVoucher(it) },
        Route("GET", "$VOUCHER/slideshow", false) { reply(slideshow) }
    )

    private fun serve(exchange: HttpExchange) {
        val reply = try {
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val query = parseForm(exchange.requestURI.rawQuery)
            val path = exchange.requestURI.path
            val headers = exchange.requestHeaders.mapValues { it.value.firstOrNull() ?: "" }.mapKeys { it.key.lowercase() }
            synchronized(lock) {
                if (path.startsWith("/bank/")) bankPage(query + parseForm(body))
                else route(exchange.requestMethod, path, query, headers, body)
            }
        } catch (e: Exception) {
            Reply(400, json.toJson(mapOf("title" to "Bad Request", "detail" to e.toString())))
        }
        reply.cookies.forEach { exchange.responseHeaders.add("Set-Cookie", it) }
        val bytes = reply.body?.toByteArray(Charsets.UTF_8)
        if (bytes != null) exchange.responseHeaders.add("Content-Type", "${reply.type}; charset=UTF-8")
        exchange.sendResponseHeaders(reply.code, if (bytes == null || bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { if (bytes != null) it.write(bytes) }
    }

    private fun route(method: String, path: String, query: Map<String, List<String>>, headers: Map<String, String>, body: String): Reply {
        // A call that changes state must repeat the XSRF-TOKEN cookie of GET /auth/login in its X-XSRF-TOKEN header.
        val xsrf = headers["x-xsrf-token"]
        if (method != "GET" && (xsrf.isNullOrBlank() || xsrf != cookies(headers["cookie"])["XSRF-TOKEN"])) return Reply(403, "{\"title\":\"Forbidden\"}")
        for (route in routes) {
            val match = route.regex.matchEntire(path) ?: continue
            if (route.method != method) continue
            val call = Call(match.groupValues.drop(1).map { URLDecoder.decode(it, "UTF-8") }, query, headers, body)
            if (!route.open) {
                val email = sessions[cookies(headers["cookie"])["access_token"]] ?: return Reply(401, "{\"status\":401}")
                call.me = accounts.getValue(email)
            }
            return route.handle(call)
        }
        return notFound()
    }

    // ---- accounts and login ----

    private fun login(c: Call): Reply {
        val body = obj(c.body)
        val account = accounts[key(body["username"] as String)]
        if (account == null || account.deleted || !account.activated || account.password != body["password"]) {
            return Reply(401, "{\"title\":\"Unauthorized\"}")
        }
        return session(account)
    }

    /** The provider vouches for the person: an unknown (or deleted) e-mail gets a new account. */
    private fun socialLogin(c: Call): Reply {
        val body = obj(c.body)
        val email = body["email"] as String
        val account = accounts[key(email)]?.takeUnless { it.deleted }
            ?: createAccount(email, UUID.randomUUID().toString(), true, (body["locale"] as String).take(2).lowercase(),
                body["firstName"] as String?, body["lastName"] as String?)
        account.activated = true
        return session(account)
    }

    private fun session(account: Account): Reply {
        val access = UUID.randomUUID().toString()
        sessions[access] = key(account.email)
        return Reply(200, "{}", listOf(
            "access_token=$access; Path=/; HttpOnly",
            "refresh_token=${UUID.randomUUID()}; Path=/; Max-Age=$REFRESH_SECONDS; HttpOnly"
        ))
    }

    /** 404 with a body for an unknown e-mail, else whether the account is activated. */
    private fun checkAccount(c: Call): Reply {
        val email = (runCatching { json.lenient().fromJson(c.body) }.getOrNull() as? String ?: c.body).trim()
        val expected = MessageDigest.getInstance("MD5").digest("$email;${c.headers["x-xsrf-token"]}".toByteArray())
            .joinToString("") { "%02x".format(it) }
        if (!expected.equals(c.headers["x-auth-token"], ignoreCase = true)) return Reply(401, "{\"status\":401}")
        val account = accounts[key(email)]?.takeUnless { it.deleted } ?: return notFound()
        return reply(account.activated)
    }

    /** A new e-mail gets an account awaiting activation; a not yet activated one gets the new password. */
    private fun register(c: Call): Reply {
        val body = obj(c.body)
        val email = body["email"] as String
        val account = accounts[key(email)]?.takeUnless { it.deleted }
        when {
            account == null -> createAccount(email, body["password"] as String, false, body["langKey"] as String?, null, null)
            account.activated -> return Reply(409, "{\"title\":\"Conflict\"}")
            else -> {
                account.password = body["password"] as String
                account.json["langKey"] = body["langKey"]
            }
        }
        return Reply(201, "{}")
    }

    private fun createAccount(email: String, password: String, activated: Boolean, langKey: String?, firstName: String?, lastName: String?): Account {
        val fields = mutableMapOf<String, Any?>("email" to email, "firstName" to firstName, "lastName" to lastName,
            "id" to ++nextId, "login" to key(email), "createdDate" to MICROS.format(Instant.now()), "langKey" to langKey)
        return Account(email, password, activated, fields).also { accounts[key(email)] = it }
    }

    private fun favouritesOf(c: Call) = favourites.getOrPut(key(c.me.email)) { mutableListOf() }

    // ---- wallet, loyalty card, payment ----

    private fun walletOf(owner: String) = wallets.getOrPut(owner) {
        mutableMapOf("balance" to 0.0, "consumerId" to "C${accounts.getValue(owner).json["id"]}", "currency" to "HUF",
            "id" to newId(), "tenantId" to TENANT)
    }

    private fun cardOf(owner: String) = loyaltyCards.getOrPut(owner) {
        mutableMapOf("id" to newId(), "pointsBalance" to 0, "currency" to "PTS")
    }

    private fun newToken(owner: String, maskedData: String, name: String, type: String, status: String): String {
        val id = newId()
        tokens.getOrPut(owner) { mutableListOf() } += mutableMapOf<String, Any?>("active" to true, "id" to id,
            "maskedData" to maskedData, "name" to name, "status" to status, "type" to type,
            "validityDateMillis" to System.currentTimeMillis() + 3L * 365 * DAY)
        return id
    }

    /**
     * A saved token pays at once (WALLET_SUCCESS, or BANK_ERROR for a token that cannot pay); a new
     * card or SEPA account gets a top-up in INIT whose options send the app to the bank page.
     */
    private fun topUp(c: Call): Reply {
        val body = obj(c.body)
        val owner = key(c.me.email)
        val wallet = wallets[owner]?.takeIf { it["id"] == body["walletId"] } ?: return Reply(400, "{\"title\":\"Bad Request\"}")
        val type = body["type"] as String
        val amount = (body["amount"] as Number).toDouble()
        val topUp = newTopUp(owner, wallet, amount, type, body["paymentTokenId"] as String?, body["saveToken"] as Boolean?, System.currentTimeMillis())
        val id = topUp["id"] as String
        when (type) {
            "TOKEN", "PAYSEPA_TOKEN" -> {
                val token = tokens[owner].orEmpty().firstOrNull { it["id"] == body["paymentTokenId"] }
                val usable = token != null && token["active"] == true && token["status"] in USABLE_TOKEN &&
                    token["type"] == (if (type == "TOKEN") "RBI_TOKEN" else "PAYSEPA_TOKEN")
                if (usable) credit(topUp) else topUp["status"] = "BANK_ERROR"
            }
            "CREDITCARD" -> {
                val time = DateTimeFormatter.ofPattern("yyMMddHHmmss").withZone(ZoneId.systemDefault()).format(Instant.now())
                val minor = Math.round(amount * 100).toString()
                val fields = linkedMapOf("MERCHANT_ID" to MERCHANT, "TERMINAL_ID" to TERMINAL, "SESSION" to id,
                    "PURCHASE_TIME" to time, "LOCALE" to (body["locale"] as String? ?: "hu"), "ORDER_ID" to id,
                    "AMOUNT" to minor, "CURRENCY" to "348", "PURCHASE_DESC" to "Top-up")
                val signature = MessageDigest.getInstance("SHA-256")
                    .digest("$MERCHANT;$TERMINAL;$time;$id;348;$minor;$id".toByteArray())
                    .joinToString("") { "%02x".format(it) }
                topUp["options"] = (fields + ("SIGNATURE" to signature) + ("URL" to "$baseUrl/bank/rbi"))
                    .map { (k, v) -> mapOf("key" to "PAYMENT_RBI_FORM_$k", "value" to v) }
            }
            "PAYSEPA" -> topUp["options"] = listOf(mapOf("key" to "PAYMENT_SEPA_FORM_URL", "value" to "$baseUrl/bank/sepa?id=$id"))
            else -> {
                topUps.remove(topUp)
                return Reply(400, "{\"title\":\"Bad Request\"}")
            }
        }
        return reply(topUp)
    }

    private fun newTopUp(owner: String, wallet: Map<String, Any?>, amount: Double, type: String, tokenId: String?,
                         saveToken: Boolean?, atMillis: Long): MutableMap<String, Any?> {
        val topUp = mutableMapOf("amount" to amount, "consumerId" to wallet["consumerId"], "createdBy" to owner,
            "createdDateMillis" to atMillis, "currency" to wallet["currency"], "id" to newId(), "options" to emptyList<Any>(),
            "saveToken" to saveToken, "status" to "INIT", "tenantId" to wallet["tenantId"], "tokenId" to tokenId,
            "type" to type, "walletId" to wallet["id"])
        topUps += topUp
        return topUp
    }

    private fun credit(topUp: MutableMap<String, Any?>) {
        val wallet = walletOf(topUp["createdBy"] as String)
        wallet["balance"] = balance(wallet) + (topUp["amount"] as Double)
        topUp["status"] = "WALLET_SUCCESS"
    }

    /** The bank's payment page: it shows the top-up as paid only after payTopUp. */
    private fun bankPage(form: Map<String, List<String>>): Reply {
        val id = (form["OrderID"] ?: form["id"])?.firstOrNull()
        val topUp = topUps.firstOrNull { it["id"] == id } ?: return Reply(404, "<html><body>Unknown payment</body></html>", type = "text/html")
        val state = if (topUp["status"] == "INIT") "not paid" else "paid"
        return Reply(200, "<html><body><h1>Payment $id</h1><p>${topUp["amount"]} ${topUp["currency"]}: $state</p></body></html>", type = "text/html")
    }

    // ---- orders: the machine stand-in ----

    @Suppress("UNCHECKED_CAST")
    private fun createOrder(c: Call): Reply {
        val body = obj(c.body)
        machines.values.firstOrNull {
            !it.deleted && it.json["xxZenmeRo"] == true && it.json["siOnyxSNr"] == body["destinationMachineId"]
        } ?: return businessError("INVALID_QUERY")
        val wallet = wallets[key(c.me.email)] ?: return businessError("WALLET_RETRIEVAL_ERROR")
        if (body["walletId"] != wallet["id"] || body["consumerId"] != wallet["consumerId"] || body["tenantId"] != wallet["tenantId"]) {
            return businessError("NON_MATCHING_TENANT_CONSUMER")
        }
        if (balance(wallet) < productPrice) return businessError("WALLET_BALANCE_LESS_THAN_MINIMUM")
        val order = newOrder(wallet, body["destinationMachineId"] as String, body["orderType"] as String?, System.currentTimeMillis())
        order["status"] = "NOTIFIED"
        (order["events"] as MutableList<Any?>) += event("NOTIFIED")
        return reply(order)
    }

    private fun newOrder(wallet: Map<String, Any?>, onyxSerial: String, orderType: String?, atMillis: Long): MutableMap<String, Any?> {
        val order = mutableMapOf("createdDateMillis" to atMillis, "currency" to wallet["currency"],
            "destinationMachineId" to onyxSerial, "events" to mutableListOf<Any?>(event("CREATED")), "id" to newId(),
            "status" to "CREATED", "tenantId" to wallet["tenantId"], "walletId" to wallet["id"], "orderType" to orderType)
        orders += order
        return order
    }

    /** Each poll moves the machine on one step; on delivery the wallet pays the product. */
    @Suppress("UNCHECKED_CAST")
    private fun poll(order: MutableMap<String, Any?>): Map<String, Any?> {
        val next = when (order["status"]) {
            "NOTIFIED" -> "AUTH_APPROVED"
            "AUTH_APPROVED" -> machineOutcome ?: run {
                val wallet = wallets.values.first { it["id"] == order["walletId"] }
                if (balance(wallet) < productPrice) "PAYMENT_REJECTED" else {
                    wallet["balance"] = balance(wallet) - productPrice
                    order["products"] = listOf(mapOf("currency" to order["currency"], "name" to productName, "unitPrice" to productPrice))
                    order["totalPrice"] = productPrice
                    (order["events"] as MutableList<Any?>) += event("PAYMENT_APPROVED")
                    "DELIVERED"
                }
            }
            else -> return order
        }
        order["status"] = next
        (order["events"] as MutableList<Any?>) += event(next)
        return order
    }

    private fun ordersOf(c: Call): List<MutableMap<String, Any?>> {
        val walletId = wallets[key(c.me.email)]?.get("id") ?: return emptyList()
        return orders.filter { it["walletId"] == walletId }
    }

    // ---- machines, vouchers ----

    private fun machine(test: (Map<String, Any?>) -> Boolean): Reply =
        machines.values.firstOrNull { !it.deleted && test(it.json) }?.let { reply(it.json) } ?: notFound()

    private fun bookVoucher(c: Call): Reply {
        val voucher = vouchers.firstOrNull { it["id"] == c.args[0] }
            ?: return Reply(400, "{\"businessError\":\"CODE_MANAGEMENT_ERROR\"}")
        val card = loyaltyCards[key(c.me.email)]
        val price = int(voucher["pricePoints"])
        if (card == null || int(card["pointsBalance"]) < price) return Reply(400, "{\"businessError\":\"LOYALTY_SERVICE_ERROR\"}")
        card["pointsBalance"] = int(card["pointsBalance"]) - price
        return reply(newBooking(key(c.me.email), voucher))
    }

    /**
     * A booking of the voucher, valid for 30 days: its code in the voucher's codeType (a key only a test's voucher
     * sets; QR by default), digits for the EAN types (the barcode adds the check digit).
     */
    private fun newBooking(owner: String, voucher: Map<String, Any?>): Map<String, Any?> {
        val now = System.currentTimeMillis()
        val type = voucher["codeType"] as String? ?: "QRCODE"
        val code = mapOf("EAN_13" to 12, "EAN_8" to 7)[type]?.let { n -> (1..n).map { Random.nextInt(10) }.joinToString("") }
            ?: UUID.randomUUID().toString().take(8).uppercase()
        val booked = mapOf("voucher" to voucher, "booking" to mutableMapOf("codeType" to type, "createdDateMillis" to now,
            "expirationDate" to MICROS.format(Instant.ofEpochMilli(now + 30 * DAY)), "isPastExpirationDate" to false,
            "voucherCode" to code, "voucherId" to voucher["id"]))
        bookings.getOrPut(owner) { mutableListOf() } += booked
        return booked
    }

    // ---- helpers ----

    private fun key(email: String) = email.trim().lowercase()
    private fun newId() = UUID.randomUUID().toString()
    private fun int(value: Any?) = (value as Number?)?.toInt() ?: 0
    private fun balance(wallet: Map<String, Any?>) = (wallet["balance"] as Number).toDouble()
    private fun event(type: String) = mapOf("eventType" to type, "eventDetail" to emptyMap<String, Any?>())
    private fun ok() = Reply(200, "{}")
    private fun notFound() = Reply(404, "{\"title\":\"Not Found\"}")
    private fun tokensLocked() = Reply(409, "{\"title\":\"Conflict\"}")
    private fun businessError(error: String) = Reply(400, json.toJson(mapOf("businessError" to error)))
    private fun reply(value: Any?, code: Int = 200) = Reply(code, json.toJson(value))

    @Suppress("UNCHECKED_CAST")
    private fun obj(body: String) = json.fromJson(body) as Map<String, Any?>

    private fun cookies(header: String?): Map<String, String> =
        header.orEmpty().split(";").map { it.trim() }.filter { "=" in it }.associate { it.substringBefore("=") to it.substringAfter("=") }

    private fun parseForm(text: String?): Map<String, List<String>> =
        text.orEmpty().split("&").filter { it.isNotEmpty() }.map {
            URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("=", ""), "UTF-8")
        }.groupBy({ it.first }, { it.second })

    /** fromDate..toDate (yyyy-MM-dd, both days included, local time). */
    private fun inDays(millis: Long, c: Call): Boolean =
        Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate() in LocalDate.parse(c.q("fromDate"))..LocalDate.parse(c.q("toDate"))

    private fun <T> sorted(items: List<T>, c: Call, by: (T) -> Comparable<*>): List<T> {
        @Suppress("UNCHECKED_CAST")
        val ascending = items.sortedWith(compareBy { by(it) as Comparable<Any> })
        return if (c.q("sortDirection").equals("DESC", ignoreCase = true)) ascending.reversed() else ascending
    }

    private fun page(items: List<Any?>, c: Call): Map<String, Any?> {
        val number = c.q("pageNo").toInt()
        val size = c.q("pageSize").toInt()
        return mapOf("content" to items.drop(number * size).take(size), "hasNextPage" to ((number + 1) * size < items.size))
    }

    companion object {
        private const val UAA = "/services/uaa/api"
        private const val WALLET = "/services/walletservice/api/exposed"
        private const val PAY = "/services/paymentservice/api/exposed"
        private const val ORDER = "/services/orderservice/api/exposed/order"
        private const val VM = "/services/vendingmachineservice/api/exposed/vending-machine"
        private const val LOYALTY = "/services/loyaltyservice/api/exposed/loyalty-card"
        private const val VOUCHER = "/services/voucherservice/api/exposed"
        private const val API_VERSION = "1.13.0"
        private const val TENANT = "HU"
        private const val MERCHANT = "STANDIN01"
        private const val TERMINAL = "T0000001"
        private const val DAY = 24L * 60 * 60 * 1000
        /** 30 days: the app logs in again when under 2 hours of the refresh token remain. */
        private const val REFRESH_SECONDS = 30L * 24 * 60 * 60
        private val PROVIDERS = listOf("RBI", "PAYSEPA")
        private val EDITABLE = listOf("firstName", "lastName", "address1", "city", "country", "mobileNumber", "zip",
            "langKey", "gender", "birthDate")
        private val USABLE_TOKEN = setOf("CREATED", "UPDATED", "BANK_VALID", "BANK_NOT_HONOR_105",
            "BANK_INSUFFICIENT_FUNDS_116", "BANK_AMOUNT_LIMIT_EXCEEDED_130")
        private val MICROS = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'").withZone(ZoneOffset.UTC)
    }
}

/** Runs the stand-in alone with a small demo state, for a manual run of the app against it. */
fun main() {
    val server = BackendServer().start()
    val email = "demo@example.hu"
    server.addAccount(email, "Passw0rd!", true, "hu", "Demo", "User")
    server.setWallet(email, 2000.0)
    server.setLoyaltyPoints(email, 500)
    server.addPaymentToken(email)
    fun machine(id: String, onyx: String?, device: String, name: String, lat: Double, lng: Double, zenmeRo: Boolean, opk: String) =
        mapOf("siOnyxSNr" to onyx, "xtMandantGeraeteNr" to id, "siGeraeteNrSI" to device, "siCustomerName" to name,
            "siCustomerAddress" to "Váci utca 1", "siCustomerPostCode" to "1052", "siCustomerCity" to "Budapest",
            "alLatitude" to lat, "alLongitude" to lng, "xxZenmeRo" to zenmeRo, "siOpk" to opk, "siPublicTag" to "1")
    server.addMachine(machine("M1", "ONYX0001", "1001", "Demo coffee", 47.4935, 19.0531, true, "hga"))
    server.addMachine(machine("M2", "ONYX0002", "1002", "Demo cold drinks", 47.4979, 19.0402, true, "kga"))
    server.addMachine(machine("M3", null, "1003", "Demo snacks", 47.5011, 19.0478, false, "food"))
    server.addVoucher(mapOf("id" to "V1", "position" to 0, "pricePoints" to 100,
        "title" to mapOf("en" to "Free espresso", "hu" to "Ingyen eszpresszó"),
        "description" to mapOf("en" to "One espresso at any machine", "hu" to "Egy eszpresszó bármelyik automatánál"),
        "media" to emptyList<Any>(), "partner" to mapOf("id" to "P1", "tenantId" to "HU", "name" to "Demo partner")))
    println("Back-end stand-in at ${server.baseUrl} (log in as $email / Passw0rd!)")
}
