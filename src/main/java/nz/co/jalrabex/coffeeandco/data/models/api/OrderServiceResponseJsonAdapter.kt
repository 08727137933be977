/*
 * Reads and writes OrderServiceResponse JSON with a single required businessError key, and skips
 * any other key on input. The derived error property is never read from or written to JSON; it is
 * recomputed from businessError whenever fromJson builds the object.
 */
package nz.co.jalrabex.coffeeandco.data.models.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderServiceResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OrderServiceResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("businessError")

    private val businessErrorAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "businessError")

    override fun fromJson(reader: JsonReader): OrderServiceResponse {
        reader.beginObject()
        var businessError: String? = null
        while (reader.hasNext()) {
            // Index 0 is businessError, and a JSON null there throws unexpectedNull immediately.
            when (reader.selectName(options)) {
                0 -> {
                    businessError =
                            businessErrorAdapter.fromJson(reader)
                                    ?: throw Util.unexpectedNull("businessError", "businessError", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name is still pending after selectName returns -1, so it is skipped
                    // before its value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without businessError, such as {}, throws missingProperty here.
        return OrderServiceResponse(
                businessError = businessError ?: throw Util.missingProperty("businessError", "businessError", reader)
        )
    }

    /**
     * A null response throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: OrderServiceResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("businessError")
        businessErrorAdapter.toJson(writer, value_.businessError)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("OrderServiceResponse").append(')')
    }
}
