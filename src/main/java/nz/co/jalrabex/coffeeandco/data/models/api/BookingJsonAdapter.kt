/*
 * Moshi adapter for Booking in which only createdDateMillis and voucherId are required. fromJson
 * fills one local per field from the index selectName returns, skips unknown names, and checks the
 * required pair twice: an explicit JSON null throws unexpectedNull in the loop, and an absent key
 * throws missingProperty after endObject. The three optional strings share stringAdapter, and
 * isPastExpirationDate uses the boxed Boolean adapter so it may be null. toJson writes all six
 * names in the constructor's order.
 */
package nz.co.jalrabex.coffeeandco.data.models.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("ClassName")
class BookingJsonAdapter(moshi: Moshi) : JsonAdapter<Booking>() {
    /**
     * Capacity 29 is the exact length: 20 for the prefix, 7 for the class name and two
     * parentheses.
     */
    public override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter").append('(').append("Booking").append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("codeType", "createdDateMillis", "expirationDate", "isPastExpirationDate", "voucherCode", "voucherId")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "codeType")

    /**
     * Long::class.java is the primitive long, whose adapter does not accept JSON null.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "createdDateMillis")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isPastExpirationDate")

    private val voucherIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "voucherId")

    public override fun fromJson(reader: JsonReader): Booking {
        var codeType: String? = null
        var createdDateMillis: Long? = null
        var expirationDate: String? = null
        var isPastExpirationDate: Boolean? = null
        var voucherCode: String? = null
        var voucherId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"createdDateMillis":5,"voucherId":"a","extra":1} skips extra and gives a
            // Booking whose four optional fields are null; without voucherId it throws
            // missingProperty instead.
            when (reader.selectName(options)) {
                0 -> codeType = stringAdapter.fromJson(reader)
                1 -> createdDateMillis = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdDateMillis", "createdDateMillis", reader)
                2 -> expirationDate = stringAdapter.fromJson(reader)
                // A later duplicate key overwrites the earlier value.
                3 -> isPastExpirationDate = booleanAdapter.fromJson(reader)
                4 -> voucherCode = stringAdapter.fromJson(reader)
                5 -> voucherId = voucherIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("voucherId", "voucherId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Booking(
            codeType = codeType,
            createdDateMillis = createdDateMillis ?: throw Util.missingProperty("createdDateMillis", "createdDateMillis", reader),
            expirationDate = expirationDate,
            isPastExpirationDate = isPastExpirationDate,
            voucherCode = voucherCode,
            voucherId = voucherId ?: throw Util.missingProperty("voucherId", "voucherId", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: Booking?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("codeType")
        stringAdapter.toJson(writer, value.codeType)
        writer.name("createdDateMillis")
        longAdapter.toJson(writer, value.createdDateMillis)
        writer.name("expirationDate")
        stringAdapter.toJson(writer, value.expirationDate)
        writer.name("isPastExpirationDate")
        booleanAdapter.toJson(writer, value.isPastExpirationDate)
        writer.name("voucherCode")
        stringAdapter.toJson(writer, value.voucherCode)
        writer.name("voucherId")
        voucherIdAdapter.toJson(writer, value.voucherId)
        writer.endObject()
    }
}
