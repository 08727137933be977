/*
 * Converts VendingMachineChanges to and from a JSON object that holds the deleted, updated and
 * added machine lists. One shared Moshi adapter for List<VendingMachine> handles all three, so
 * each element goes through the machine's own adapter. All three keys are required: fromJson fails
 * on an explicit null while reading and on an absent key afterwards, and it skips unknown keys.
 */
package nz.co.jalrabex.coffeeandco.data.models.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class VendingMachineChangesJsonAdapter(moshi: Moshi) : JsonAdapter<VendingMachineChanges>() {
    private val options = JsonReader.Options.of("deleted", "updated", "added")
    /**
     * Types.newParameterizedType keeps the element type, which a plain List class lookup would
     * lose. The name argument only labels errors, even though the adapter serves all three keys.
     */
    private val listOfVendingMachineAdapter = moshi.adapter<List<VendingMachine>>(Types.newParameterizedType(List::class.java, VendingMachine::class.java), emptySet(), "deleted")

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "VendingMachineChanges" + ")"
    }

    override fun fromJson(reader: JsonReader): VendingMachineChanges? {
        reader.beginObject()
        var deleted: List<VendingMachine>? = null
        var updated: List<VendingMachine>? = null
        var added: List<VendingMachine>? = null

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
            0 -> deleted = this.listOfVendingMachineAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("deleted", "deleted", reader)
            1 -> updated = this.listOfVendingMachineAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("updated", "updated", reader)
            2 -> added = this.listOfVendingMachineAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("added", "added", reader)
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
            }
        }

        reader.endObject()
        // These checks run after endObject because absence is only known once every key has been
        // seen; an empty list passes, and only a missing key fails.
        if (deleted == null) {
            throw Util.missingProperty("deleted", "deleted", reader)
        }

        if (updated == null) {
            throw Util.missingProperty("updated", "updated", reader)
        }

        if (added == null) {
            throw Util.missingProperty("added", "added", reader)
        }

        return VendingMachineChanges(deleted, updated, added)
    }

    override fun toJson(writer: JsonWriter, value_: VendingMachineChanges?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All three lists are always written, in the order deleted, updated, added.
        writer.name("deleted")
        this.listOfVendingMachineAdapter.toJson(writer, value_.deleted)
        writer.name("updated")
        this.listOfVendingMachineAdapter.toJson(writer, value_.updated)
        writer.name("added")
        this.listOfVendingMachineAdapter.toJson(writer, value_.added)
        writer.endObject()
    }
}
