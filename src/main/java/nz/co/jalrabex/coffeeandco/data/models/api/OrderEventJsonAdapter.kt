/*
 * Converts OrderEvent to and from a JSON object with the keys eventType and eventDetail.
 * eventDetail is decoded as a Map<String, Any?> through an adapter that Moshi builds for that
 * parameterized type. Under Moshi's standard handling of Any, numbers therefore arrive as Double
 * and strings as String. Unknown keys are skipped, and toJson writes both keys in order.
 */
package nz.co.jalrabex.coffeeandco.data.models.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OrderEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderEvent>() {

    private val options: Options = Options.of(
        "eventType", "eventDetail"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "eventType"
    )

    /**
     * Values typed as Any are read loosely: a nested object becomes a map, an array becomes a
     * list, and a JSON null stays null inside the map.
     */
    private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java, String::class.java, Any::class.java
        ), emptySet(), "eventDetail"
    )


    override fun toString(): String = "GeneratedJsonAdapter(OrderEvent)"

    override fun fromJson(reader: JsonReader): OrderEvent {
        var eventType: String? = null
        var eventDetail: Map<String, Any?>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> eventType = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("eventType", "eventType", reader)
                // A JSON null for the whole eventDetail throws, even though individual entries
                // inside the map may be null.
                1 -> eventDetail = mapOfStringAnyAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("eventDetail", "eventDetail", reader)
            }
        }
        reader.endObject()
        // Absence is checked only after endObject, so the two keys may appear in either order.
        return OrderEvent(
            eventType = eventType ?:
                throw Util.missingProperty("eventType", "eventType", reader),
            eventDetail = eventDetail ?:
                throw Util.missingProperty("eventDetail", "eventDetail", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OrderEvent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                " values.")
        }
        writer.beginObject()
        writer.name("eventType")
        stringAdapter.toJson(writer, value_.eventType)
        writer.name("eventDetail")
        mapOfStringAnyAdapter.toJson(writer, value_.eventDetail)
        writer.endObject()
    }
}
