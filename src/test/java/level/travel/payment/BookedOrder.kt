package level.travel.payment

import android.view.View
import android.view.ViewGroup
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import environment.EndpointProvider
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import level.travel.GsonJsonConverter
import level.travel.model.plain_object.client.ClientPlainObject
import level.travel.network.NetworkModule
import level.travel.network.services.sources.ServerSource
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * What the payment and credit screens start from, made on the API stand-in (started by HotelApi)
 * the way checkout makes it: a signed-up buyer and the order booked for one adult, a week from
 * Moscow in forty days. [call] is the bank's and the buyer's side of the exchange.
 */
class BookedOrder(email: String = "pay@mail.example", phone: String = "+79001112233") {
    val base: String = System.getProperty(EndpointProvider.URL_PROPERTY)!!
    private val http = OkHttpClient.Builder().followRedirects(false).build()
    val source: ServerSource = NetworkModule().let { it.provideDebugLevelTravelSource(it.provideRequestParams(GsonJsonConverter())) }

    /** Status and body (or the redirect's target). */
    fun call(method: String, path: String, body: String? = null): Pair<Int, String> {
        val type = if (body?.startsWith("{") == true) "application/json" else "application/x-www-form-urlencoded"
        val request = Request.Builder().url(base + path).method(method, body?.toRequestBody(type.toMediaType())).build()
        return http.newCall(request).execute().use { it.code to (it.header("Location") ?: it.body!!.string()) }
    }

    fun json(path: String): JsonObject = JsonParser.parseString(call("GET", path).second).asJsonObject

    val client: ClientPlainObject = GsonJsonConverter().gson.fromJson(
        JsonParser.parseString(call("POST", "client/signup", """{"client":{"email":"$email","phone":"$phone","name":"Ivan","surname":"Petrov"}}""").second)
            .asJsonObject.getAsJsonObject("client"), ClientPlainObject::class.java)

    val id: Int
    val pin: String

    init {
        val date = LocalDate.now().plusDays(40).format(DateTimeFormatter.BASIC_ISO_DATE)
        val pkg = json("packages/package_details?tour_id=101.1011.AI.1.$date.7.213.1.").getAsJsonObject("package")
        val order = JsonParser.parseString(call("POST", "orders/create?auth_token=${client.authToken}", """{"package_id":${pkg["id"]},
            "client":{"email":"$email","phone":"$phone"},
            "tourists":[{"name":"Ivan","surname":"Petrov","gender":"male","birthday":"1990-01-01","passport_number":"751234567"}]}""").second)
            .asJsonObject.getAsJsonObject("order")
        id = order["id"].asInt
        // The pin the orders list shows with the order
        pin = state()["pin"].asString
    }

    /** The order as the buyer's orders list shows it. */
    fun state(): JsonObject = json("client/orders/$id?auth_token=${client.authToken}").getAsJsonObject("order")
}

/** [root] and every view under it, depth first: the payment tests' view walker. */
fun views(root: View): Sequence<View> =
    sequenceOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())
