/*
 * Reads and writes VersionServiceStatus as a JSON object with two required string keys, status and
 * current. fromJson skips unknown keys and fails at once on a JSON null for either key. After the
 * object ends it fails if either key was absent, and a repeated key keeps its last value. toJson
 * writes both keys in order and rejects a null value.
 */
package nz.co.jalrabex.coffeeandco.data.models.api

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options

class VersionServiceStatusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VersionServiceStatus>() {

    private val options: Options = Options.of("status", "current")

    /**
     * One String adapter serves both keys.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "status"
    )

    override fun fromJson(reader: JsonReader): VersionServiceStatus {
        reader.beginObject()
        var status: String? = null
        var current: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> status = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)
                1 -> current = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("current", "current", reader)

            }
        }
        reader.endObject()
        // status is checked first, so when both keys are missing the error names status.
        val statusValue = status ?: throw Util.missingProperty("status", "status", reader)
        val currentValue = current ?: throw Util.missingProperty("current", "current", reader)
        return VersionServiceStatus(statusValue, currentValue)
    }

    override fun toJson(writer: JsonWriter, value: VersionServiceStatus?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        val status: String = value.status
        stringAdapter.toJson(writer, status)
        writer.name("current")
        val current: String = value.current
        stringAdapter.toJson(writer, current)
        writer.endObject()
    }

    /**
     * 42 is the exact length of the string.
     */
    override fun toString(): String =
        StringBuilder(42).append("GeneratedJsonAdapter(VersionServiceStatus)").toString()
}
