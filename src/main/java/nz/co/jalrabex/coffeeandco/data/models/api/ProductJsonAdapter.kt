/*
 * Converts a Product to and from a JSON object with the keys currency, name and unitPrice. Only
 * currency may be null or absent; name and unitPrice throw unexpectedNull when null and
 * missingProperty when missing. Unknown keys are skipped.
 */
package nz.co.jalrabex.coffeeandco.data.models.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductJsonAdapter(moshi: Moshi) : JsonAdapter<Product>() {
    private val options: JsonReader.Options = JsonReader.Options.of("currency", "name", "unitPrice")

    /**
     * Declared as String? so a JSON null for currency is kept; name uses its own non-null String
     * adapter.
     */
    private val currencyAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "currency")

    private val nameAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Primitive double adapter, since unitPrice is required.
     */
    private val unitPriceAdapter: JsonAdapter<Double> =
            moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "unitPrice")

    override fun fromJson(reader: JsonReader): Product {
        reader.beginObject()
        var currency: String? = null
        var name: String? = null
        var unitPrice: Double? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // There is no null check, so {"name":"Latte","unitPrice":4.5} builds a Product
                    // with a null currency.
                    currency = currencyAdapter.fromJson(reader)
                }
                1 -> {
                    name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }
                2 -> {
                    unitPrice = unitPriceAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("unitPrice", "unitPrice", reader)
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
        // An object with no unitPrice key fails here with missingProperty.
        return Product(
                currency = currency,
                name = name ?: throw Util.missingProperty("name", "name", reader),
                unitPrice = unitPrice ?: throw Util.missingProperty("unitPrice", "unitPrice", reader)
        )
    }

    /**
     * Null input throws. All three keys are always written, including currency when it is null.
     */
    override fun toJson(writer: JsonWriter, value_: Product?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currency")
        currencyAdapter.toJson(writer, value_.currency)
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("unitPrice")
        unitPriceAdapter.toJson(writer, value_.unitPrice)
        writer.endObject()
    }

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Product").append(')')
    }
}
