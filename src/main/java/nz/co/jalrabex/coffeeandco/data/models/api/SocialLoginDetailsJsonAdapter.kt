/*
 * Converts SocialLoginDetails to and from JSON objects with Moshi. fromJson reads keys in any
 * order, maps each one to an index through the options table, and decodes its value with one of
 * three delegate adapters fetched from Moshi once at construction. It builds the object only after
 * the closing brace, once every required field has been seen. toJson writes all eight keys in a
 * fixed order through the same delegates.
 */
package nz.co.jalrabex.coffeeandco.data.models.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.model.LoginProvider

/**
 * GENERATED CODE FOR SOCIAL LOGIN DETAILS CLASS
 */
class SocialLoginDetailsJsonAdapter(moshi: Moshi) :
    JsonAdapter<SocialLoginDetails>() {
    /**
     * selectName returns the position of a name in this list, and the when branches in fromJson
     * hard-code those positions, so inserting a name here shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "provider",
            "socialId",
            "authToken",
            "locale",
            "firstName",
            "lastName",
            "email",
            "photoUrl")

    private val providerAdapter: JsonAdapter<LoginProvider> =
        moshi.adapter(LoginProvider::class.java, emptySet(), "provider")

    /**
     * The last argument only labels the field in Moshi error messages; this adapter also serves
     * firstName, lastName and photoUrl.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "socialId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "authToken")

    /**
     * A repeated key is decoded again and the later value wins. A JSON null for a required field
     * fails at once with unexpectedNull. A required key that never appears fails only after
     * endObject, with missingProperty. A null for a nullable field is simply stored.
     */
    override fun fromJson(reader: JsonReader): SocialLoginDetails? {
        reader.beginObject()
        var provider: LoginProvider? = null
        var socialId: String? = null
        var authToken: String? = null
        var locale: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var email: String? = null
        var photoUrl: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    provider = providerAdapter.fromJson(reader)
                    if (provider == null) {
                        throw Util.unexpectedNull("provider", "provider", reader)
                    }
                }
                1 -> socialId = nullableStringAdapter.fromJson(reader)
                2 -> {
                    authToken = stringAdapter.fromJson(reader)
                    if (authToken == null) {
                        throw Util.unexpectedNull("authToken", "authToken", reader)
                    }
                }
                3 -> {
                    locale = stringAdapter.fromJson(reader)
                    if (locale == null) {
                        throw Util.unexpectedNull("locale", "locale", reader)
                    }
                }
                4 -> firstName = nullableStringAdapter.fromJson(reader)
                5 -> lastName = nullableStringAdapter.fromJson(reader)
                6 -> {
                    email = stringAdapter.fromJson(reader)
                    if (email == null) {
                        throw Util.unexpectedNull("email", "email", reader)
                    }
                }
                7 -> photoUrl = nullableStringAdapter.fromJson(reader)
                -1 -> reader.skipName().also { reader.skipValue() }
            }
        }
        reader.endObject()
        // For example, an object with provider, authToken and locale but no email key gets through
        // the loop and then throws missingProperty for email below.
        if (provider == null) {
            throw Util.missingProperty("provider", "provider", reader)
        }
        if (authToken == null) {
            throw Util.missingProperty("authToken", "authToken", reader)
        }
        if (locale == null) {
            throw Util.missingProperty("locale", "locale", reader)
        }
        if (email == null) {
            throw Util.missingProperty("email", "email", reader)
        }
        return SocialLoginDetails(
                provider,
                socialId,
                authToken,
                locale,
                firstName,
                lastName,
                email,
                photoUrl)
    }

    /**
     * A null value throws rather than being written as JSON null, so callers that need nulls wrap
     * this adapter with nullSafe(). Null optional fields are written as JSON null, which Moshi
     * drops together with the name unless serializeNulls is on.
     */
    override fun toJson(writer: JsonWriter, value: SocialLoginDetails?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("provider")
        providerAdapter.toJson(writer, value.provider)
        writer.name("socialId")
        nullableStringAdapter.toJson(writer, value.socialId)
        writer.name("authToken")
        stringAdapter.toJson(writer, value.authToken)
        writer.name("locale")
        stringAdapter.toJson(writer, value.locale)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value.lastName)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("photoUrl")
        nullableStringAdapter.toJson(writer, value.photoUrl)
        writer.endObject()
    }

    /**
     * A capacity of 40 fits the result exactly: 21 characters for "GeneratedJsonAdapter(", 18 for
     * "SocialLoginDetails" and 1 for ")".
     */
    override fun toString(): String {
        return StringBuilder(40).append("GeneratedJsonAdapter(").append("SocialLoginDetails")
                .append(')').toString()
    }
}
