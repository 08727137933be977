/*
 * Reads and writes one OrdersPage, which has a required content array and a required hasNextPage
 * flag. Each element of content is decoded by the Order adapter that Moshi supplies. Unknown keys
 * are skipped, and both fields are checked after the object closes.
 */
package nz.co.jalrabex.coffeeandco.data.models.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OrdersPageJsonAdapter(moshi: Moshi) : JsonAdapter<OrdersPage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("content", "hasNextPage")

    /**
     * Moshi builds this from the List<Order> type, and each element goes through the adapter Moshi
     * has for Order.
     */
    private val contentAdapter: JsonAdapter<List<Order>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Order::class.java),
                    emptySet(), "content")

    /**
     * Primitive boolean adapter; a JSON null is caught by the unexpectedNull check in fromJson.
     */
    private val hasNextPageAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "hasNextPage")

    override fun fromJson(reader: JsonReader): OrdersPage {
        reader.beginObject()
        var content: List<Order>? = null
        var hasNextPage: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An empty array gives an empty list and is accepted; only null is rejected.
                    content = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader)
                }
                1 -> {
                    hasNextPage = hasNextPageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasNextPage", "hasNextPage", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves unmatched names unread, so skipName must run before
                    // skipValue.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"content":[]} without hasNextPage throws missingProperty for hasNextPage.
        return OrdersPage(
                content = content ?: throw Util.missingProperty("content", "content", reader),
                hasNextPage = hasNextPage ?: throw Util.missingProperty("hasNextPage", "hasNextPage", reader)
        )
    }

    /**
     * Null input throws; wrap this adapter with nullSafe() to allow it.
     */
    override fun toJson(writer: JsonWriter, value_: OrdersPage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        contentAdapter.toJson(writer, value_.content)
        writer.name("hasNextPage")
        hasNextPageAdapter.toJson(writer, value_.hasNextPage)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("OrdersPage").append(')')
    }
}
