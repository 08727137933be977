/*
 * Converts WidgetVendingMachineModel to and from a JSON object with three string fields. fromJson
 * accepts the names in any order, matches each against a prebuilt options table by index and skips
 * unknown ones. It builds the model only after the object ends. toJson writes the fields in a
 * fixed order through one shared String adapter.
 */
package nz.co.jalrabex.coffeeandco.widget

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

/**
 * JsonAdapter for [WidgetVendingMachineModel].
 */
class WidgetVendingMachineModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<WidgetVendingMachineModel>() {
    /**
     * Option indices 0, 1 and 2 match the when branches in fromJson, so reordering these names
     * would swap the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("machineLookupNumber", "name",
            "address")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "machineLookupNumber")

    public override fun fromJson(reader: JsonReader): WidgetVendingMachineModel {
        var machineLookupNumber: String? = null
        var name: String? = null
        var address: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here, while a key that is absent altogether throws
                // missingProperty once the object ends.
                0 -> machineLookupNumber = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("machineLookupNumber", "machineLookupNumber",
                        reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                2 -> address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
                        "address", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including any nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A duplicate key keeps the last value read: name "a" followed by name "b" yields name
        // "b".
        return WidgetVendingMachineModel(
                machineLookupNumber ?: throw Util.missingProperty("machineLookupNumber",
                "machineLookupNumber", reader), name ?: throw Util.missingProperty("name", "name",
                reader), address ?: throw Util.missingProperty("address", "address", reader))
    }

    public override fun toJson(writer: JsonWriter, value_: WidgetVendingMachineModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("machineLookupNumber")
        stringAdapter.toJson(writer, value_.machineLookupNumber)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.endObject()
    }

    public override fun toString(): String {
        return "GeneratedJsonAdapter(WidgetVendingMachineModel)"
    }
}
