/*
 * Converts a PaymentToken to and from a JSON object with seven keys. Six are required (active, id,
 * maskedData, name, status and type), while validityDateMillis may be null or absent. Status and
 * type are read as plain strings with no check against their enums; PaymentToken parses them later
 * with fallbacks. fromJson gathers values into locals during one pass over the keys and builds the
 * token only after the object closes.
 */
package nz.co.jalrabex.coffeeandco.data.models.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentTokenJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentToken>() {
    /**
     * The positions here are the branch numbers in fromJson's when, so both must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "active",
            "id",
            "maskedData",
            "name",
            "status",
            "type",
            "validityDateMillis")

    private val activeAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "active")

    /**
     * Shared by id, maskedData, name, status and type.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Uses a boxed Long so a JSON null can be read as null.
     */
    private val validityDateMillisAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType, emptySet(), "validityDateMillis")

    /**
     * A repeated key keeps its last value. A JSON null in any required key throws unexpectedNull
     * at that key, and a required key that never appears throws missingProperty once the object is
     * closed. For example, an object with every key but "type" fails with missingProperty for
     * type.
     */
    override fun fromJson(reader: JsonReader): PaymentToken {
        reader.beginObject()
        var active: Boolean? = null
        var id: String? = null
        var maskedData: String? = null
        var name: String? = null
        var status: String? = null
        var type: String? = null
        var validityDateMillis: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    active = activeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("active", "active", reader)
                }
                1 -> {
                    id = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                }
                2 -> {
                    maskedData =
                            stringAdapter.fromJson(reader)
                                    ?: throw Util.unexpectedNull("maskedData", "maskedData", reader)
                }
                3 -> {
                    name = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("name", "name", reader)
                }
                4 -> {
                    status = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("status", "status", reader)
                }
                5 -> {
                    type = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("type", "type", reader)
                }
                6 -> {
                    // Left without a check, so null and absent both end as null.
                    validityDateMillis = validityDateMillisAdapter.fromJson(reader)
                    // Nullable
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so it is skipped before its
                    // value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PaymentToken(
                active = active ?: throw Util.missingProperty("active", "active", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                maskedData = maskedData ?: throw Util.missingProperty("maskedData", "maskedData", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                status = status ?: throw Util.missingProperty("status", "status", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                validityDateMillis = validityDateMillis
        )
    }

    /**
     * A null token throws rather than writing JSON null. validityDateMillis is written even when
     * null, handed to its adapter as is.
     */
    override fun toJson(writer: JsonWriter, value_: PaymentToken?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("active")
        activeAdapter.toJson(writer, value_.active)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("maskedData")
        stringAdapter.toJson(writer, value_.maskedData)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("validityDateMillis")
        validityDateMillisAdapter.toJson(writer, value_.validityDateMillis)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("PaymentToken").append(')')
    }
}
