/*
 * Converts TopUpTransaction to and from JSON with Moshi. fromJson walks the object's keys in any
 * order, maps each to an index through the options table, and decodes each value with a delegate
 * adapter fetched once in the constructor. Only after the closing brace does it check that all
 * eleven required fields arrived, and then it calls the constructor. saveToken and tokenId are the
 * only fields that may be absent or null. toJson writes all thirteen keys in a fixed order.
 */
package nz.co.jalrabex.coffeeandco.data.models.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * GENERATED CODE FOR TOP UP TRANSACTION CLASS
 */
class TopUpTransactionJsonAdapter(moshi: Moshi) : JsonAdapter<TopUpTransaction>() {
    /**
     * selectName returns the position of a name in this list, and the when in fromJson hard-codes
     * those positions; for example "status" is 8 and "walletId" is 12. The order here must stay in
     * step with those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount",
            "consumerId",
            "createdBy",
            "createdDateMillis",
            "currency",
            "id",
            "options",
            "saveToken",
            "status",
            "tenantId",
            "tokenId",
            "type",
            "walletId")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "amount")

    /**
     * This adapter is shared by all eight required String fields; "consumerId" only labels the
     * field in Moshi error messages.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "consumerId")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "createdDateMillis")

    /**
     * Types.newParameterizedType builds the List<TransactionOption> type, so Moshi's collection
     * adapter decodes each element with whatever adapter it resolves for TransactionOption.
     */
    private val transactionOptionsAdapter: JsonAdapter<List<TransactionOption>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TransactionOption::class.java),
                emptySet(),
                "options")

    /**
     * javaObjectType asks for the boxed java.lang.Boolean rather than the primitive, so a JSON
     * null for saveToken can be read as null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
                Boolean::class.javaObjectType, emptySet(), "saveToken")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "tokenId")

    /**
     * Each required field is checked twice. A JSON null fails inside the loop with unexpectedNull,
     * and an absent key fails after endObject with missingProperty. Unknown keys are skipped
     * together with their values, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): TopUpTransaction? {
        reader.beginObject()
        var amount: Double? = null
        var consumerId: String? = null
        var createdBy: String? = null
        var createdDateMillis: Long? = null
        var currency: String? = null
        var id: String? = null
        var transactionOptions: List<TransactionOption>? = null
        var saveToken: Boolean? = null
        var status: String? = null
        var tenantId: String? = null
        var tokenId: String? = null
        var type: String? = null
        var walletId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    amount = doubleAdapter.fromJson(reader)
                    if (amount == null) {
                        throw Util.unexpectedNull("amount", "amount", reader)
                    }
                }
                1 -> {
                    consumerId = stringAdapter.fromJson(reader)
                    if (consumerId == null) {
                        throw Util.unexpectedNull("consumerId", "consumerId", reader)
                    }
                }
                2 -> {
                    createdBy = stringAdapter.fromJson(reader)
                    if (createdBy == null) {
                        throw Util.unexpectedNull("createdBy", "createdBy", reader)
                    }
                }
                3 -> {
                    // The value is read as a long, so a number with a fractional part or one
                    // outside the long range makes the adapter throw.
                    createdDateMillis = longAdapter.fromJson(reader)
                    if (createdDateMillis == null) {
                        throw Util.unexpectedNull("createdDateMillis", "createdDateMillis", reader)
                    }
                }
                4 -> {
                    currency = stringAdapter.fromJson(reader)
                    if (currency == null) {
                        throw Util.unexpectedNull("currency", "currency", reader)
                    }
                }
                5 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                6 -> {
                    transactionOptions = transactionOptionsAdapter.fromJson(reader)
                    if (transactionOptions == null) {
                        // The error names the property "options_" while the JSON key is "options";
                        // the missing-property check below uses the same pair.
                        throw Util.unexpectedNull("options_", "options", reader)
                    }
                }
                // There is no null check here: saveToken stays null both when the key is absent
                // and when it holds JSON null.
                7 -> saveToken = nullableBooleanAdapter.fromJson(reader)
                8 -> {
                    status = stringAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }
                9 -> {
                    tenantId = stringAdapter.fromJson(reader)
                    if (tenantId == null) {
                        throw Util.unexpectedNull("tenantId", "tenantId", reader)
                    }
                }
                // tokenId works the same way: an absent key and a JSON null both leave it null.
                10 -> tokenId = nullableStringAdapter.fromJson(reader)
                11 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                12 -> {
                    walletId = stringAdapter.fromJson(reader)
                    if (walletId == null) {
                        throw Util.unexpectedNull("walletId", "walletId", reader)
                    }
                }
                -1 -> reader.skipName().also { reader.skipValue() }
            }
        }
        reader.endObject()
        // These checks run in declaration order, so when several keys are missing only the first
        // is reported; for example, amount is reported before currency.
        if (amount == null) {
            throw Util.missingProperty("amount", "amount", reader)
        }
        if (consumerId == null) {
            throw Util.missingProperty("consumerId", "consumerId", reader)
        }
        if (createdBy == null) {
            throw Util.missingProperty("createdBy", "createdBy", reader)
        }
        if (createdDateMillis == null) {
            throw Util.missingProperty("createdDateMillis", "createdDateMillis", reader)
        }
        if (currency == null) {
            throw Util.missingProperty("currency", "currency", reader)
        }
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (transactionOptions == null) {
            throw Util.missingProperty("options_", "options", reader)
        }
        if (status == null) {
            throw Util.missingProperty("status", "status", reader)
        }
        if (tenantId == null) {
            throw Util.missingProperty("tenantId", "tenantId", reader)
        }
        if (type == null) {
            throw Util.missingProperty("type", "type", reader)
        }
        if (walletId == null) {
            throw Util.missingProperty("walletId", "walletId", reader)
        }
        // The arguments are positional and must follow the TopUpTransaction constructor order;
        // saveToken and tokenId are passed through even when they are null.
        return TopUpTransaction(amount,
                consumerId,
                createdBy,
                createdDateMillis,
                currency,
                id,
                transactionOptions,
                saveToken,
                status,
                tenantId,
                tokenId,
                type,
                walletId)
    }

    /**
     * A null value throws instead of being written as JSON null, so wrap this adapter with
     * nullSafe() when nulls must be written. A null saveToken or tokenId is written as JSON null,
     * which Moshi drops together with the name unless serializeNulls is on.
     */
    override fun toJson(writer: JsonWriter, value: TopUpTransaction?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        doubleAdapter.toJson(writer, value.amount)
        writer.name("consumerId")
        stringAdapter.toJson(writer, value.consumerId)
        writer.name("createdBy")
        stringAdapter.toJson(writer, value.createdBy)
        writer.name("createdDateMillis")
        longAdapter.toJson(writer, value.createdDateMillis)
        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("options")
        transactionOptionsAdapter.toJson(writer, value.options)
        writer.name("saveToken")
        nullableBooleanAdapter.toJson(writer, value.saveToken)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("tenantId")
        stringAdapter.toJson(writer, value.tenantId)
        writer.name("tokenId")
        nullableStringAdapter.toJson(writer, value.tokenId)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("walletId")
        stringAdapter.toJson(writer, value.walletId)
        writer.endObject()
    }

    /**
     * A capacity of 38 is the exact length: 21 for "GeneratedJsonAdapter(", 16 for
     * "TopUpTransaction" and 1 for ")".
     */
    override fun toString(): String {
        return StringBuilder(38).append("GeneratedJsonAdapter(").append("TopUpTransaction")
                .append(')').toString()
    }
}
