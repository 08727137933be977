/*
 * Reads and writes VoucherBookingResponse as a JSON object with one required string key,
 * businessError. fromJson ignores other keys and throws at once on a JSON null. It also throws
 * after the object ends when the key is absent, so the constructor always receives a non-null
 * string. toJson writes the same key back and rejects a null value.
 */
package nz.co.jalrabex.coffeeandco.data.models.api

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options

class VoucherBookingResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VoucherBookingResponse>() {

    private val options: Options = Options.of("businessError")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "businessError"
    )

    override fun fromJson(reader: JsonReader): VoucherBookingResponse {
        reader.beginObject()
        var barcodeLayoutListenerFieldValue: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A repeated businessError key overwrites the earlier value, so the last one wins.
                0 -> barcodeLayoutListenerFieldValue = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "businessError", "businessError", reader
                    )
            }
        }
        reader.endObject()
        val businessError = barcodeLayoutListenerFieldValue ?: throw Util.missingProperty(
            "businessError", "businessError",
            reader
        )
        // Constructing the response also runs its ServiceProblem lookup, which yields null for an
        // unknown name instead of failing the parse.
        return VoucherBookingResponse(businessError)
    }

    override fun toJson(writer: JsonWriter, value: VoucherBookingResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("businessError")
        val businessError: String = value.businessError
        stringAdapter.toJson(writer, businessError)
        writer.endObject()
    }

    /**
     * 44 matches the length of the string.
     */
    override fun toString(): String =
        StringBuilder(44).append("GeneratedJsonAdapter(VoucherBookingResponse)").toString()
}
