/*
 * Reads and writes LoyaltyCard as a JSON object with id, pointsBalance and currency, all three
 * required and non-null. fromJson gathers the fields into locals, skips unknown names and checks
 * that each one is present only after endObject. toJson writes the three fields in a fixed order.
 */
package nz.co.jalrabex.coffeeandco.data.models.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

class LoyaltyCardJsonAdapter(moshi: Moshi) : JsonAdapter<LoyaltyCard>() {

    private val options: Options = Options.of("id",
            "pointsBalance",
            "currency")

    /**
     * Shared by id and currency.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "pointsBalance")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter").append('(').append("LoyaltyCard")
        append(')')
    }

    override fun fromJson(reader: JsonReader): LoyaltyCard {
        var id: String? = null
        var pointsBalance: Int? = null
        var currency: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // Read through Moshi's Int adapter, so the value must be a JSON number that fits
                // an Int; null fails here.
                1 -> pointsBalance = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pointsBalance",
                        "pointsBalance", reader)
                2 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
                        "currency", reader)
                -1 -> {
                    // An unknown name and its value are skipped, so extra fields do not fail the
                    // read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing field throws here; for example {"id":"x","pointsBalance":5} fails on currency.
        return LoyaltyCard(id ?: throw Util.missingProperty("id", "id", reader),
                pointsBalance ?: throw Util.missingProperty("pointsBalance", "pointsBalance", reader),
                currency ?: throw Util.missingProperty("currency", "currency", reader))
    }

    override fun toJson(writer: JsonWriter, value: LoyaltyCard?) {
        if (value == null) {
            // Null is refused; wrap with nullSafe() to write null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("pointsBalance")
        intAdapter.toJson(writer, value.pointsBalance)
        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)
        writer.endObject()
    }
}
