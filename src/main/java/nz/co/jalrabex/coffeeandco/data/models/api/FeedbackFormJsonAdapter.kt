/*
 * Converts FeedbackForm objects to and from JSON objects for Moshi. fromJson stores each
 * recognised field in a local as the reader walks the object and skips unknown names. It builds
 * the FeedbackForm only after endObject, so required fields are checked once the whole object has
 * been read. toJson writes all eight names in a fixed order. The options list, the when branches
 * and the constructor argument order must stay aligned whenever a field is added or moved.
 */
package nz.co.jalrabex.coffeeandco.data.models.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

class FeedbackFormJsonAdapter(moshi: Moshi) : JsonAdapter<FeedbackForm>() {

    /**
     * selectName returns the index of the matching name in this list, or -1 for any other name, so
     * "subject" is 0 and "walletId" is 7 in the when below.
     */
    private val options: Options = Options.of("subject",
            "message",
            "deviceInfo",
            "deviceLocation",
            "machineId",
            "orderId",
            "topUpId",
            "walletId")

    /**
     * Used for subject, message and deviceInfo, which may not be null.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "subject")

    /**
     * Used for the five optional fields, where a JSON null is kept as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "deviceLocation")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter").append('(').append("FeedbackForm")
        append(')')
    }

    override fun fromJson(reader: JsonReader): FeedbackForm {
        var subject: String? = null
        var message: String? = null
        var deviceInfo: String? = null
        var deviceLocation: String? = null
        var machineId: String? = null
        var orderId: String? = null
        var topUpId: String? = null
        var walletId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for a required field fails at once, naming the field and the
                // reader's path; if a name repeats, the later value wins.
                0 -> subject = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subject", "subject", reader)
                1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                2 -> deviceInfo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceInfo",
                        "deviceInfo", reader)
                3 -> deviceLocation = nullableStringAdapter.fromJson(reader)
                4 -> machineId = nullableStringAdapter.fromJson(reader)
                5 -> orderId = nullableStringAdapter.fromJson(reader)
                6 -> topUpId = nullableStringAdapter.fromJson(reader)
                7 -> walletId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown name is skipped together with its whole value, nested objects
                    // included, so extra fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required field that never appeared throws only here, after the object is closed; for
        // example {"subject":"Hi","message":"x"} fails on deviceInfo, while any of the five
        // optional fields may be missing and become null.
        return FeedbackForm(subject ?: throw Util.missingProperty("subject", "subject", reader),
                message ?: throw Util.missingProperty("message", "message", reader),
                deviceInfo ?: throw Util.missingProperty("deviceInfo", "deviceInfo", reader), deviceLocation, machineId,
                orderId, topUpId, walletId)
    }

    override fun toJson(writer: JsonWriter, value: FeedbackForm?) {
        if (value == null) {
            // Null is refused rather than written; a caller that must write null wraps this
            // adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subject")
        stringAdapter.toJson(writer, value.subject)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("deviceInfo")
        stringAdapter.toJson(writer, value.deviceInfo)
        writer.name("deviceLocation")
        nullableStringAdapter.toJson(writer, value.deviceLocation)
        writer.name("machineId")
        nullableStringAdapter.toJson(writer, value.machineId)
        writer.name("orderId")
        nullableStringAdapter.toJson(writer, value.orderId)
        writer.name("topUpId")
        nullableStringAdapter.toJson(writer, value.topUpId)
        writer.name("walletId")
        nullableStringAdapter.toJson(writer, value.walletId)
        writer.endObject()
    }
}
