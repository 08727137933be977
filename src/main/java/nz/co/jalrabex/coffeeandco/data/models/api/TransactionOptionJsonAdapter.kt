/*
 * Converts TransactionOption to and from a JSON object with "key" and "value" members through
 * Moshi, and rejects objects whose key is absent or null.
 */
package nz.co.jalrabex.coffeeandco.data.models.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GENERATED CODE FOR TRANSACTION OPTION CLASS
 */
class TransactionOptionJsonAdapter(moshi: Moshi) :
    JsonAdapter<TransactionOption>() {
    private val options: JsonReader.Options = JsonReader.Options.of("key", "value")

    /**
     * Both fields use String adapters from the same Moshi; the names passed in only label the
     * fields in error messages.
     */
    private val keyAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "key")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "value")

    /**
     * Unknown members are skipped. "value" may be absent or null, and either way the value is
     * null. A null key throws inside the loop, and a missing key throws after endObject. For
     * example, {"key":"a"} yields key a and a null value.
     */
    override fun fromJson(reader: JsonReader): TransactionOption? {
        reader.beginObject()
        var key: String? = null
        var value: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    key = keyAdapter.fromJson(reader)
                    if (key == null) {
                        throw Util.unexpectedNull("key", "key", reader)
                    }
                }
                1 -> value = nullableStringAdapter.fromJson(reader)
                -1 -> reader.skipName().also { reader.skipValue() }
            }
        }
        reader.endObject()
        if (key == null) {
            throw Util.missingProperty("key", "key", reader)
        }
        return TransactionOption(key, value)
    }

    override fun toJson(writer: JsonWriter, value: TransactionOption?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        keyAdapter.toJson(writer, value.key)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    /**
     * A capacity of 39 is 21 for "GeneratedJsonAdapter(", plus 17 for "TransactionOption", plus 1
     * for ")".
     */
    override fun toString(): String {
        return StringBuilder(39).append("GeneratedJsonAdapter(").append("TransactionOption")
                .append(')').toString()
    }
}
