/*
 * Reads and writes InputPaymentMethod as a JSON object for Moshi. fromJson stores each recognised
 * field in a local as it appears and skips unrecognised names. It checks the required fields only
 * after endObject and then calls the constructor. toJson writes all seven names in the order of
 * the options list, and each field uses the adapter that matches its Kotlin type.
 */
package nz.co.jalrabex.coffeeandco.data.models.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

class InputPaymentMethodJsonAdapter(moshi: Moshi) : JsonAdapter<InputPaymentMethod>() {

    /**
     * The index order here is the order of the when branches, so amount is 0 and walletId is 6; -1
     * means any other name.
     */
    private val options: Options = Options.of("amount",
            "currency",
            "paymentTokenId",
            "saveToken",
            "locale",
            "type",
            "walletId")

    /**
     * Double::class.java is the primitive double type, so a JSON number such as 5 is read as 5.0.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "amount")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "currency")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "paymentTokenId")

    /**
     * javaObjectType requests the boxed Boolean type, so a JSON null for saveToken is kept as
     * null.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "saveToken")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter").append('(').append("InputPaymentMethod")
        append(')')
    }

    /**
     * amount, currency, type and walletId must be present and non-null; paymentTokenId, saveToken
     * and locale may be absent or null.
     */
    override fun fromJson(reader: JsonReader): InputPaymentMethod {
        var amount: Double? = null
        var currency: String? = null
        var paymentTokenId: String? = null
        var saveToken: Boolean? = null
        var locale: String? = null
        var type: String? = null
        var walletId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // amount may not be null; a later duplicate of any name overwrites the earlier
                // value.
                0 -> amount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
                        "amount", reader)
                1 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
                        "currency", reader)
                2 -> paymentTokenId = nullableStringAdapter.fromJson(reader)
                3 -> saveToken = booleanAdapter.fromJson(reader)
                4 -> locale = nullableStringAdapter.fromJson(reader)
                5 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                6 -> walletId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("walletId",
                        "walletId", reader)
                -1 -> {
                    // An unknown name is skipped with its value, nested ones included, so extra
                    // fields do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments follow the constructor order, not the options order, and locale sits between
        // saveToken and type. For example {"amount":2,"currency":"c","type":"t","walletId":"w"}
        // gives amount 2.0 and null for the three optional fields.
        return InputPaymentMethod(amount ?: throw Util.missingProperty("amount", "amount", reader),
                currency ?: throw Util.missingProperty("currency", "currency", reader), paymentTokenId, saveToken,
                locale,
                type ?: throw Util.missingProperty("type", "type", reader),
                walletId ?: throw Util.missingProperty("walletId", "walletId", reader))
    }

    override fun toJson(writer: JsonWriter, value: InputPaymentMethod?) {
        if (value == null) {
            // Writing null is refused; wrap with nullSafe() to allow it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        doubleAdapter.toJson(writer, value.amount)
        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)
        writer.name("paymentTokenId")
        nullableStringAdapter.toJson(writer, value.paymentTokenId)
        writer.name("saveToken")
        booleanAdapter.toJson(writer, value.saveToken)
        writer.name("locale")
        stringAdapter.toJson(writer, value.locale)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("walletId")
        stringAdapter.toJson(writer, value.walletId)
        writer.endObject()
    }
}
