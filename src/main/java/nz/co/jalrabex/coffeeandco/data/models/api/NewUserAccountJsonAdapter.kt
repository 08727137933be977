/*
 * Converts NewUserAccount to and from JSON objects with the five keys email, login, password,
 * langKey and tenantId, all read and written as strings through one shared String adapter.
 * fromJson collects each key into a local variable and records in a bit mask whether tenantId
 * appeared. It then builds the object with the plain constructor, or, when tenantId was absent,
 * with Kotlin's synthetic defaults constructor so the declared default applies. toJson writes
 * every property in a fixed order.
 */
package nz.co.jalrabex.coffeeandco.data.models.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NewUserAccountJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NewUserAccount>() {

    /**
     * Key positions here are the indices that selectName returns, so the numbered when branches in
     * fromJson depend on this order.
     */
    private val options: Options = Options.of(
        "email", "login", "password", "langKey", "tenantId"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "email"
    )


    /**
     * Holds the synthetic constructor, looked up reflectively the first time a missing tenantId
     * needs it and reused afterwards; volatile so a reference stored by one thread is visible to
     * others.
     */
    @Volatile
    private var constructorRef: Constructor<NewUserAccount>? = null

    override fun fromJson(reader: JsonReader): NewUserAccount {
        var email: String? = null
        var login: String? = null
        var password: String? = null
        var langKey: String? = null
        var tenantId: String? = null
        // Each set bit marks a parameter that still needs its default value; only bit 4, for
        // tenantId as the fifth parameter, is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> email = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("email", "email", reader)
                1 -> login = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("login", "login", reader)
                2 -> password = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("password", "password", reader)
                3 -> langKey = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("langKey", "langKey", reader)
                4 -> {
                    tenantId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("tenantId", "tenantId", reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
            }
        }
        reader.endObject()
        // Example: starting from -1 (0xffffffff), reading tenantId clears bit 0x10 to give
        // 0xffffffef, so the direct constructor is used; if tenantId never appeared the mask stays
        // -1, and the reflective path passes it on so the constructor substitutes the default.
        return if (mask0 == 0xffffffef.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            NewUserAccount(
                email = email ?: throw Util.missingProperty("email", "email", reader),
                login = login ?: throw Util.missingProperty("login", "login", reader),
                password = password ?: throw Util.missingProperty("password", "password", reader),
                langKey = langKey ?: throw Util.missingProperty("langKey", "langKey", reader),
                tenantId = tenantId as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<NewUserAccount> = this.constructorRef ?:
                NewUserAccount::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the declared parameter order, then the mask, then null for the
            // marker parameter; a required field that never appeared throws missingProperty before
            // the call is made.
            localConstructor.newInstance(
                email ?: throw Util.missingProperty("email", "email", reader),
                login ?: throw Util.missingProperty("login", "login", reader),
                password ?: throw Util.missingProperty("password", "password", reader),
                langKey ?: throw Util.missingProperty("langKey", "langKey", reader),
                tenantId,
                mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: NewUserAccount?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                " values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("login")
        stringAdapter.toJson(writer, value.login)
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.name("langKey")
        stringAdapter.toJson(writer, value.langKey)
        writer.name("tenantId")
        stringAdapter.toJson(writer, value.tenantId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NewUserAccount)"
}
