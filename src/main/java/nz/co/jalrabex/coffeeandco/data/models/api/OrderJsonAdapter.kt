/*
 * Converts one JSON object to an Order and back using Moshi. fromJson walks the object's keys
 * once, matches each against the options table by index, and stores each value in a local
 * nullable. Once the object closes, it checks those locals and passes them to the Order
 * constructor. Eight keys are required and rejected when null or absent, while products,
 * totalPrice and orderType may be null or missing. toJson writes all eleven keys in a fixed order,
 * sending each value through the same field adapters that fromJson reads with.
 */
package nz.co.jalrabex.coffeeandco.data.models.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OrderJsonAdapter(moshi: Moshi): JsonAdapter<Order>() {
    /**
     * Key table for selectName: the position of each name is the branch number in fromJson.
     * Reordering or inserting a name here means renumbering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "createdDateMillis",
            "currency",
            "destinationMachineId",
            "events",
            "id",
            "products",
            "status",
            "tenantId",
            "totalPrice",
            "walletId",
            "orderType")

    /**
     * Reads and writes createdDateMillis as a primitive long.
     */
    private val createdDateMillisAdapter: JsonAdapter<Long> =
            moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "createdDateMillis")

    /**
     * This one String adapter serves currency, destinationMachineId, id, status, tenantId and
     * walletId.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "currency")

    private val eventsAdapter: JsonAdapter<List<OrderEvent>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, OrderEvent::class.java),
                    emptySet(), "events")

    private val productsAdapter: JsonAdapter<List<Product>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Product::class.java),
                    emptySet(), "products")

    /**
     * Uses the boxed Double type, matching totalPrice being optional in fromJson.
     */
    private val totalPriceAdapter: JsonAdapter<Double> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "totalPrice")

    private val orderTypeAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "orderType")

    /**
     * Reads one Order object, and if a key appears twice, the later value overwrites the earlier
     * one. Required fields fail in two ways: a JSON null throws unexpectedNull at once while
     * reading, and a key never seen throws missingProperty after the object ends.
     */
    override fun fromJson(reader: JsonReader): Order {
        reader.beginObject()
        var createdDateMillis: Long? = null
        var currency: String? = null
        var destinationMachineId: String? = null
        var events: List<OrderEvent>? = null
        var id: String? = null
        var products: List<Product>? = null
        var status: String? = null
        var tenantId: String? = null
        var totalPrice: Double? = null
        var walletId: String? = null
        var orderType: String? = null
        while (reader.hasNext()) {
            // selectName returns the index of a matching name in options, or -1 for any other
            // name.
            when (reader.selectName(options)) {
                0 -> {
                    createdDateMillis = createdDateMillisAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdDateMillis", "createdDateMillis", reader)
                }
                1 -> {
                    currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency", "currency", reader)
                }
                2 -> {
                    destinationMachineId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("destinationMachineId", "destinationMachineId", reader)
                }
                3 -> {
                    events = eventsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("events", "events", reader)
                }
                4 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                5 -> {
                    // There is no null check, so a JSON null or an absent products key leaves it
                    // null, and it is passed on as null.
                    products = productsAdapter.fromJson(reader)
                }
                6 -> {
                    status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                }
                7 -> {
                    tenantId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tenantId", "tenantId", reader)
                }
                8 -> {
                    // totalPrice stays null when the JSON has null or lacks the key.
                    totalPrice = totalPriceAdapter.fromJson(reader)
                }
                9 -> {
                    walletId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("walletId", "walletId", reader)
                }
                10 -> {
                    orderType = orderTypeAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // On -1, selectName does not consume the name, so the name is skipped first
                    // and then its value, whether scalar, array or object.
                    reader.skipValue()
                }
            }
        }
        // The object is closed before the required checks, so a missing field is reported only
        // after every key has been read.
        reader.endObject()
        return Order(
                createdDateMillis = createdDateMillis ?: throw Util.missingProperty("createdDateMillis", "createdDateMillis", reader),
                currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
                destinationMachineId = destinationMachineId ?: throw Util.missingProperty("destinationMachineId", "destinationMachineId", reader),
                events = events ?: throw Util.missingProperty("events", "events", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                products = products,
                status = status ?: throw Util.missingProperty("status", "status", reader),
                tenantId = tenantId ?: throw Util.missingProperty("tenantId", "tenantId", reader),
                totalPrice = totalPrice,
                walletId = walletId ?: throw Util.missingProperty("walletId", "walletId", reader),
                orderType = orderType
        )
    }

    /**
     * Throws on a null Order rather than writing JSON null; callers that need nulls wrap this
     * adapter with nullSafe(). Every key is written, and products, totalPrice and orderType are
     * handed to their adapters as they are, even when null.
     */
    override fun toJson(writer: JsonWriter, value_: Order?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("createdDateMillis")
        createdDateMillisAdapter.toJson(writer, value_.createdDateMillis)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("destinationMachineId")
        stringAdapter.toJson(writer, value_.destinationMachineId)
        writer.name("events")
        eventsAdapter.toJson(writer, value_.events)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("products")
        productsAdapter.toJson(writer, value_.products)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("tenantId")
        stringAdapter.toJson(writer, value_.tenantId)
        writer.name("totalPrice")
        totalPriceAdapter.toJson(writer, value_.totalPrice)
        writer.name("walletId")
        stringAdapter.toJson(writer, value_.walletId)
        writer.name("orderType")
        orderTypeAdapter.toJson(writer, value_.orderType)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the Order type; the number is only the builder's initial
     * capacity.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Order").append(')')
    }
}
