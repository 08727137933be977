/*
 * Reads and writes LoginRequest as JSON for Moshi while keeping the Kotlin default of rememberMe.
 * fromJson tracks in an int mask whether rememberMe was present. If it was, the normal constructor
 * is called. If not, the default-arguments constructor is found by reflection, cached and given
 * the mask so that Kotlin fills in the default. toJson always writes all three fields.
 */
package nz.co.jalrabex.coffeeandco.data.models.api

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

class LoginRequestJsonAdapter(moshi: Moshi) : JsonAdapter<LoginRequest>() {

    private val options: Options = Options.of("username",
            "password",
            "rememberMe")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "username")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "rememberMe")

    @Volatile
    private var constructorRef: Constructor<LoginRequest>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter").append('(').append("LoginRequest")
        append(')')
    }

    override fun fromJson(reader: JsonReader): LoginRequest {
        var username: String? = null
        var password: String? = null
        // A placeholder only; when rememberMe is missing, the default-arguments constructor
        // ignores this value.
        var rememberMe: Boolean = false
        // Bit 2 is cleared once rememberMe was read, so its default value is not applied
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username",
                        "username", reader)
                1 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
                        "password", reader)
                2 -> {
                    rememberMe = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rememberMe",
                            "rememberMe", reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -5 is -1 with bit 2 cleared, which means rememberMe was present; for example
        // {"username":"a","password":"b","rememberMe":false} takes this branch and keeps false.
        if (mask == -5) {
            return LoginRequest(username ?: throw Util.missingProperty("username", "username", reader),
                    password ?: throw Util.missingProperty("password", "password", reader), rememberMe)
        }
        // For {"username":"a","password":"b"} the mask stays -1, so this path runs and rememberMe
        // becomes true from the default; the parameters are the three fields, the mask and a
        // marker passed as null.
        val localConstructor: Constructor<LoginRequest> = this.constructorRef
                ?: LoginRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        Boolean::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
        return localConstructor.newInstance(
                username ?: throw Util.missingProperty("username", "username", reader),
                password ?: throw Util.missingProperty("password", "password", reader), rememberMe, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: LoginRequest?) {
        if (value == null) {
            // Null is refused; callers that need it wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("username")
        stringAdapter.toJson(writer, value.username)
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.name("rememberMe")
        booleanAdapter.toJson(writer, value.rememberMe)
        writer.endObject()
    }
}
