package nz.co.jalrabex.coffeeandco.data.models.api

import app.model.MapIconType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes DiscountVendingMachine as JSON with active, hospitality, id and locationId
 * required and companyIconType optional. The Kotlin class gives companyIconType a default, so
 * fromJson records in a bit mask whether the key appeared. If it did, the normal constructor is
 * called. If not, a reflectively found constructor taking the mask is called so the class's own
 * default applies, and that constructor is looked up once and cached. toJson always writes all
 * five keys.
 */
class Company_DiscountVendingMachineJsonAdapter(moshi: Moshi) : JsonAdapter<Company.DiscountVendingMachine>() {
    override fun toString(): String = "GeneratedJsonAdapter(Company.DiscountVendingMachine)"

    private val options: JsonReader.Options = JsonReader.Options.of("active", "hospitality", "id",
            "locationId", "companyIconType")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "active")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "id")

    private val mapIconTypeAdapter: JsonAdapter<MapIconType> = moshi.adapter<MapIconType>(MapIconType::class.java,
            emptySet(), "companyIconType")

    // Cached synthetic constructor that applies the defaults flagged in the mask
    @Volatile
    private var constructorRef: Constructor<Company.DiscountVendingMachine>? = null

    override fun fromJson(reader: JsonReader): Company.DiscountVendingMachine {
        var active: Boolean? = null
        var hospitality: Boolean? = null
        var id: String? = null
        var locationId: String? = null
        var companyIconType: MapIconType? = null
        // -1 sets every bit. Bit 4 stands for companyIconType, the fifth constructor parameter,
        // and while that bit is set the defaults constructor uses the parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    active = booleanAdapter.fromJson(reader)
                    if (active == null) {
                        throw Util.unexpectedNull("active", "active", reader)
                    }
                }

                1 -> {
                    hospitality = booleanAdapter.fromJson(reader)
                    if (hospitality == null) {
                        throw Util.unexpectedNull("hospitality", "hospitality", reader)
                    }
                }

                2 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                3 -> {
                    locationId = stringAdapter.fromJson(reader)
                    if (locationId == null) {
                        throw Util.unexpectedNull("locationId", "locationId", reader)
                    }
                }

                4 -> {
                    companyIconType = mapIconTypeAdapter.fromJson(reader)
                    if (companyIconType == null) {
                        throw Util.unexpectedNull("companyIconType", "companyIconType", reader)
                    }
                    // companyIconType was given, so its default is not needed
                    mask0 = mask0 and (1 shl 4).inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // (1 shl 4).inv() is -17, every bit except bit 4, and mask0 reaches it only when
        // companyIconType was read. A JSON object without that key leaves mask0 at -1 and takes
        // the else branch.
        if (mask0 == (1 shl 4).inv()) {
            // Every defaulted parameter was set: call the constructor directly
            if (active == null) {
                throw Util.missingProperty("active", "active", reader)
            } else if (hospitality == null) {
                throw Util.missingProperty("hospitality", "hospitality", reader)
            } else if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            } else if (locationId == null) {
                throw Util.missingProperty("locationId", "locationId", reader)
            }
            // The cast cannot fail, because bit 4 is cleared only after companyIconType has passed
            // its null check.
            return Company.DiscountVendingMachine(active = active, hospitality = hospitality, id = id,
                    locationId = locationId, companyIconType = companyIconType as MapIconType)
        } else {
            // Call the synthetic defaults constructor reflectively
            val localConstructor: Constructor<Company.DiscountVendingMachine> = this.constructorRef
                    ?: Company.DiscountVendingMachine::class.java.getDeclaredConstructor(
                            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                            String::class.java, String::class.java, MapIconType::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // Required values are checked by the elvis throws as the arguments are evaluated, in
            // active, hospitality, id, locationId order. companyIconType arrives as null with bit
            // 4 set, so the class default MapIconType.Company is used, and the final null fills
            // the marker parameter.
            return localConstructor.newInstance(
                    active ?: throw Util.missingProperty("active", "active", reader),
                    hospitality ?: throw Util.missingProperty("hospitality", "hospitality", reader),
                    id ?: throw Util.missingProperty("id", "id", reader),
                    locationId ?: throw Util.missingProperty("locationId", "locationId", reader),
                    companyIconType,
                    mask0,
                    null
            )
        }
    }

    /**
     * companyIconType is always written, so a machine that took the default is written with that
     * value and comes back through the direct constructor.
     */
    override fun toJson(writer: JsonWriter, value_: Company.DiscountVendingMachine?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("active")
        booleanAdapter.toJson(writer, value_.active)
        writer.name("hospitality")
        booleanAdapter.toJson(writer, value_.hospitality)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("locationId")
        stringAdapter.toJson(writer, value_.locationId)
        writer.name("companyIconType")
        mapIconTypeAdapter.toJson(writer, value_.companyIconType)
        writer.endObject()
    }
}
