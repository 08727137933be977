/*
 * Moshi adapter that reads and writes AuthToken as a JSON object with four named fields. fromJson
 * matches each name against options, fills a local for it and builds the token once the object
 * ends. Every field is optional, so a missing key or a JSON null leaves that field null. toJson
 * always writes the four names in the same order.
 */
package nz.co.jalrabex.coffeeandco.data.models.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("ClassName")
class AuthTokenJsonAdapter(moshi: Moshi) : JsonAdapter<AuthToken>() {
    /**
     * Capacity 31 fits the result exactly: 20 characters of prefix, 9 of class name and two
     * parentheses.
     */
    public override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter").append('(').append("AuthToken").append(')')
    }

    /**
     * selectName returns a name's index in this list, so the order here must match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("xsrfToken", "accessToken", "refreshToken", "refreshTokenExpiry")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "xsrfToken")

    /**
     * Uses the boxed Long type, whose adapter accepts JSON null.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "refreshTokenExpiry")

    public override fun fromJson(reader: JsonReader): AuthToken {
        var xsrfToken: String? = null
        var accessToken: String? = null
        var refreshToken: String? = null
        var refreshTokenExpiry: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A name that appears twice keeps its last value.
            when (reader.selectName(options)) {
                0 -> xsrfToken = stringAdapter.fromJson(reader)
                1 -> accessToken = stringAdapter.fromJson(reader)
                2 -> refreshToken = stringAdapter.fromJson(reader)
                3 -> refreshTokenExpiry = longAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AuthToken(
            xsrfToken = xsrfToken,
            accessToken = accessToken,
            refreshToken = refreshToken,
            refreshTokenExpiry = refreshTokenExpiry,
        )
    }

    public override fun toJson(writer: JsonWriter, value: AuthToken?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("xsrfToken")
        stringAdapter.toJson(writer, value.xsrfToken)
        writer.name("accessToken")
        stringAdapter.toJson(writer, value.accessToken)
        writer.name("refreshToken")
        stringAdapter.toJson(writer, value.refreshToken)
        writer.name("refreshTokenExpiry")
        longAdapter.toJson(writer, value.refreshTokenExpiry)
        writer.endObject()
    }
}
