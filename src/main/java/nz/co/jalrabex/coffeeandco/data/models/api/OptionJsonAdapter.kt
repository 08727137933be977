/*
 * Reads and writes Option as a JSON object with the keys key and value. key must be present and
 * non-null, while value may be absent or JSON null and then stays null. toJson names both keys in
 * order and sends value through the nullable adapter.
 */
package nz.co.jalrabex.coffeeandco.data.models.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Option>() {

    private val options: Options = Options.of(
        "key", "value"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "key"
    )

    /**
     * A nullable view of the String adapter, so a JSON null for value is accepted instead of
     * throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "value"
    )


    override fun toString(): String = "GeneratedJsonAdapter(Option)"

    override fun fromJson(reader: JsonReader): Option {
        var key: String? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a matching key in options, or -1 when there is no
            // match; for an unknown key both the name and the value are skipped, so extra fields
            // don't fail parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> key = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("key", "key", reader)
                1 -> value = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Option(
            key = key ?: throw Util.missingProperty("key", "key", reader),
            value = value
        )
    }

    override fun toJson(writer: JsonWriter, value_: Option?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                " values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
