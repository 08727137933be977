/*
 * Converts OrderCreationRequest to and from a JSON object with seven keys. Six are strings that
 * share one String adapter, and options is handled by a List<Option> adapter that Moshi builds,
 * which uses Option's adapter for each element. fromJson fills local variables as keys appear in
 * any order, skips unrecognised keys, and calls the constructor once at the end. toJson writes the
 * keys in declaration order.
 */
package nz.co.jalrabex.coffeeandco.data.models.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * When parsing, consumerId, tenantId, walletId and orderType must be present and non-null. An absent
 * key throws missingProperty, and a JSON null throws unexpectedNull. destinationMachineId, locale
 * and options may be absent or null.
 */
class OrderCreationRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderCreationRequest>() {

    /**
     * The order here fixes the index that selectName returns for each key, matching branches 0 to
     * 6 in fromJson.
     */
    private val options: Options = Options.of(
        "consumerId", "destinationMachineId", "locale", "tenantId", "walletId", "orderType",
        "options"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "consumerId"
    )

    /**
     * Built from the parameterized type List<Option>, so each array element is decoded with the
     * Option adapter.
     */
    private val options_Adapter: JsonAdapter<List<Option>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java, Option::class.java
        ), emptySet(), "options"
    )


    override fun toString(): String = "GeneratedJsonAdapter(OrderCreationRequest)"

    override fun fromJson(reader: JsonReader): OrderCreationRequest {
        var consumerId: String? = null
        var destinationMachineId: String? = null
        var locale: String? = null
        var tenantId: String? = null
        var walletId: String? = null
        var orderType: String? = null
        var options: List<Option>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The local variable options shadows the Options field, so this.options is needed
            // here; without it the call would receive the List<Option>? local and not compile.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> consumerId = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("consumerId", "consumerId", reader)
                1 -> destinationMachineId = stringAdapter.fromJson(reader)
                2 -> locale = stringAdapter.fromJson(reader)
                3 -> tenantId = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("tenantId", "tenantId", reader)
                4 -> walletId = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("walletId", "walletId", reader)
                5 -> orderType = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("orderType", "orderType", reader)
                6 -> options = options_Adapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Required fields are checked for absence only here, after the whole object has been read;
        // a JSON null for any of them has already failed inside the loop.
        return OrderCreationRequest(
            consumerId = consumerId ?:
                throw Util.missingProperty("consumerId", "consumerId", reader),
            destinationMachineId = destinationMachineId,
            locale = locale,
            tenantId = tenantId ?: throw Util.missingProperty("tenantId", "tenantId", reader),
            walletId = walletId ?: throw Util.missingProperty("walletId", "walletId", reader),
            orderType = orderType ?: throw Util.missingProperty("orderType", "orderType", reader),
            options = options
        )
    }

    override fun toJson(writer: JsonWriter, value_: OrderCreationRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                " values.")
        }
        // Every key, nullable ones included, is named and passed to its adapter; whether a null
        // value is actually emitted depends on the writer's null-serialization setting.
        writer.beginObject()
        writer.name("consumerId")
        stringAdapter.toJson(writer, value_.consumerId)
        writer.name("destinationMachineId")
        stringAdapter.toJson(writer, value_.destinationMachineId)
        writer.name("locale")
        stringAdapter.toJson(writer, value_.locale)
        writer.name("tenantId")
        stringAdapter.toJson(writer, value_.tenantId)
        writer.name("walletId")
        stringAdapter.toJson(writer, value_.walletId)
        writer.name("orderType")
        stringAdapter.toJson(writer, value_.orderType)
        writer.name("options")
        options_Adapter.toJson(writer, value_.options)
        writer.endObject()
    }
}
